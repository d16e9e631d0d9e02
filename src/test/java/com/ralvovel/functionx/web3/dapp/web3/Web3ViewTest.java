package com.ralvovel.functionx.web3.dapp.web3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralvovel.functionx.enums.WalletConnectType;
import com.ralvovel.functionx.web3.dapp.web3.entity.Address;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.walletconnect.KeyValueEntry;
import app.walletconnect.WalletConnectEvent;

/** The page's JSON-RPC requests, as the injected provider posts them, and the answers it gets. */
@RunWith(RobolectricTestRunner.class)
public class Web3ViewTest {

    private static final String ADDRESS = "0x90f8bf6a479f320ead074411a4b0e7944ea8c9c1";
    private Web3View view;

    @Before
    public void setUp() {
        view = new Web3View(RuntimeEnvironment.getApplication());
        view.setChainId(1);
        view.setWalletAddress(new Address(ADDRESS));
    }

    private String request(String json) throws Exception {
        Object bridge = shadowOf(view).getJavascriptInterface("fxWeb3Bridge");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, json);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(view).getLastEvaluatedJavascript();
    }

    @Test
    public void accountsAndChainComeFromTheViewsSettings() throws Exception {
        assertEquals("fxWalletCallback(1, null, [\"" + ADDRESS + "\"])", request("{\"id\":1,\"method\":\"eth_requestAccounts\"}"));
        assertEquals("fxWalletCallback(2, null, \"0x1\")", request("{\"id\":2,\"method\":\"eth_chainId\",\"params\":[]}"));
    }

    @Test
    public void personalSignReachesTheListenerAndIsAnsweredUnderItsId() throws Exception {
        List<WalletConnectEvent> events = new ArrayList<>();
        view.setOnSignPersonalMessageListener(new SignListener() {
            public void onSignMessage(WalletConnectEvent event) { }
            public void onSignPersonalMessage(WalletConnectEvent event) { events.add(event); }
            public void onSignTypedMessage(WalletConnectEvent event) { }
        });
        request("{\"id\":7,\"method\":\"personal_sign\",\"params\":[\"0x68656c6c6f\",\"" + ADDRESS + "\"]}");
        assertEquals(1, events.size());
        assertEquals("0x68656c6c6f", events.get(0).getLabel().toString());
        assertEquals(WalletConnectType.PERSONAL_SIGN, events.get(0).type);
        view.sendSignResult(events.get(0).timestamp, "0xsig");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fxWalletCallback(7, null, \"0xsig\")", shadowOf(view).getLastEvaluatedJavascript());
        view.sendSignCancel(events.get(0).timestamp);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("\"code\":4001"));
    }

    @Test
    public void anotherChainIsUnknownToSwitchAndHandedOnByAdd() throws Exception {
        List<KeyValueEntry> added = new ArrayList<>();
        view.setOnWalletAddEthereumChainObjectListener((id, entry) -> added.add(entry));
        assertEquals("fxWalletCallback(3, null, null)",
                request("{\"id\":3,\"method\":\"wallet_switchEthereumChain\",\"params\":[{\"chainId\":\"0x1\"}]}"));
        assertTrue(request("{\"id\":4,\"method\":\"wallet_switchEthereumChain\",\"params\":[{\"chainId\":\"0x89\"}]}")
                .contains("\"code\":4902"));
        request("{\"id\":5,\"method\":\"wallet_addEthereumChain\",\"params\":[{\"chainId\":\"0x89\","
                + "\"nativeCurrency\":{\"name\":\"MATIC\",\"symbol\":\"MATIC\",\"decimals\":18}}]}");
        assertEquals("MATIC", added.get(0).key);
        assertEquals("0x89", added.get(0).value);
    }

    @Test
    public void aTransactionWithoutRecipientIsRefused() throws Exception {
        view.setOnSignTransactionListener((transaction, json) -> { throw new AssertionError("not to be signed"); });
        assertTrue(request("{\"id\":6,\"method\":\"eth_sendTransaction\",\"params\":[{\"from\":\"" + ADDRESS + "\",\"data\":\"0x60\"}]}")
                .startsWith("fxWalletCallback(6, {"));
    }

    @Test
    public void otherMethodsAreAnsweredByTheNode() throws Exception {
        HttpServer node = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        node.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = (body.contains("\"eth_blockNumber\"") ? "{\"jsonrpc\":\"2.0\",\"id\":8,\"result\":\"0x10\"}"
                    : "{\"jsonrpc\":\"2.0\",\"id\":9,\"error\":{\"code\":-32601,\"message\":\"no such method\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        node.start();
        try {
            view.setRpcUrl("http://127.0.0.1:" + node.getAddress().getPort());
            assertEquals("fxWalletCallback(8, null, \"0x10\")", awaitAnswer("{\"id\":8,\"method\":\"eth_blockNumber\",\"params\":[]}"));
            assertTrue(awaitAnswer("{\"id\":9,\"method\":\"eth_foo\",\"params\":[]}").contains("\"code\":-32601"));
        } finally {
            node.stop(0);
        }
    }

    private String awaitAnswer(String json) throws Exception {
        String before = request(json);
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            String now = shadowOf(view).getLastEvaluatedJavascript();
            if (now != null && !now.equals(before)) return now;
        }
        throw new AssertionError("no answer from the node");
    }
}
