/*
 * Sends 5 USDT from the wallet's Ethereum address to an f(x) address through the screens. The
 * amount screen opens the recipient screen. Its chain view then offers two steps in turn: the left
 * step is paid with the password, and the right step is paid through
 * PayCrossChainTransactionActivity. After each step the test polls the view state while advancing
 * the main looper. It finishes by reading the bridge contract over JSON-RPC: the bridge's USDT
 * balance, the wallet's remaining balance, and the first entry of the contract's `transfers` list.
 */
package com.ralvovel.functionx.acitivity.transfer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.contract.FuncitonxBridgeContract;
import com.ralvovel.functionx.EthereumWalletTest;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.pay.PayCrossChainTransactionActivity;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;

import io.functionx.acc.AccKey;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Bytes32;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Numeric;

/**
 * The bridge: USDT sent from the wallet's Ethereum address to its f(x) address goes through the
 * recipient screen's cross-chain branch (the bridge's asset check, approve, sendToFx) and the pay
 * screens; the bridge contract on the Ethereum stand-in (stubs/chain/Bridge.sol) holds the tokens
 * and records the transfer to the f(x) address.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossChainSendTest extends EthereumWalletTest {
    private static final String FX_WALLET = "fx19rl4cm2hmr8afy4kldpxz3fka4jguq0axsugjy";
    private static final String USDT = "0xdac17f958d2ee523a2206206994597c13d831ec7";

    public CrossChainSendTest() {
        super("bridge-pass-1", "ETH", "USDT");
    }

    @Test
    public void usdtSentToTheFxAddressIsHeldByTheBridgeWithItsDestination() throws Exception {
        // The bridge address serves twice: as the holder whose USDT balance is polled and
        // asserted, and as the target of the `transfers` eth_call.
        String bridge = FuncitonxBridgeContract.getManagerBridgeContract(Coin.ETHEREUM);
        BigInteger tokens = new BigInteger(node.getErc20Balance(USDT, WALLET));
        AddressModel usdt = null;
        for (AddressModel row : WalletDaoManager.getInstance().getAddressModelForAddressAndChainTypeAndCoin(WALLET, 31)) {
            if (WalletDaoManager.getInstance().getCoinModelForSingleId(row.getCoinSingleId()).getShowSymbol().equals("USDT")) usdt = row;
        }
        TransactionModel model = new TransactionModel();
        model.setAddressModel(usdt);
        model.setCoinModel(WalletDaoManager.getInstance().getCoinModelForSingleId(usdt.getCoinSingleId()));
        SendAmountActivity amount = FreshApp.open(SendAmountActivity.class, new Intent().putExtra("key_data", model));
        // Key 5 then OK; the assertions below expect this to move 5,000,000 in the token's
        // smallest unit.
        amount.findViewById(R.id.tv_px_keyword_num_5).performClick();
        amount.findViewById(R.id.tv_px_keyword_num_ok).performClick();
        SendAddressActivity recipient = FreshApp.next(amount, SendAddressActivity.class, 150);

        // The f(x) address: the bridge carries USDT (checkAssetStatus), and the allowance is short, so approve first.
        ((EditText) recipient.findViewById(R.id.edit_address)).setText(FX_WALLET);
        FunctionxChainSendVIew steps = recipient.findViewById(R.id.view_chain);
        // Polls at most 30 rounds, each running one second of main-looper time and sleeping 500
        // ms, until the view offers its left step; if that never happens, the click still runs and
        // the later assertions fail.
        for (int i = 0; i < 30 && steps.getState() != FunctionxChainSendVIew.STATE.LEFT_CLICK; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(500);
        }
        recipient.findViewById(R.id.layout_chain_left).performClick();
        FreshApp.pay(recipient, "bridge-pass-1");
        // Once the screen has seen the approval mined, its send step calls sendToFx (one tap: each tap starts a send).
        for (int i = 0; i < 30 && steps.getState() != FunctionxChainSendVIew.STATE.RIGHT_CLICK; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(500);
        }
        recipient.findViewById(R.id.layout_chain_right).performClick();
        // This payment goes through a different confirmation screen, so the screen class and its
        // confirm button id from the test resources are passed along.
        FreshApp.pay(recipient, "bridge-pass-1", PayCrossChainTransactionActivity.class, com.ralvovel.functionxTest.R.id.btn_confirm);
        // The bridge's balance stays "0" until the deposit is mined; this waits up to 150 rounds
        // of 100 ms.
        for (int i = 0; i < 150 && node.getErc20Balance(USDT, bridge).equals("0"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        assertEquals("5000000", node.getErc20Balance(USDT, bridge));
        // The wallet must lose exactly the sent amount; for example, 2,500,000,000 before leaves
        // 2,495,000,000.
        assertEquals(tokens.subtract(BigInteger.valueOf(5_000_000)).toString(), node.getErc20Balance(USDT, WALLET));
        // The bridge's first recorded transfer: sender, token, the f(x) account's bytes right-aligned, no IBC target, amount.
        Function transfers = new Function("transfers", Arrays.asList(new Uint256(0)), Arrays.asList(new TypeReference<Address>() {
        }, new TypeReference<Address>() {
        }, new TypeReference<Bytes32>() {
        }, new TypeReference<Bytes32>() {
        }, new TypeReference<Uint256>() {
        }));
        // The node URL comes from the same config the app uses for Ethereum, so the call reaches
        // the chain the app sent to.
        Web3j web3j = Web3j.build(new HttpService(FunctionxNodeConfig.getInstance().getNodeConfig(Coin.ETHEREUM).getUrl()));
        // Read-only eth_call of `transfers(0)` from the wallet address; the hex result is decoded
        // against the five output types declared above.
        String result = web3j.ethCall(Transaction.createEthCallTransaction(WALLET, bridge, FunctionEncoder.encode(transfers)),
                DefaultBlockParameterName.LATEST).send().getValue();
        List<Type> record = FunctionReturnDecoder.decode(result, transfers.getOutputParameters());
        // web3j returns decoded addresses in lower-case hex, so the expected value is lower-cased.
        assertEquals(WALLET.toLowerCase(), record.get(0).getValue());
        assertEquals(USDT, record.get(1).getValue());
        byte[] destination = (byte[]) record.get(2).getValue();
        // The bytes32 destination holds the 20-byte account in bytes 12 to 31; only those are
        // compared, as hex, with the bech32 address decoded by AccKey. The second bytes32 (index
        // 3) is not checked.
        assertEquals(Numeric.toHexString(AccKey.decodeAddress(FX_WALLET)), Numeric.toHexString(Arrays.copyOfRange(destination, 12, 32)));
        assertEquals(BigInteger.valueOf(5_000_000), record.get(4).getValue());
    }
}
