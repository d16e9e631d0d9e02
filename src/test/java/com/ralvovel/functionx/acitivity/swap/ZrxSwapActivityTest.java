/*
 * Tests the 0x swap screens on the chain, with the base class holding a wallet with ETH and USDT
 * under a password. swapScreen opens the swap screen, picks USDT on the to-token picker and hands
 * the picker's result back by hand. It then types an amount and waits out the delayed quote. The
 * tests pay a 1 ETH swap and check both balances and the success sheet after a recreation. They
 * also recreate the screen under an approval sheet, check that 11 ETH disables the swap button,
 * and list the rows of the from-token picker.
 */
package com.ralvovel.functionx.acitivity.swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.EthereumWalletTest;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.acitivity.transfer.SendAmountActivityTest;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.ZrcSelectTokenDialogActivity;
import com.ralvovel.functionx.acitivity.transfer.result.PayZrxSuccessApproveDialogFragment;
import com.ralvovel.functionx.adapter.SelectTokenAdapter;
import com.ralvovel.functionx.model.CoinTypeSectionModel;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;


import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The 0x swap from the swap screen: the to-token picked, the amount typed, the quote confirmed
 * and paid, and the exchange contract on the Ethereum stand-in (stubs/chain/Exchange.sol) paying
 * the quoted amount; the from-token picker without the token bought; and the refusal of an
 * amount above the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class ZrxSwapActivityTest extends EthereumWalletTest {
    /**
     * The token contract whose balance for the wallet is read on the node before and after the
     * swap.
     */
    private static final String USDT = "0xdac17f958d2ee523a2206206994597c13d831ec7";

    public ZrxSwapActivityTest() {
        // The base class sets up the wallet with this password and the ETH and USDT coins.
        super("swap-pass-1", "ETH", "USDT");
    }

    /** The swap screen (the wallet's ETH to sell) with USDT chosen on the to-token picker and the amount typed. */
    private static ZrxSwapActivity swapScreen(String amount) throws InterruptedException {
        ZrxSwapActivity swap = FreshApp.open(ZrxSwapActivity.class, new Intent());
        swap.findViewById(R.id.ll_swap_select_to_coin).performClick();
        ZrxSwapSelectTokensActivity picker = SendAmountActivityTest.next(swap, ZrxSwapSelectTokensActivity.class);
        // Waits up to about 10 seconds for the picker to list at least two tokens before searching
        // it.
        for (int i = 0; i < 100 && picker.adapter.getData().size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        for (int i = 0; i < picker.adapter.getData().size(); i++) {
            // Clicks each row whose symbol is USDT, which sets the picker's result.
            if (picker.adapter.getData().get(i).getSymbol().equals("USDT")) picker.onItemClick(picker.adapter, null, i);
        }
        // Robolectric does not hand a result from a separately built activity back to its caller,
        // so the picker's result code and intent are delivered to the swap screen here.
        shadowOf(swap).receiveResult(new Intent(swap, ZrxSwapSelectTokensActivity.class), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        EditText from = swap.findViewById(R.id.et_from_coin_num);
        from.requestFocus();
        from.setText(amount);
        // The quote is asked a second after the last key, and answered on another thread.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        return swap;
    }

    @Test
    public void swappedEthBuysTheQuotedUsdtFromTheExchange() throws Exception {
        // Balances before the swap, so the checks measure only this swap's change.
        BigInteger eth = node.getEthBalance(WALLET);
        BigInteger usdt = new BigInteger(node.getErc20Balance(USDT, WALLET));

        ZrxSwapActivity swap = swapScreen("1");
        swap.findViewById(R.id.btn_swap).performClick();
        ZrxSwapConfirmActivity confirm = SendAmountActivityTest.next(swap, ZrxSwapConfirmActivity.class);
        // Waits up to about 10 seconds for the confirm screen to load its quote before confirming
        // it.
        for (int i = 0; i < 100 && confirm.swapQuote == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        confirm.findViewById(R.id.btn_swap_confirm).performClick();
        FreshApp.pay(confirm, password);
        // Polls until the wallet's USDT balance changes, for up to about 15 seconds.
        for (int i = 0; i < 150 && new BigInteger(node.getErc20Balance(USDT, WALLET)).equals(usdt); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        // 1 ETH at 2,275.8 USD for USDT at 1 USD (swap.json), all of the quote's buy amount.
        assertEquals("2275800000", confirm.swapQuote.getBuyAmount());
        assertEquals(usdt.add(new BigInteger("2275800000")).toString(), node.getErc20Balance(USDT, WALLET));
        // ETH falls by exactly 1 ETH (10^18 wei) plus the fee that lastFee reports for the last
        // transaction sent.
        assertEquals(eth.subtract(BigInteger.TEN.pow(18)).subtract(SendAmountActivityTest.lastFee()), node.getEthBalance(WALLET));
        // The success sheet over the review outlives the review's recreation (a rotation).
        for (int i = 0; i < 150 && confirm.getSupportFragmentManager().findFragmentByTag("zrxSuccess") == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // recreate rebuilds the activity as a configuration change would; 600 ms of looper time
        // lets the new instance restore its fragments.
        confirm.recreate();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // The recreated activity is a new object, so it is taken from the ActivityManager's
        // current activity rather than from confirm.
        FragmentActivity recreated = (FragmentActivity) ActivityManager.getInstance().currentActivity();
        assertNotNull(recreated.getSupportFragmentManager().findFragmentByTag("zrxSuccess"));
    }

    @Test
    public void theApprovalSheetOutlivesARotation() throws Exception {
        ZrxSwapActivity swap = swapScreen("1");
        // 1000000000 at 6 decimals is 1000 USDT; the buy symbol ETH is what the sheet's title
        // should name.
        AmountModel amount = new AmountModel("1000000000", "USDT", 6);
        amount.setBuySymbol("ETH");
        TransactionShowData show = new TransactionShowData();
        show.setAmount(amount);
        PayTransactionModel approval = new PayTransactionModel();
        approval.setTransactionShowData(show);
        // As the approval's success opens it.
        PayZrxSuccessApproveDialogFragment.newInstance(approval, new TransationResult(), null).show(swap.getSupportFragmentManager(), "approve");
        ShadowLooper.idleMainLooper();
        swap.recreate();
        ShadowLooper.idleMainLooper();
        FragmentActivity recreated = (FragmentActivity) ActivityManager.getInstance().currentActivity();
        DialogFragment sheet = (DialogFragment) recreated.getSupportFragmentManager().findFragmentByTag("approve");
        // The title must be the ox_approve_title text filled with ETH, which shows that the
        // restored sheet kept its arguments.
        assertEquals(recreated.getString(R.string.ox_approve_title, "ETH"),
                ((TextView) sheet.getView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void amountAboveTheBalanceIsRefused() throws Exception {
        // Typing 11 is meant to exceed the wallet's ETH, so the screen blocks the swap.
        ZrxSwapActivity swap = swapScreen("11");

        // The button is both made unclickable and relabelled with the balance message.
        assertFalse(swap.findViewById(R.id.btn_swap).isClickable());
        assertEquals("Insufficient ETH balance", ((TextView) swap.findViewById(R.id.btn_swap)).getText().toString());
    }

    @Test
    public void fromTokenPickerOffersTheWalletsTokensLessTheOneBought() throws Exception {
        ZrxSwapActivity swap = swapScreen("1");
        swap.findViewById(R.id.tv_swap_from_coin).performClick();
        ZrcSelectTokenDialogActivity picker = SendAmountActivityTest.next(swap, ZrcSelectTokenDialogActivity.class);

        List<String> rows = new ArrayList<>();
        // Header rows only group the tokens; only the coin rows are collected.
        for (CoinTypeSectionModel row : ((SelectTokenAdapter) ((RecyclerView) picker.findViewById(R.id.rv_address)).getAdapter()).getData()) {
            if (!row.isHeader()) rows.add(row.getCoinModel().getSymbol());
        }
        // Only ETH remains, because USDT, the to-token, is left out of the from-token list.
        assertEquals(Arrays.asList("ETH"), rows);
    }
}
