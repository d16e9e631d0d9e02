/*
 * Turns a Coin into explorer-facing text: a hex-prefixed transaction string for the two FX chains
 * and a label for the view-on-explorer button. All callers share one lazily created instance,
 * which holds no state.
 */
package app.helper;

import android.content.Context;
import android.text.TextUtils;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;

import org.web3j.utils.Numeric;

public class ExplorerButtonHelper {

    private static ExplorerButtonHelper instance;

    public static ExplorerButtonHelper getInstance() {
        synchronized (ExplorerButtonHelper.class) {
            if (instance == null) {
                instance = new ExplorerButtonHelper();
            }
        }
        return instance;
    }

    /**
     * Adds Numeric.HEX_PREFIX only for FX_RALVOVEL and FX_COIN, and never twice. Empty input comes
     * back unchanged.
     */
    public String withHexPrefix(Coin coinName, String tx) {
        // Every other coin, FX_DEX included, falls out of the switch and gets tx back unchanged.
        switch (coinName) {
            case FX_RALVOVEL:
            case FX_COIN:
                if (TextUtils.isEmpty(tx)) return tx;
                if (Numeric.containsHexPrefix(tx)) return tx;
                return Numeric.prependHexPrefix(tx);
        }
        return tx;
    }

    public String getViewButtonText(Coin coinName, Context context) {
        String buttonText = "";
        // ETHEREUM and FX_COIN use localized string resources. Every other coin gets English text
        // built from getDescribe(), so a description "X" gives "View on X Explorer".
        switch (coinName) {
            case ETHEREUM:
                buttonText = context.getString(R.string.button_view_ethereum);
                break;
            case FX_COIN:
                buttonText = context.getString(R.string.button_view_functionx);
                break;
            default:
                buttonText = "View on " + coinName.getDescribe() + " Explorer";
        }
        return buttonText;
    }
}
