/*
 * Stand-in for the WalletConnect (v1) library's bridge session, which no registry here serves.
 * No bridge server or dapp can be had, so the bridge lives in this process and so does the dapp on
 * its other end (the static members below are the dapp's side). init() reports Connected and hands
 * on the session request the dapp left on the bridge; send() delivers the dapp's calls as the
 * library parses them (eth_sign as SignMessage, eth_sendTransaction as SendTransaction, any other
 * method as Custom); the dapp keeps what the wallet answers (answers()). kill() is the wallet
 * ending the session and the dapp's wc_sessionUpdate with approved false is the dapp ending it:
 * the callbacks hear Closed either way.
 */
package com.mykey.id.walletconnect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class LocalSession implements Session {

    /** The dapp on the bridge's other end, as its session request names it; it names no chain. */
    private static final PeerMeta DAPP = new PeerMeta("http://127.0.0.1/", "Example dapp",
            Collections.singletonList("file:///android_asset/dapp/walletconnect.png"));

    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final List<String> ANSWERS = new CopyOnWriteArrayList<>();
    private static final Map<Long, String> METHODS = new ConcurrentHashMap<>();
    /** The session the bridge joins the dapp to (the last one opened and not ended). */
    private static volatile LocalSession open;

    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public void init() {
        open = this;
        report(Status.Connected);
        long id = NEXT_ID.getAndIncrement();
        METHODS.put(id, "wc_sessionRequest");
        for (Callback callback : callbacks) {
            callback.onMethodCall(new MethodCall.SessionRequest(id, DAPP, null));
        }
    }

    @Override
    public void approve(List<String> accounts, long chainId, String extra) {
        ANSWERS.add("session approved: accounts " + accounts + ", chain id " + chainId + (extra == null ? "" : ", " + extra));
        report(Status.Approved);
    }

    @Override
    public void kill() {
        ANSWERS.add("session ended by the wallet");
        end();
    }

    @Override
    public void approveRequest(long id, Object result) {
        ANSWERS.add(id + " " + METHODS.get(id) + ": " + result);
    }

    @Override
    public void rejectRequest(long id, long errorCode, String errorMessage) {
        ANSWERS.add(id + " " + METHODS.get(id) + ": rejected (" + errorCode + ") " + errorMessage);
    }

    @Override
    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    private void end() {
        if (open == this) {
            open = null;
        }
        report(Status.Closed);
    }

    private void report(Status newStatus) {
        for (Callback callback : callbacks) {
            callback.onStatus(newStatus);
        }
    }

    /**
     * The dapp sends a JSON-RPC call into the open session; params as the dapp's JSON would hold
     * them (an object as a Map). Returns the call's id, under which answers() shows the answer.
     */
    public static long send(String method, List<?> params) {
        LocalSession session = open;
        if (session == null) {
            throw new IllegalStateException("no WalletConnect session is open");
        }
        long id = NEXT_ID.getAndIncrement();
        METHODS.put(id, method);
        Object first = params.isEmpty() ? null : params.get(0);
        if ("wc_sessionUpdate".equals(method) && first instanceof Map && "false".equals(String.valueOf(((Map<?, ?>) first).get("approved")))) {
            session.end();
            return id;
        }
        MethodCall call;
        if ("eth_sign".equals(method)) {
            call = new MethodCall.SignMessage(id, String.valueOf(params.get(0)), String.valueOf(params.get(1)));
        } else if ("eth_sendTransaction".equals(method)) {
            Map<?, ?> tx = (Map<?, ?>) first;
            Object gas = tx.containsKey("gas") ? tx.get("gas") : tx.get("gasLimit");
            call = new MethodCall.SendTransaction(id, text(tx.get("from")), text(tx.get("to")), text(tx.get("nonce")),
                    text(tx.get("gasPrice")), text(gas), text(tx.get("value")), text(tx.get("data")));
        } else {
            call = new MethodCall.Custom(id, method, new ArrayList<>(params));
        }
        for (Callback callback : session.callbacks) {
            callback.onMethodCall(call);
        }
        return id;
    }

    /** What the wallet answered so far: the session approval, each call's result or rejection. */
    public static List<String> answers() {
        return new ArrayList<>(ANSWERS);
    }

    private static String text(Object value) {
        return value == null ? null : value.toString();
    }
}
