package com.ralvovel.functionx.websocket.walletconnect;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import listener.WalletConnectListener;

/** The session a scanned "wc:" link opens, as the listening screens hear it. */
@RunWith(RobolectricTestRunner.class)
public class DappWebSocketServiceTest {

    private static final String URI = "wc:8a5e5bdc-a0e4-4702-ba63-8f1a5655744f@1?bridge=https%3A%2F%2Fbridge.example&key=41791102999c339c844880b23950704cc43aa840f3739e365323cda4dfa89e7a";

    private final List<String> heard = new ArrayList<>();
    private final DappWebSocketService service = DappWebSocketService.getInstance();

    @After
    public void tearDown() {
        service.removeWebSocketListener(this);
        service.stopConnect();
    }

    private void listen() {
        service.addWebSocketListener(this, new WalletConnectListener() {
            public void onConnected() { heard.add("connected"); }
            public void onSessionStarted() { heard.add("started"); }
            public void onSessionEnded() { heard.add("ended"); }
            public void onDisconnectRequested() { heard.add("peer ended"); }
            public void onDisconnected() { heard.add("disconnected"); }
            public void onClose() { heard.add("close"); }
        });
    }

    @Test
    public void sessionOpensFromLinkWithTheDappsRequestAndClosesWhenStopped() {
        listen();
        service.startConnect(RuntimeEnvironment.getApplication(), URI);
        service.stopConnect();
        assertEquals(List.of("connected", "started", "close"), heard);
    }

    @Test
    public void linkWithoutKeyClosesAtOnce() {
        listen();
        service.startConnect(RuntimeEnvironment.getApplication(), "wc:topic@1?bridge=https%3A%2F%2Fbridge.example");
        assertEquals(List.of("close"), heard);
    }
}
