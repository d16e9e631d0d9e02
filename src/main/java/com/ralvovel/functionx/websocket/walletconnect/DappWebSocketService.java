/*
 * Keeps the app's single WalletConnect session and relays between it and the registered screens.
 * startConnect replaces any session with a new LocalSession and registers this object as its
 * callback. onStatus turns session states into screen-listener calls, while onMethodCall records
 * the peer and chain from a session request or passes sign, send and custom calls to the action
 * listeners. Screens answer through approveSession, approveRequest and rejectRequest, which do
 * nothing when no session is open. Both listener maps are keyed by owner and copied under the lock
 * before each dispatch, so a listener may add or remove itself while being called.
 */
package com.ralvovel.functionx.websocket.walletconnect;

import android.content.Context;
import android.text.TextUtils;

import com.mykey.id.walletconnect.LocalSession;
import com.mykey.id.walletconnect.Session;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.functionx.enums.WalletConnectType;
import com.zero.walletconnect.walletconnect.WalletConnectUri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import listener.WalletConnectListener;
import websocket.SignTransactionListener;

/**
 * Holds the one WalletConnect session the wallet has open: starts it from a scanned "wc:" URI,
 * tells the added screens its state and the peer's requests, and carries their answers back.
 */
public class DappWebSocketService implements Session.Callback {

    /** JSON-RPC error the peer gets for a request the user turned down. */
    private static final long USER_REJECTED = -32000;

    /**
     * Created on first use, under the class lock, in getInstance.
     */
    private static DappWebSocketService instance;

    /**
     * LinkedHashMap keeps registration order, so screens hear events in the order they were added;
     * adding again for the same owner replaces that owner's listener.
     */
    private final Map<Object, WalletConnectListener> webSocketListeners = new LinkedHashMap<>();
    private final Map<Object, SignTransactionListener> actionListeners = new LinkedHashMap<>();

    private Session session;
    /**
     * True only while stopConnect's kill runs, so a Closed status reported during it is read as
     * the wallet's own close.
     */
    private boolean stopping;
    private Session.PeerMeta peerMeta;
    /**
     * Set from the peer's session request; null until one arrives, when the peer named no chain,
     * or after stopConnect.
     */
    private Long requetChainId;

    public static synchronized DappWebSocketService getInstance() {
        if (instance == null) {
            instance = new DappWebSocketService();
        }
        return instance;
    }

    public synchronized void addWebSocketListener(Object owner, WalletConnectListener listener) {
        webSocketListeners.put(owner, listener);
    }

    public synchronized void removeWebSocketListener(Object owner) {
        webSocketListeners.remove(owner);
    }

    public synchronized void addWebSocketActionListener(Object owner, SignTransactionListener listener) {
        actionListeners.put(owner, listener);
    }

    public synchronized void removeWebSocketActionListener(Object owner) {
        actionListeners.remove(owner);
    }

    /** Ends any open session and opens one for sessionUrl; a URI that is not valid closes at once. */
    public void startConnect(Context context, String sessionUrl) {
        // The old session is ended first, so its screens hear onClose before anything about the
        // new session.
        stopConnect();
        // An invalid URI opens no session; the screens are only told onClose.
        if (!WalletConnectUri.isValid(sessionUrl)) {
            for (WalletConnectListener listener : webSocketListeners()) {
                listener.onClose();
            }
            return;
        }
        session = new LocalSession();
        session.addCallback(this);
        session.init();
    }

    /** Ends the open session, if any; the screens hear onClose. */
    public void stopConnect() {
        Session current = session;
        if (current == null) {
            return;
        }
        // Set before kill so that onStatus can tell this close apart from one the peer started.
        stopping = true;
        try {
            current.kill();
        } finally {
            // Cleared in finally, so even when kill throws, no session, peer or chain is left
            // behind; the exception itself still propagates.
            stopping = false;
            // The callback is removed only after kill, so a Closed status reported during kill
            // still reaches onStatus.
            current.removeCallback(this);
            session = null;
            peerMeta = null;
            requetChainId = null;
        }
    }

    public Session.PeerMeta getPeerMeta() {
        return peerMeta;
    }

    /** The chain id the peer asked for, null when it named none. */
    public Long getRequetChainId() {
        return requetChainId;
    }

    public void approveSession(Coin coin, String address) {
        approveSession(coin, address, null);
    }

    /** Answers the peer's session request with this address on coin's chain, and extra JSON if any. */
    public void approveSession(Coin coin, String address, String extra) {
        if (session != null) {
            // Approves exactly one account; the chain comes from chainId(coin).
            session.approve(Collections.singletonList(address), chainId(coin), extra);
        }
    }

    public void approveRequest(long id, String result) {
        if (session != null) {
            session.approveRequest(id, result);
        }
    }

    public void rejectRequest(long id) {
        rejectRequest(id, "User rejected the request.");
    }

    public void rejectRequest(long id, String message) {
        if (session != null) {
            // The code is always USER_REJECTED, whatever message is given.
            session.rejectRequest(id, USER_REJECTED, message);
        }
    }

    /** The chain id the peer asked for, else the one of the node chosen for coin, else 0. */
    private long chainId(Coin coin) {
        if (requetChainId != null) {
            return requetChainId;
        }
        NodeModel node = FunctionxNodeConfig.getInstance().getNodeConfig(coin);
        String chainId = node == null ? null : node.getChainId();
        // Only an all-digit id counts: "1" gives 1, while "0x1", an empty string or a missing node
        // give 0.
        return !TextUtils.isEmpty(chainId) && TextUtils.isDigitsOnly(chainId) ? Long.parseLong(chainId) : 0L;
    }

    @Override
    public void onStatus(Session.Status status) {
        for (WalletConnectListener listener : webSocketListeners()) {
            switch (status) {
                case Connected:
                    listener.onConnected();
                    break;
                case Disconnected:
                    listener.onDisconnected();
                    break;
                case Closed:
                    // The wallet's own stopConnect closes the session; only the peer's end is onSessionEnded.
                    if (stopping) {
                        listener.onClose();
                        break;
                    }
                    // A Closed status not caused by stopConnect tells each screen first that the
                    // peer asked to disconnect, then that the session ended.
                    listener.onDisconnectRequested();
                    listener.onSessionEnded();
                    break;
                case Error:
                    // A session error closes the screens the same way the wallet's own stop does.
                    listener.onClose();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onMethodCall(Session.MethodCall call) {
        if (call instanceof Session.MethodCall.SessionRequest) {
            Session.MethodCall.SessionRequest request = (Session.MethodCall.SessionRequest) call;
            // The peer and chain are stored before the screens are told, so their onSessionStarted
            // can read getPeerMeta and getRequetChainId.
            peerMeta = request.getPeer();
            requetChainId = request.getChainId();
            for (WalletConnectListener listener : webSocketListeners()) {
                listener.onSessionStarted();
            }
            return;
        }
        // Custom calls are mapped by method name; a name that WalletConnectType does not know is
        // refused at once and reaches no screen.
        WalletConnectType type = call instanceof Session.MethodCall.Custom
                ? WalletConnectType.getType(((Session.MethodCall.Custom) call).getMethod()) : null;
        if (call instanceof Session.MethodCall.Custom && type == null) {
            session.rejectRequest(call.getId(), USER_REJECTED, "Method not supported.");
            return;
        }
        // Every action listener receives every call, in registration order.
        for (SignTransactionListener listener : actionListeners()) {
            if (call instanceof Session.MethodCall.SendTransaction) {
                listener.onSendTransaction((Session.MethodCall.SendTransaction) call);
            } else if (call instanceof Session.MethodCall.SignMessage) {
                listener.onSignMessage((Session.MethodCall.SignMessage) call);
            } else if (call instanceof Session.MethodCall.Custom) {
                listener.onCustom(type, (Session.MethodCall.Custom) call);
            }
        }
    }

    private synchronized ArrayList<WalletConnectListener> webSocketListeners() {
        return new ArrayList<>(webSocketListeners.values());
    }

    private synchronized ArrayList<SignTransactionListener> actionListeners() {
        return new ArrayList<>(actionListeners.values());
    }
}
