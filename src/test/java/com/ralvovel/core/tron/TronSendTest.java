/*
 * Drives Tron sends end to end against a local Tron node, started once for the class. The tests
 * build a TRC-20 transfer from a TransactionModel, refuse an amount above the balance on the
 * amount screen, and freeze TRX for energy from the resource screen. Each test first resets shared
 * app state. The send helper signs with the key derived from the standard test mnemonic,
 * broadcasts, and fetches the transaction state. Node balances are then compared with those read
 * before. The screen tests store the wallet with a password and close the store at the end.
 */
package com.ralvovel.core.tron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.model.AccountTronModel;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.factory.TransationFactory;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.TransactionTron;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.LockScreenActivityTest;
import com.ralvovel.functionx.acitivity.transfer.SendAddressActivity;
import com.ralvovel.functionx.acitivity.transfer.SendAmountActivity;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.acitivity.tron.TronFreezeFragment;
import com.ralvovel.functionx.view.EditTextInputPercentageView;
import com.ralvovel.functionx.acitivity.tron.TronResourceActivity;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionModel;

import app.wallet.core.WalletKeyUtils;
import mapper.CoinModelMapper;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.Arrays;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.tron.protos.contract.Common.ResourceCode;

/** Sends on Tron as the app makes them, against the Tron node stand-in, from README's wallet. */
@RunWith(RobolectricTestRunner.class)
public class TronSendTest {
    /**
     * The rule starts the node before the class's first test and stops it after the last, so chain
     * state carries over between tests and each test reads balances fresh.
     */
    @ClassRule
    public static final ExternalResource NODE = FreshApp.tron();

    /**
     * The sending address, whose funds sends signed with key() are expected to move; USDT is the
     * token contract whose balances the tests read.
     */
    static final String WALLET = "TUEZSdKsoDHQMeZwihtdoBiN46zxhGWYdH";
    static final String USDT = "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t";
    private static final String RECEIVER = "T9yD14Nj9j7xAB4dbGeiX9h8unkKHxuWwb";

    private final ITransation tron = TransationFactory.getInstance().createTransationFactory(Coin.TRON);

    @Before
    public void fresh() throws Exception {
        FreshApp.reset();
    }

    /**
     * Derives the private key from the twelve-word test mnemonic at Tron's index-0 path.
     */
    private static String key() {
        return WalletKeyUtils.getPrivateKeyFromMnemonicPath(Arrays.asList(("abandon abandon abandon abandon abandon abandon "
                + "abandon abandon abandon abandon abandon about").split(" ")), Coin.TRON.getDerivationPath(0));
    }

    /** Signs and broadcasts the send, then polls its state as the success dialog does. */
    private TransactionTron send(TronTransationData data) {
        data.setPrivateKey(key());
        TransationResult result = tron.sendTransation(data);
        // A non-zero code fails the test here, with the node's message, before any state is
        // polled.
        assertEquals(result.getMsg(), 0, result.getCode());
        // getTxs returns Object; on Tron the result is cast to TransactionTron, whose status and
        // fee the tests check.
        return (TransactionTron) tron.getTxs(result.getHash());
    }

    @Test
    public void tokenSendMovesTheTokenInTheCallDataAndNoTrx() throws Exception {
        TronService node = TronService.getInstance();
        // Balances are taken before the send, because the node's state persists across the class's
        // tests.
        long trx = node.getBanlance(WALLET).getBalance();
        BigInteger usdt = new BigInteger(node.getTrc20Balance(USDT, WALLET));
        CoinModel coin = new CoinModel();
        coin.setCoinVaules(Coin.TRON.getId());
        // With a contract set on the coin, the mapped data is expected to be a transfer of that
        // token.
        coin.setContract(USDT);
        AddressModel from = new AddressModel();
        from.setAddress(WALLET);
        TransactionModel model = new TransactionModel();
        model.setCoinModel(coin);
        model.setAddressModel(from);
        model.setToAddress(RECEIVER);
        // The amount is in the token's smallest units: 25000000 must arrive unchanged at the
        // receiver and leave WALLET's balance.
        model.setAmount("25000000");

        TransactionTron state = send((TronTransationData) CoinModelMapper.toTransactionData(true, model));

        assertEquals(1, state.getStatus());
        assertEquals("25000000", node.getTrc20Balance(USDT, RECEIVER));
        assertEquals(usdt.subtract(BigInteger.valueOf(25_000_000)).toString(), node.getTrc20Balance(USDT, WALLET));
        // TRX falls only by the fee the state reports, so the transfer carries no TRX value.
        assertEquals(trx - Long.parseLong(state.getFee()), node.getBanlance(WALLET).getBalance());
    }

    @Test
    public void tokenAmountAboveTheNodesBalanceIsRefusedOnTheAmountScreen() {
        LockScreenActivityTest.storeWallet("start-123");
        CoinModel coin = new CoinModel();
        coin.setCoinVaules(Coin.TRON.getId());
        coin.setChainType(ServiceChainType.TRON_MAIN.getChainType());
        coin.setContract(USDT);
        coin.setSymbol("USDT");
        coin.setDecimals(6);
        AddressModel from = new AddressModel();
        from.setAddress(WALLET);
        // The balance comes from the node, so the screen compares typed amounts with the node's
        // USDT holding.
        from.setDigitalBalance(tron.getBalance(WALLET, USDT));
        TransactionModel model = new TransactionModel();
        model.setCoinModel(coin);
        model.setAddressModel(from);
        model.setAmount("0");
        SendAmountActivity screen = Robolectric.buildActivity(SendAmountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendAmountActivity.class).putExtra("key_data", model)).setup().get();

        // 100000 USDT is above the node's balance, so no next screen starts; 1 passes and opens
        // SendAddressActivity.
        screen.inputOk("100000");
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.inputOk("1");
        assertEquals(SendAddressActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Closes the database that storeWallet opened, so the next test's fresh app can open its
        // own.
        FreshApp.closeStore();
    }

    @Test
    public void freezeForEnergyFromTheResourceScreenTurnsTrxIntoTheAccountsEnergy() throws Exception {
        LockScreenActivityTest.storeWallet("start-123");
        TronService node = TronService.getInstance();
        long trx = node.getBanlance(WALLET).getBalance();
        // Read before the freeze, so the energy limit afterwards can be compared with it.
        TronService.AccountResource resource = node.getAccountResourceMessage(WALLET);
        // The address record as the address sheet hands it on, with the resources the account
        // info update keeps in it.
        AccountTronModel account = new AccountTronModel();
        account.setAvailableBalance(trx);
        account.setTotalEnergyWeight(resource.getTotalEnergyWeight());
        account.setTotalEnergyLimit(resource.getTotalEnergyLimit());
        AddressModel address = new AddressModel();
        address.setAddress(WALLET);
        address.setAccountTron(account);
        CoinModel coin = new CoinModel();
        coin.setCoinVaules(Coin.TRON.getId());
        coin.setChainType(ServiceChainType.TRON_MAIN.getChainType());
        coin.setSymbol(Coin.TRON.getSymbol());
        coin.setDecimals(Coin.TRON.getDecimals());
        TronResourceActivity screen = Robolectric.buildActivity(TronResourceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TronResourceActivity.class)
                        .putExtra("key_data", coin).putExtra("key_data2", address)).setup().get();
        TronFreezeFragment freeze = screen.getFreezeFragment();
        // A one-slot array lets the anonymous listener hand the built transaction data back to the
        // test method.
        TronTransationData[] built = new TronTransationData[1];
        freeze.setFreezeListener(new TronFreezeFragment.FreezeListener() {
            @Override
            public void sendTransaction(TransactionManager builder) {
                // What the screen hands the pay screens: the manager's transaction data.
                try {
                    // The manager keeps its PayTransactionModel in a private field, so reflection
                    // reads it; a missing field fails the test through AssertionError.
                    Field payModel = TransactionManager.class.getDeclaredField("payModel");
                    payModel.setAccessible(true);
                    built[0] = ((PayTransactionModel) payModel.get(builder)).getPayTransactionData().getTronTransationData();
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void setFreezeAmount(ResourceCode resource, long freezeAmount) {
            }

            @Override
            public void onPercentageRestore() {
            }

            @Override
            public void onAddressRestore() {
            }
        });
        // A "." typed first becomes "0." (the field and the fragment each read the amount typed).
        EditTextInputPercentageView amount = freeze.requireView().findViewById(R.id.editInputPercentage);
        amount.getEditText().getEdNumber().setText(".");
        // Idling the main looper lets the text watcher rewrite the field before it is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("0.", amount.getEditText().getEdNumber().getText().toString());
        // The 25% shortcut sets the amount to a quarter of the available TRX, which the checks
        // below expect as trx / 4.
        freeze.requireView().findViewById(R.id.tv_percent25).performClick();
        // A receiver edited into an invalid address turns the button off; a valid one back on.
        EditText receiver = freeze.requireView().findViewById(R.id.editInputAddress);
        // Removing the first character makes the address invalid.
        receiver.setText(WALLET.substring(1));
        assertFalse(freeze.requireView().findViewById(R.id.btnFrozen).isClickable());
        receiver.setText(WALLET);
        assertTrue(freeze.requireView().findViewById(R.id.btnFrozen).isClickable());
        // The click calls the listener's sendTransaction with the manager, which fills built[0].
        freeze.requireView().findViewById(R.id.btnFrozen).performClick();

        TransactionTron state = send(built[0]);

        assertEquals(1, state.getStatus());
        // Worked case: with trx = 1001, integer division freezes 250, so 751 minus the fee must
        // remain and 250 must show as the balance frozen for energy.
        assertEquals(trx - trx / 4 - Long.parseLong(state.getFee()), node.getBanlance(WALLET).getBalance());
        assertEquals(trx / 4, node.getBanlance(WALLET).getAccountResource().getFrozenBalanceForEnergy().getFrozenBalance());
        // Compared with the limit read before the freeze, so the frozen TRX must show as a larger
        // energy limit.
        assertTrue(node.getAccountResourceMessage(WALLET).getEnergyLimit() > resource.getEnergyLimit());
        FreshApp.closeStore();
    }
}
