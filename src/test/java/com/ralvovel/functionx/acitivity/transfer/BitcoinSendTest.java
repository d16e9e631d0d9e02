package com.ralvovel.functionx.acitivity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.bitcoin.BitcoinTransation;
import com.ralvovel.core.bitcoin.model.BitcoinTxModel;
import com.ralvovel.core.bitcoin.service.BitcoinService;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.setting.ChainNetworksActivityTest;
import com.ralvovel.functionx.acitivity.transfer.pay.BasePayTransactionActivity;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.acitivity.connect.WalletConnectSignTest;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Bitcoin send against the node stand-in, from the main screen through the amount, address,
 * fee, confirmation and password screens; an amount above the balance is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BitcoinSendTest {
    private static final String FROM = "37VucYSaXLCAsxYyAPfbSi9eh4iEcbShgf";
    /** Key 1's native SegWit address. */
    private static final String TO = "bc1qw508d6qejxtdg4y5r3zarvary0c5xw7kv8f3t4";
    @ClassRule
    public static final ExternalResource backend = FreshApp.backend();
    /** A node with only the funding outputs for each test. */
    @Rule
    public final ExternalResource node = FreshApp.bitcoinNode();

    @Before
    public void storeWallet() throws Exception {
        FreshApp.reset();
        // The launcher fetches the coin list (Bitcoin's entry) that the new wallet reads.
        FreshApp.launchWithCoinList();
        for (int i = 0; i < 150 && PreferencesUtil.getStringData(BaseApplication.getContext(), "coin_chain_select").isEmpty(); i++) {
            FreshApp.idle();
        }
        WalletConnectSignTest.storeWallet("secret-123");
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    /** Runs the main looper until activity starts another screen, and opens it. */
    private static Activity next(Activity activity) throws Exception {
        for (int i = 0; i < 150; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                Activity opened = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                ShadowLooper.idleMainLooper();
                return opened;
            }
            FreshApp.idle();
        }
        fail("no screen started from " + activity.getClass().getSimpleName());
        return null;
    }

    private static void tap(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /** The main screen, once it shows the node's BTC balance, and its send button's amount screen. */
    private static Activity amountScreen() throws Exception {
        NewMainActivity main = mainScreen("50000000");
        tap(main, R.id.fab_select_transfer);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(main, R.id.layout_send);
        Activity amount = next(main);
        assertEquals("0.5 BTC", ((TextView) amount.findViewById(R.id.tv_currency_balance)).getText().toString());
        return amount;
    }

    /** The main screen, once the balance it refreshed from the node is the given one (satoshi). */
    private static NewMainActivity mainScreen(String balance) throws InterruptedException {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        for (int i = 0; i < 150 && !balance.equals(balance()); i++) {
            FreshApp.idle();
        }
        assertEquals(balance, balance());
        return main;
    }

    private static String balance() {
        return ChainNetworksActivityTest.balance(FROM);
    }

    @Test
    public void sendReachesTheNodeWithChangeBackAndThePollFindsIt() throws Exception {
        Activity amount = amountScreen();
        tap(amount, R.id.tv_px_keyword_num_0, R.id.tv_px_keyword_num_dot, R.id.tv_px_keyword_num_1, R.id.tv_px_keyword_num_ok);
        Activity address = next(amount);
        ((EditText) address.findViewById(R.id.edit_address)).setText(TO);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(address, R.id.btn_ok);
        Activity fee = next(address);
        assertEquals(PayBtcFeeActivity.class, fee.getClass());
        tap(fee, R.id.btn_ok);
        BasePayTransactionActivity confirm = (BasePayTransactionActivity) next(fee);
        tap(confirm, R.id.btn_pay);
        Activity password = next(confirm);
        for (int i = 0; i < 50 && password.findViewById(R.id.ed_password) == null; i++) {
            FreshApp.idle();
        }
        ((EditText) password.findViewById(R.id.ed_password)).setText("secret-123");
        tap(password, com.ralvovel.functionxTest.R.id.btn_confirm);
        next(password);

        BitcoinTransation chain = new BitcoinTransation();
        for (int i = 0; i < 100 && !"10000000".equals(chain.getBalance(TO, "")); i++) {
            FreshApp.idle();
        }
        assertEquals("10000000", chain.getBalance(TO, ""));
        List<BitcoinTxModel> received = BitcoinService.getFunctionxClient().getAddress(TO, true).execute().body().getTxrefs();
        String hash = received.get(0).getTxHash();
        for (int i = 0; i < 100 && state(hash) != BlockState.SUCCESS.getState(); i++) {
            FreshApp.idle();
        }
        assertEquals(BlockState.SUCCESS.getState(), state(hash));
        // The change came back: the main screen shows the old balance less amount and fee (the
        // fast fee, 15 sat/byte, for one input and two outputs, 226 bytes).
        mainScreen(String.valueOf(50000000 - 10000000 - 226 * 15));
    }

    /** The state of the stored record of the transaction, -1 while there is none. */
    private static int state(String hash) {
        List<TransactionModel> records = WalletDaoManager.getInstance().queryHashTransaction(hash);
        return records == null ? -1 : records.get(0).getState();
    }

    @Test
    public void amountAboveTheBalanceIsRefused() throws Exception {
        Activity amount = amountScreen();
        tap(amount, R.id.tv_px_keyword_num_1, R.id.tv_px_keyword_num_ok);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(amount).getNextStartedActivity());
    }
}
