/*
 * Holds process-wide wallet settings in static fields and picks the display symbol for a coin,
 * reading the BSC symbol from ConfigStore when one is configured.
 */
package app.wallet.core;

import android.text.TextUtils;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.AppLanguageUtils;
import com.ralvovel.core.coin.Coin;

import app.helper.ConfigStore;

import java.util.HashMap;
import java.util.Map;

import org.bitcoinj.core.NetworkParameters;

public class AppConfig {

    public static NetworkParameters networkParameters;
    public static Map<String, String> cache = new HashMap<>();
    /**
     * Built once when the class initialises, so the language segment reflects the app language at
     * that moment and does not follow later language changes.
     */
    public static final String recaptchaPageUrl = "https://app-api.wallet.example/commonXwalletApi/api/v1/recaptcha/page/" + AppLanguageUtils.getLanguageHeader(BaseApplication.getContext());

    public static String getCoinSymbol(Coin coin) {
        if (coin == Coin.FX_COIN) {
            return "FXUSD";
        } else {
            // Any coin other than FX_COIN gets this default unless the BSC config supplies a
            // non-empty symbol.
            String coinSymbol = "PURSE";
            if (!TextUtils.isEmpty(ConfigStore.getInstance().getConfig().getBsc().getPrSymbol())) {
                coinSymbol = ConfigStore.getInstance().getConfig().getBsc().getPrSymbol();
            }
            return coinSymbol;
        }
    }
}
