package com.ralvovel.functionx.acitivity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.EthereumWalletTest;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.TransactionModel;



import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameter;
import org.web3j.protocol.core.methods.response.EthBlock;
import org.web3j.protocol.http.HttpService;

/**
 * The send from an asset's sheet: amount, recipient, fee, confirmation, password, and the signed
 * transaction on the Ethereum stand-in (README's wallet, funded with 10 ETH and 2,500 USDT), of ETH
 * and of the USDT token; and the refusal of an amount above the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class SendAmountActivityTest extends EthereumWalletTest {
    private static final String RECEIVER = "0x2222222222222222222222222222222222222222";
    private static final String USDT = "0xdac17f958d2ee523a2206206994597c13d831ec7";

    public SendAmountActivityTest() {
        super("send-pass-1", "ETH", "USDT");
    }

    /** The wallet's address row of the coin with this symbol. */
    private static AddressModel address(String symbol) {
        for (AddressModel row : WalletDaoManager.getInstance().getAddressModelForAddressAndChainTypeAndCoin(WALLET, 31)) {
            if (WalletDaoManager.getInstance().getCoinModelForSingleId(row.getCoinSingleId()).getShowSymbol().equals(symbol)) {
                return row;
            }
        }
        throw new AssertionError("no " + symbol + " for " + WALLET);
    }

    /** The amount screen as the asset sheet's send opens it, with the amount typed on its keys and OK pressed. */
    private static SendAmountActivity typeAmount(AddressModel address, int... keys) {
        TransactionModel model = new TransactionModel();
        model.setAddressModel(address);
        model.setCoinModel(WalletDaoManager.getInstance().getCoinModelForSingleId(address.getCoinSingleId()));
        SendAmountActivity screen = FreshApp.open(SendAmountActivity.class, new Intent().putExtra("key_data", model));
        for (int key : keys) {
            screen.findViewById(key).performClick();
        }
        screen.findViewById(R.id.tv_px_keyword_num_ok).performClick();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** The screen that activity starts next (the fee estimate and the node answer on other threads). */
    public static <T extends Activity> T next(Activity activity, Class<T> type) throws InterruptedException {
        T next = FreshApp.next(activity, type, 150);
        assertNotNull("no screen started from " + activity.getClass().getSimpleName(), next);
        return next;
    }

    /**
     * From the amount screen with the amount typed to the sending screen: the recipient, the fee
     * estimate, the confirmation and the password; returns once the receiver's balance of the coin
     * has changed on the node.
     */
    private void send(AddressModel from, int key, Callable<BigInteger> receiverBalance) throws Exception {
        BigInteger before = receiverBalance.call();
        SendAddressActivity recipient = next(typeAmount(from, key), SendAddressActivity.class);
        ((EditText) recipient.findViewById(R.id.edit_address)).setText(RECEIVER);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        recipient.findViewById(R.id.btn_ok).performClick();
        FreshApp.pay(recipient, password);
        for (int i = 0; i < 150 && receiverBalance.call().equals(before); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    /**
     * The fee of the latest transaction, which the wallet signed for chain 1 (the node also mines
     * empty blocks every two seconds, so the latest block that holds one).
     */
    public static BigInteger lastFee() throws Exception {
        Web3j web3j = Web3j.build(new HttpService(FunctionxNodeConfig.getInstance().getNodeConfig(Coin.ETHEREUM).getUrl()));
        BigInteger number = web3j.ethBlockNumber().send().getBlockNumber();
        List<EthBlock.TransactionResult> txs;
        while ((txs = web3j.ethGetBlockByNumber(DefaultBlockParameter.valueOf(number), true).send().getBlock().getTransactions()).isEmpty()) {
            number = number.subtract(BigInteger.ONE);
        }
        EthBlock.TransactionObject tx = (EthBlock.TransactionObject) txs.get(0);
        assertEquals(WALLET.toLowerCase(), tx.getFrom());
        assertEquals(Long.valueOf(1), tx.getChainId());
        return web3j.ethGetTransactionReceipt(tx.getHash()).send().getTransactionReceipt().get().getGasUsed().multiply(tx.getGasPrice());
    }

    @Test
    public void sentEthReachesTheReceiverAndCostsTheSenderAmountAndFee() throws Exception {
        BigInteger sender = node.getEthBalance(WALLET);
        BigInteger receiver = node.getEthBalance(RECEIVER);

        send(address("ETH"), R.id.tv_px_keyword_num_1, () -> node.getEthBalance(RECEIVER));

        BigInteger amount = BigInteger.TEN.pow(18);
        assertEquals(receiver.add(amount), node.getEthBalance(RECEIVER));
        assertEquals(sender.subtract(amount).subtract(lastFee()), node.getEthBalance(WALLET));
    }

    @Test
    public void sentUsdtMovesTokensAndCostsTheSenderTheFeeInEth() throws Exception {
        BigInteger sender = node.getEthBalance(WALLET);
        BigInteger tokens = new BigInteger(node.getErc20Balance(USDT, WALLET));

        send(address("USDT"), R.id.tv_px_keyword_num_5, () -> new BigInteger(node.getErc20Balance(USDT, RECEIVER)));

        BigInteger amount = BigInteger.valueOf(5_000_000);
        assertEquals(amount, new BigInteger(node.getErc20Balance(USDT, RECEIVER)));
        assertEquals(tokens.subtract(amount).toString(), node.getErc20Balance(USDT, WALLET));
        assertEquals(sender.subtract(lastFee()), node.getEthBalance(WALLET));
    }

    @Test
    public void amountAboveTheBalanceIsRefused() {
        SendAmountActivity screen = typeAmount(address("ETH"), R.id.tv_px_keyword_num_1, R.id.tv_px_keyword_num_1);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
