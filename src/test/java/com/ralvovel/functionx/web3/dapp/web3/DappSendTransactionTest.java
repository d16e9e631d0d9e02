/*
 * Runs a dapp page wired to the wallet and posts JSON-RPC requests to it the way its script would,
 * through the "fxWeb3Bridge" JavaScript interface. A local backend and a local chain node run for
 * the whole class, and each test resets the app and stores a wallet for the page's address. The
 * first test sends value through eth_sendTransaction, confirms the pay screen with the password,
 * waits for the page's callback, and checks the receiver's balance and the receipt of the returned
 * hash. The second test checks that two wallet_addEthereumChain requests are both answered with
 * error objects.
 */
package com.ralvovel.functionx.web3.dapp.web3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.pay.BasePayTransactionActivity;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import static com.ralvovel.functionx.acitivity.transfer.SendAmountActivityTest.next;

/**
 * A dapp page's eth_sendTransaction (BNB Smart Chain, as the Crypto Gift tile opens the page):
 * the pay screens, the password, and the transfer on the BNB Smart Chain stand-in, whose hash the
 * page is answered with; a wallet_addEthereumChain that switches no chain, answered with an error.
 */
@RunWith(RobolectricTestRunner.class)
public class DappSendTransactionTest {
    private static final String WALLET = "0x9858EfFD232B4033E47d90003D41EC34EcaEda94";
    private static final String RECEIVER = "0x3333333333333333333333333333333333333333";

    @ClassRule
    public static final RuleChain standIns = RuleChain.outerRule(FreshApp.backend()).around(FreshApp.chain());

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    /** The page as the Crypto Gift tile opens it. */
    private static DappWebViewActivity openPage() {
        // The page gets the address, its derivation path, the chain coin and a loopback URL as
        // extras.
        return Robolectric.buildActivity(DappWebViewActivity.class, new Intent()
                .putExtra("key_address", WALLET).putExtra("key_address_path", "m/44'/60'/0'/0/0")
                .putExtra("key_chain_coin", Coin.BINANCE_SMART_CHAIN).putExtra("key_url", "http://127.0.0.1/")).setup().get();
    }

    /** A request as the page's script posts it through the provider's bridge. */
    private static void post(DappWebViewActivity page, String request) throws Exception {
        // The shadow returns the object registered under that name. Reflection with setAccessible
        // reaches postMessage even if the bridge's class is not public.
        Object bridge = shadowOf(page.web3View).getJavascriptInterface("fxWeb3Bridge");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, request);
    }

    @Test
    public void theDappPagesEthSendTransactionLandsOnTheNode() throws Exception {
        FreshApp.reset();
        FreshApp.storeReadmeWallet("dapp-pass-1", Coin.BINANCE_SMART_CHAIN, WALLET, "BNB");
        EthereumService node = EthereumService.getInstance(Coin.BINANCE_SMART_CHAIN);
        // The receiver's balance is read first so the check below measures only this transfer.
        BigInteger before = node.getEthBalance(RECEIVER);

        DappWebViewActivity page = openPage();
        // The id 5 is echoed back in the callback. The value 0x2386f26fc10000 is 10^16 wei.
        post(page, "{\"id\":5,\"method\":\"eth_sendTransaction\",\"params\":[{\"from\":\"" + WALLET
                + "\",\"to\":\"" + RECEIVER + "\",\"value\":\"0x2386f26fc10000\"}]}");
        FreshApp.confirm(next(page, BasePayTransactionActivity.class), R.id.btn_pay, "dapp-pass-1");
        // Polls for up to 150 rounds of 100 ms, about 15 seconds. String.valueOf turns a missing
        // script into "null", so the loop runs on before any script is evaluated. A null second
        // argument means the callback carries no error.
        for (int i = 0; i < 150 && !String.valueOf(shadowOf(page.web3View).getLastEvaluatedJavascript()).startsWith("fxWalletCallback(5, null"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        // The receiver gains exactly the posted value.
        assertEquals(before.add(BigInteger.TEN.pow(16)), node.getEthBalance(RECEIVER));
        // Pulls the quoted 0x hash with 64 hex digits out of the callback script.
        String hash = shadowOf(page.web3View).getLastEvaluatedJavascript().replaceAll(".*\"(0x[0-9a-f]{64})\".*", "$1");
        assertEquals(RECEIVER, node.getTransactionReceipt(hash).getTo());
    }

    @Test
    public void aChainNotSwitchedToIsAnsweredWithAnError() throws Exception {
        FreshApp.reset();
        FreshApp.storeReadmeWallet("dapp-pass-1", Coin.BINANCE_SMART_CHAIN, WALLET, "BNB");
        DappWebViewActivity page = openPage();
        // A chain this wallet can't add.
        post(page, "{\"id\":6,\"method\":\"wallet_addEthereumChain\",\"params\":[{\"chainId\":\"0xa\",\"chainName\":\"Optimism\"}]}");
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(page.web3View).getLastEvaluatedJavascript().startsWith("fxWalletCallback(6, {"));
        // Polygon, its address picker closed.
        post(page, "{\"id\":7,\"method\":\"wallet_addEthereumChain\",\"params\":[{\"chainId\":\"0x89\",\"chainName\":\"Matic\"}]}");
        ShadowLooper.idleMainLooper();
        ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("address")).getView().findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper();
        // Closing the picker answers id 7 with error code 4001.
        assertTrue(shadowOf(page.web3View).getLastEvaluatedJavascript().startsWith("fxWalletCallback(7, {\"code\":4001"));
    }
}
