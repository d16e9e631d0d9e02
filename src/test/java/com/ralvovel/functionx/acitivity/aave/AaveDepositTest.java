/*
 * Runs deposits end to end against the Ethereum node and WALLET from EthereumWalletTest. overview
 * waits for the launch screen's asset list to show the wanted aToken unit, taps its row and
 * returns the overview screen. depositScreen then selects the wallet's address for the symbol,
 * ticks the terms box and approves if asked. deposit types an amount, clicks whichever send button
 * is shown, pays, and polls the node until the aToken balance changes. The helpers return the
 * chosen market through a one-element array, and lastDeposit keeps the screen of the latest
 * deposit for the rotation check.
 */
package com.ralvovel.functionx.acitivity.aave;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.functionx.EthereumWalletTest;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.DepositAssertsAdapter;
import com.ralvovel.functionx.model.CoinTypeSectionModel;
import com.ralvovel.functionx.model.EarnDefiModel;
import com.ralvovel.functionx.view.EditTextInputPercentageView;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;

import java.math.BigInteger;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Deposits into the Aave stand-in on the Ethereum node (stubs/chain/Aave.sol): the deposit
 * launch screen's asset row, its overview, the wallet's address picked, and the deposit (an
 * approve first for a token) through the pay screens; the node then holds the aTokens. A deposit
 * above the balance is refused by the deposit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AaveDepositTest extends EthereumWalletTest {
    public AaveDepositTest() {
        // The wallet password, then the two symbols the tests deposit.
        super("aave-pass-1", "ETH", "USDT");
    }

    /** The launch screen's row of the aToken unit; its overview. */
    private AssetsOverviewActivity overview(String unit, EarnDefiModel[] market) throws Exception {
        LaunchDepositActivity launch = FreshApp.open(LaunchDepositActivity.class, new Intent());
        RecyclerView rows = launch.findViewById(R.id.rv_assets);
        int row = -1;
        // The list fills asynchronously, so the loop polls up to 150 times at 100 ms (about 15 s)
        // and stops once a row matches. If none matches, row stays -1,
        // findViewHolderForAdapterPosition returns null, and the click throws.
        for (int i = 0; i < 150 && row < 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
            for (EarnDefiModel model : ((DepositAssertsAdapter) rows.getAdapter()).getData()) {
                if (model.getUnit().equals(unit)) {
                    // Passed back through the array so callers get the market model as well as the
                    // screen.
                    market[0] = model;
                    row = ((DepositAssertsAdapter) rows.getAdapter()).getData().indexOf(model);
                }
            }
        }
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        return FreshApp.next(launch, AssetsOverviewActivity.class, 50);
    }

    /** The overview of the aToken unit; the wallet's address of the symbol picked. */
    private DepositActivity depositScreen(String unit, String symbol, EarnDefiModel[] market) throws Exception {
        AssetsOverviewActivity overview = overview(unit, market);
        // Each stored address of WALLET under chain type 31 is checked through its coin, and every
        // one whose coin symbol matches is selected on the overview.
        for (AddressModel address : WalletDaoManager.getInstance().getAddressModelForAddressAndChainTypeAndCoin(WALLET, 31)) {
            CoinModel coin = WalletDaoManager.getInstance().getCoinModelForSingleId(address.getCoinSingleId());
            if (coin.getSymbol().equals(symbol)) {
                overview.selectUseAddress(coin, address);
            }
        }
        DepositActivity deposit = FreshApp.next(overview, DepositActivity.class, 50);
        ((CompoundButton) deposit.findViewById(R.id.cb_term)).setChecked(true);
        // Done inside depositScreen so the deposit and the refusal test both get a screen that is
        // past any approval step.
        FreshApp.approveIfAsked(deposit, deposit.findViewById(R.id.csv_send_view), password);
        return deposit;
    }

    /** The deposit screen of the last deposit. */
    private DepositActivity lastDeposit;

    /** The amount typed and sent through the pay screens; the node's aToken balance after. */
    private BigInteger deposit(String unit, String symbol, String amount) throws Exception {
        EarnDefiModel[] market = new EarnDefiModel[1];
        DepositActivity deposit = depositScreen(unit, symbol, market);
        lastDeposit = deposit;
        // Read before the amount is typed so the change can be measured. The node returns the
        // balance as a decimal string.
        BigInteger before = new BigInteger(node.getErc20Balance(market[0].getContractAddress(), WALLET));
        ((EditTextInputPercentageView) deposit.findViewById(R.id.ed_percentage_view_edit_text)).getEditText().setText(amount);
        ShadowLooper.idleMainLooper();
        FunctionxChainSendVIew buttons = deposit.findViewById(R.id.csv_send_view);
        // The send view shows either a right-hand action or a next button, depending on its state.
        // The one in use is clicked.
        deposit.findViewById(buttons.getState() == FunctionxChainSendVIew.STATE.RIGHT_CLICK ? R.id.layout_chain_right : R.id.btn_chain_next).performClick();
        FreshApp.pay(deposit, password);
        // Polls up to 15 s for the balance to move. If it never moves, the difference returned is
        // zero and the caller's assertion fails.
        for (int i = 0; i < 150 && new BigInteger(node.getErc20Balance(market[0].getContractAddress(), WALLET)).equals(before); i++) {
            Thread.sleep(100);
        }
        // Returns the difference rather than the balance, so earlier deposits don't count. 1 ETH
        // gives 1 × 10^18 = 1000000000000000000 aWETH units, and 100 USDT gives 100 × 10^6 =
        // 100000000 aUSDT units.
        return new BigInteger(node.getErc20Balance(market[0].getContractAddress(), WALLET)).subtract(before);
    }

    @Test
    public void depositedEthAndUsdtAreHeldAsATokens() throws Exception {
        assertEquals(new BigInteger("1000000000000000000"), deposit("aWETH", "ETH", "1"));
        // The success sheet on the deposit screen outlives the screen's recreation (a rotation).
        DialogFragment sheet = null;
        // The sheet tagged crypto appears asynchronously, so it is polled up to 15 s.
        for (int i = 0; i < 150 && sheet == null; i++) {
            ShadowLooper.idleMainLooper();
            sheet = (DialogFragment) lastDeposit.getSupportFragmentManager().findFragmentByTag("crypto");
            Thread.sleep(100);
        }
        String receiver = ((TextView) sheet.getView().findViewById(R.id.tv_send)).getText().toString();
        // recreate replaces the activity instance, so the new one is fetched from ActivityManager
        // rather than read through lastDeposit.
        lastDeposit.recreate();
        ShadowLooper.idleMainLooper();
        DepositActivity recreated = (DepositActivity) ActivityManager.getInstance().currentActivity();
        sheet = (DialogFragment) recreated.getSupportFragmentManager().findFragmentByTag("crypto");
        assertEquals(receiver, ((TextView) sheet.getView().findViewById(R.id.tv_send)).getText().toString());
        assertEquals(new BigInteger("100000000"), deposit("aUSDT", "USDT", "100"));
    }

    @Test
    public void aDepositAboveTheBalanceIsRefused() throws Exception {
        EarnDefiModel[] market = new EarnDefiModel[1];
        DepositActivity deposit = depositScreen("aUSDT", "USDT", market);
        EditTextInputPercentageView field = deposit.findViewById(R.id.ed_percentage_view_edit_text);
        // Far above the balance: 100000 USDT is 100000 × 10^6 = 10^11 raw units.
        field.getEditText().setText("100000");
        // Runs posted work so any capping of the typed amount is done before getRawAmount(6) reads
        // it at USDT's 6 decimals.
        ShadowLooper.idleMainLooper();
        // The field takes no more than the wallet's USDT balance.
        assertEquals(node.getErc20Balance(market[0].getTagCoinModel().getContract(), WALLET), field.getRawAmount(6).toString());
    }

    @Test
    public void anAddressPickedAfterARotationOpensTheDeposit() throws Exception {
        AssetsOverviewActivity overview = overview("aUSDT", new EarnDefiModel[1]);
        // Opens the address sheet before the rotation. The sheet tagged coin must be restored on
        // the new instance.
        overview.findViewById(R.id.btn_deposit).performClick();
        ShadowLooper.idleMainLooper();
        overview.recreate();
        ShadowLooper.idleMainLooper();
        AssetsOverviewActivity recreated = (AssetsOverviewActivity) ActivityManager.getInstance().currentActivity();
        DialogFragment sheet = (DialogFragment) recreated.getSupportFragmentManager().findFragmentByTag("coin");
        RecyclerView rows = sheet.getView().findViewById(R.id.rv_address);
        List<?> data = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        int row = -1;
        // Keeps the last row that has an address, is marked clickable and belongs to USDT. Rows
        // without an address model are skipped.
        for (int i = 0; i < data.size(); i++) {
            CoinTypeSectionModel model = (CoinTypeSectionModel) data.get(i);
            if (model.getAddressModel() != null && model.isClick() && model.getCoinModel().getSymbol().equals("USDT")) {
                row = i;
            }
        }
        // Scrolling first makes sure the row is laid out and has a view holder to click.
        rows.scrollToPosition(row);
        ShadowLooper.idleMainLooper();
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        DepositActivity deposit = FreshApp.next(recreated, DepositActivity.class, 50);
        // The picked address reaches the deposit screen in the key_to_address extra.
        assertEquals(WALLET, ((AddressModel) deposit.getIntent().getSerializableExtra("key_to_address")).getAddress());
    }
}
