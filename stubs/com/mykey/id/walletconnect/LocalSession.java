/*
 * Stand-in for the WalletConnect (v1) library's bridge session, which no registry here serves.
 * No bridge server can be had, so the session lives in this process: init() reports Connected,
 * approve() Approved and kill() Closed to the callbacks. No peer is on the other end, so no
 * session request or method call arrives and the answers go nowhere.
 */
package com.mykey.id.walletconnect;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalSession implements Session {

    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public void init() {
        report(Status.Connected);
    }

    @Override
    public void approve(List<String> accounts, long chainId, String extra) {
        report(Status.Approved);
    }

    @Override
    public void kill() {
        report(Status.Closed);
    }

    @Override
    public void approveRequest(long id, Object result) {
    }

    @Override
    public void rejectRequest(long id, long errorCode, String errorMessage) {
    }

    @Override
    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    private void report(Status newStatus) {
        for (Callback callback : callbacks) {
            callback.onStatus(newStatus);
        }
    }
}
