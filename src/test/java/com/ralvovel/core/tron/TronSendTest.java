package com.ralvovel.core.tron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.factory.TransationFactory;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.TransactionTron;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.acitivity.LockScreenActivityTest;
import com.ralvovel.functionx.acitivity.transfer.SendAddressActivity;
import com.ralvovel.functionx.acitivity.transfer.SendAmountActivity;
import com.ralvovel.functionx.model.TransactionModel;

import app.wallet.core.WalletKeyUtils;
import mapper.CoinModelMapper;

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
import org.tron.protos.contract.Common.ResourceCode;

/** Sends on Tron as the app makes them, against the Tron node stand-in, from README's wallet. */
@RunWith(RobolectricTestRunner.class)
public class TronSendTest {
    @ClassRule
    public static final ExternalResource NODE = FreshApp.tron();

    static final String WALLET = "TUEZSdKsoDHQMeZwihtdoBiN46zxhGWYdH";
    static final String USDT = "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t";
    private static final String RECEIVER = "T9yD14Nj9j7xAB4dbGeiX9h8unkKHxuWwb";

    private final ITransation tron = TransationFactory.getInstance().createTransationFactory(Coin.TRON);

    @Before
    public void fresh() throws Exception {
        FreshApp.reset();
    }

    private static String key() {
        return WalletKeyUtils.getPrivateKeyFromMnemonicPath(Arrays.asList(("abandon abandon abandon abandon abandon abandon "
                + "abandon abandon abandon abandon abandon about").split(" ")), Coin.TRON.getDerivationPath(0));
    }

    /** Signs and broadcasts the send, then polls its state as the success dialog does. */
    private TransactionTron send(TronTransationData data) {
        data.setPrivateKey(key());
        TransationResult result = tron.sendTransation(data);
        assertEquals(result.getMsg(), 0, result.getCode());
        return (TransactionTron) tron.getTxs(result.getHash());
    }

    @Test
    public void tokenSendMovesTheTokenInTheCallDataAndNoTrx() throws Exception {
        TronService node = TronService.getInstance();
        long trx = node.getBanlance(WALLET).getBalance();
        BigInteger usdt = new BigInteger(node.getTrc20Balance(USDT, WALLET));
        CoinModel coin = new CoinModel();
        coin.setCoinVaules(Coin.TRON.getId());
        coin.setContract(USDT);
        AddressModel from = new AddressModel();
        from.setAddress(WALLET);
        TransactionModel model = new TransactionModel();
        model.setCoinModel(coin);
        model.setAddressModel(from);
        model.setToAddress(RECEIVER);
        model.setAmount("25000000");

        TransactionTron state = send((TronTransationData) CoinModelMapper.toTransactionData(true, model));

        assertEquals(1, state.getStatus());
        assertEquals("25000000", node.getTrc20Balance(USDT, RECEIVER));
        assertEquals(usdt.subtract(BigInteger.valueOf(25_000_000)).toString(), node.getTrc20Balance(USDT, WALLET));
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
        from.setDigitalBalance(tron.getBalance(WALLET, USDT));
        TransactionModel model = new TransactionModel();
        model.setCoinModel(coin);
        model.setAddressModel(from);
        model.setAmount("0");
        SendAmountActivity screen = Robolectric.buildActivity(SendAmountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendAmountActivity.class).putExtra("key_data", model)).setup().get();

        screen.inputOk("100000");
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.inputOk("1");
        assertEquals(SendAddressActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        FreshApp.closeStore();
    }

    @Test
    public void freezeForEnergyTurnsTrxIntoTheAccountsEnergy() throws Exception {
        TronService node = TronService.getInstance();
        long trx = node.getBanlance(WALLET).getBalance();
        long energy = node.getAccountResourceMessage(WALLET).getEnergyLimit();
        // As the freeze screen fills it in: the amount in sun, for the sender's own energy.
        TronTransationData data = new TronTransationData();
        data.setFrom(WALLET);
        data.setTo(WALLET);
        data.setAmount("100000000");
        data.setTronTranserType(TronTranserType.TRANSFER_FREEZE);
        data.setResourceCode(ResourceCode.ENERGY);

        TransactionTron state = send(data);

        assertEquals(1, state.getStatus());
        assertEquals(trx - 100_000_000 - Long.parseLong(state.getFee()), node.getBanlance(WALLET).getBalance());
        assertEquals(100_000_000, node.getBanlance(WALLET).getAccountResource().getFrozenBalanceForEnergy().getFrozenBalance());
        assertTrue(node.getAccountResourceMessage(WALLET).getEnergyLimit() > energy);
    }
}
