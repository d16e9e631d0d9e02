/*
 * Tests BNB sends from the Beacon Chain, and a send from BNB Smart Chain to a Beacon address, each
 * through the amount, recipient and pay screens. Before each test the store is reset and the
 * wallet is stored with BNB on Coin.BINANCE. Beacon balances are read through the Beacon
 * transaction object in 8-decimal units. recipient types 1 BNB and a recipient. crossChainSend
 * waits for the panel's cross-chain step and clicks it. payAndPoll pays and waits until exactly
 * one success record is stored.
 */
package com.ralvovel.functionx.acitivity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.factory.TransationFactory;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.pay.BasePayTransactionActivity;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;
import com.ralvovel.functionx.viewmodel.CreateWalletViewModel;

import app.staking.AddressBalanceManager;
import io.functionx.acc.AccKey;
import wallet.WalletManager;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Numeric;

/**
 * BNB on the BNB Beacon Chain from README's wallet, through the send and pay screens: a send on
 * the Beacon Chain node stand-in (stubs/beacon), a transfer out to a 0x address, and from BNB Smart
 * Chain the transfer in through the TokenHub (stubs/chain/TokenHub.sol); each ends with the status
 * poll's answer stored.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconSendTest {
    /**
     * The password the wallet is stored with and that the pay screen types.
     */
    private static final String PASSWORD = "beacon-pass-1";
    /**
     * The wallet's Beacon address; the next two are its BNB Smart Chain address and a second
     * Beacon address that receives the plain send.
     */
    private static final String WALLET = "bnb1rxhz5vdv4fvdjye8gxqvfv0yvg20jtlwf4f38d";
    private static final String BSC_WALLET = "0x9858EfFD232B4033E47d90003D41EC34EcaEda94";
    private static final String RECEIVER = "bnb1rvnchn2zlrzd5w8cerl8kpmqa969yk5ywzgc22";
    /** The node's fees in BNB's 8-decimal unit: a send, a transfer out. */
    private static final long SEND_FEE = 37_500;
    private static final long TRANSFER_OUT_FEE = 20_000;

    @ClassRule
    public static final RuleChain standIns = RuleChain.outerRule(FreshApp.backend()).around(FreshApp.chain()).around(FreshApp.beaconNode());

    /**
     * Gives Beacon balances as strings of 8-decimal units; the tests pass an empty second
     * argument.
     */
    private final ITransation beacon = TransationFactory.getInstance().createTransationFactory(Coin.BINANCE);

    @Before
    public void storeWallet() throws Exception {
        // The nodes are class rules, so their balances carry over between tests; each test
        // therefore reads its starting balances itself.
        FreshApp.reset();
        FreshApp.storeReadmeWallet(PASSWORD, Coin.BINANCE, WALLET, "BNB");
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    /** The amount screen of the wallet's BNB row on the coin's chain. */
    private static SendAmountActivity amountScreen(Coin coin, String address) {
        // The first row for the address on the coin's node chain type; get(0) throws if the wallet
        // has no such row.
        AddressModel row = WalletDaoManager.getInstance().getAddressModelForAddressAndChainTypeAndCoin(address,
                FunctionxNodeConfig.getInstance().getNodeChainType(coin)).get(0);
        TransactionModel model = new TransactionModel();
        model.setAddressModel(row);
        model.setCoinModel(WalletDaoManager.getInstance().getCoinModelForSingleId(row.getCoinSingleId()));
        // The model goes in under key_data, the extra the amount screen reads.
        return FreshApp.open(SendAmountActivity.class, new Intent().putExtra("key_data", model));
    }

    /** 1 BNB typed on the amount keys and the recipient typed; the recipient screen. */
    private static SendAddressActivity recipient(Coin coin, String address, String to) throws InterruptedException {
        SendAmountActivity amount = amountScreen(coin, address);
        // Key 1, then OK, enters an amount of 1 (one BNB).
        amount.findViewById(R.id.tv_px_keyword_num_1).performClick();
        amount.findViewById(R.id.tv_px_keyword_num_ok).performClick();
        // Waits up to 150 rounds for the recipient screen that OK started.
        SendAddressActivity recipient = FreshApp.next(amount, SendAddressActivity.class, 150);
        ((EditText) recipient.findViewById(R.id.edit_address)).setText(to);
        return recipient;
    }

    /** The cross-chain panel's send step, once the screen offers it. */
    private static void crossChainSend(SendAddressActivity recipient) throws InterruptedException {
        FunctionxChainSendVIew steps = recipient.findViewById(R.id.view_chain);
        // Waits up to about 15 seconds for the panel to offer its single right-hand step.
        for (int i = 0; i < 150 && steps.getState() != FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        recipient.findViewById(R.id.btn_chain_next).performClick();
    }

    /** The pay screen confirmed with the password, then run until the status poll has stored the send's state. */
    private static void payAndPoll(SendAddressActivity recipient) throws Exception {
        // confirm clicks btn_pay and types the password on the pay screen found within 150 rounds.
        FreshApp.confirm(FreshApp.next(recipient, BasePayTransactionActivity.class, 150), R.id.btn_pay, PASSWORD);
        // Up to 300 rounds, each advancing the looper one second, so the delayed status poll can
        // run; the loop stops at the first success record.
        for (int i = 0; i < 300 && WalletDaoManager.getInstance().queryAllTransaction(BlockState.SUCCESS.getState()).isEmpty(); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(100);
        }
        // Exactly one success record: a duplicate stored for the same send would fail here.
        assertEquals(1, WalletDaoManager.getInstance().queryAllTransaction(BlockState.SUCCESS.getState()).size());
    }

    @Test
    public void aSendMovesTheAmountToTheReceiverAndTakesTheFee() throws Exception {
        long balance = Long.parseLong(beacon.getBalance(WALLET, ""));
        long received = Long.parseLong(beacon.getBalance(RECEIVER, ""));
        SendAddressActivity recipient = recipient(Coin.BINANCE, WALLET, RECEIVER);
        recipient.findViewById(R.id.btn_ok).performClick();
        payAndPoll(recipient);

        // 1 BNB is 100_000_000 units: the sender loses the amount plus SEND_FEE, and the receiver
        // gains only the amount.
        assertEquals(balance - 100_000_000 - SEND_FEE, Long.parseLong(beacon.getBalance(WALLET, "")));
        assertEquals(received + 100_000_000, Long.parseLong(beacon.getBalance(RECEIVER, "")));
    }

    @Test
    public void aSendToA0xAddressIsATransferOutToBnbSmartChain() throws Exception {
        long balance = Long.parseLong(beacon.getBalance(WALLET, ""));
        SendAddressActivity recipient = recipient(Coin.BINANCE, WALLET, BSC_WALLET);
        crossChainSend(recipient);
        payAndPoll(recipient);

        // The amount leaves the Beacon Chain with the transfer-out fee; the BNB Smart Chain side is not simulated.
        assertEquals(balance - 100_000_000 - TRANSFER_OUT_FEE, Long.parseLong(beacon.getBalance(WALLET, "")));
    }

    @Test
    public void bnbSentFromBnbSmartChainToABnbAddressGoesThroughTheTokenHub() throws Exception {
        // Adds BNB on BNB Smart Chain for the stored mnemonic, then refreshes that balance so the
        // amount screen can accept 1 BNB.
        new CreateWalletViewModel().insertCoinsForSymbols(new String[]{"BNB"}, WalletManager.getInstance().getMnemonic(), Coin.BINANCE_SMART_CHAIN);
        AddressBalanceManager.create().refreshBalances(Coin.BINANCE_SMART_CHAIN, BSC_WALLET);
        SendAddressActivity recipient = recipient(Coin.BINANCE_SMART_CHAIN, BSC_WALLET, RECEIVER);
        crossChainSend(recipient);
        payAndPoll(recipient);

        // The hub's first recorded transfer: sender, BNB (no token contract), the Beacon Chain address's bytes, amount.
        Function transfers = new Function("transfers", Arrays.asList(new Uint256(0)), Arrays.asList(new TypeReference<Address>() {
        }, new TypeReference<Address>() {
        }, new TypeReference<Address>() {
        }, new TypeReference<Uint256>() {
        }));
        Web3j web3j = Web3j.build(new HttpService(FunctionxNodeConfig.getInstance().getNodeConfig(Coin.BINANCE_SMART_CHAIN).getUrl()));
        // An eth_call from the wallet to the hub contract at the latest block; it only reads and
        // sends nothing.
        String result = web3j.ethCall(Transaction.createEthCallTransaction(BSC_WALLET, "0x0000000000000000000000000000000000001004",
                FunctionEncoder.encode(transfers)), DefaultBlockParameterName.LATEST).send().getValue();
        List<Type> record = FunctionReturnDecoder.decode(result, transfers.getOutputParameters());
        assertEquals(BSC_WALLET.toLowerCase(), record.get(0).getValue());
        assertEquals("0x0000000000000000000000000000000000000000", record.get(1).getValue());
        // decodeAddress gives the bytes behind the Beacon address, and their hex must equal the
        // third field.
        assertEquals(Numeric.toHexString(AccKey.decodeAddress(RECEIVER)), record.get(2).getValue());
        // The same 1 BNB is 10^18 wei on BNB Smart Chain, against 10^8 units on the Beacon Chain.
        assertEquals(BigInteger.TEN.pow(18), record.get(3).getValue());
    }

    @Test
    public void anAmountAboveTheBalanceIsRefusedOnTheAmountScreen() {
        SendAmountActivity screen = amountScreen(Coin.BINANCE, WALLET);
        // 100 is more than the balance, so no screen starts; 5 is within it, so the recipient
        // screen is started.
        screen.inputOk("100");
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.inputOk("5");
        assertEquals(SendAddressActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
