/*
 * Opens the sheet in a bare activity, taps two options, and shows that the stored Bitcoin type
 * changes only on confirm. After confirm, the stored type is P2SH and the Ethereum path template
 * is the one with hardened 44, coin and 0 steps. It then checks that the test mnemonic still
 * derives the expected Ethereum path for index 0 and the expected native SegWit Bitcoin address.
 */
package com.ralvovel.functionx.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.constants.BitCoinType;
import com.ralvovel.common.constants.BitcoinUtil;
import com.ralvovel.common.constants.EtherscanUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;

import app.wallet.core.WalletKeyUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import wallet.WalletManager;

/** The import screen's derivation path sheet: a choice counts only once confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImportPathDialogFragmentTest {

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Runs the main looper so the click's effects are in place before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmedChoiceSetsBitcoinTypeAndEthereumPath() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImportPathDialogFragment dialog = new ImportPathDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "importPath");
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();

        click(root, R.id.rl_layout_bech32);
        click(root, R.id.rl_layout_ledger_chrome);
        // Two options have been tapped, yet the stored type is still P2WPKH: a tap only moves the
        // sheet's selection.
        assertEquals(BitCoinType.P2WPKH.getType(), BitcoinUtil.getLocalBitcoinCoinType());
        click(root, R.id.btn_confirm);
        // Confirm stores the last tapped choice, not the first.
        assertEquals(BitCoinType.P2SH.getType(), BitcoinUtil.getLocalBitcoinCoinType());
        // The template keeps two %s slots for the coin and the last step.
        assertEquals("44H/%sH/0H/%s", EtherscanUtils.getEtherscanPath());

        List<String> words = WalletManager.getInstance().getMnemonicWords("abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about");
        assertEquals("44H/60H/0H/0", Coin.ETHEREUM.getDerivationPath(0));
        String btcKey = WalletKeyUtils.getPrivateKeyFromMnemonic(words, Coin.BITCOIN);
        assertEquals("bc1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu", WalletKeyUtils.getAddress3(btcKey, Coin.BITCOIN));
    }
}
