/*
 * Stand-in for the WalletConnect (v1) library's bridge session, which no registry here serves.
 * No bridge server can be had, so the session lives in this process: init() reports Connected,
 * approve() Approved and kill() Closed to the callbacks, and the session keeps the accounts and
 * chain it approved. No peer is on the other end, so no session request or method call arrives
 * and the answers to requests go nowhere.
 */
package com.mykey.id.walletconnect;

import com.zero.walletconnect.walletconnect.WalletConnectUri;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalSession implements Session {

    private final WalletConnectUri uri;
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final List<String> approvedAccounts = new ArrayList<>();
    private Long approvedChainId;
    private Status status = Status.Disconnected;

    public LocalSession(WalletConnectUri uri) {
        this.uri = uri;
    }

    public WalletConnectUri getUri() {
        return uri;
    }

    public Status getStatus() {
        return status;
    }

    public List<String> getApprovedAccounts() {
        return approvedAccounts;
    }

    public Long getApprovedChainId() {
        return approvedChainId;
    }

    @Override
    public void init() {
        report(Status.Connected);
    }

    @Override
    public void approve(List<String> accounts, long chainId, String extra) {
        approvedAccounts.clear();
        approvedAccounts.addAll(accounts);
        approvedChainId = chainId;
        report(Status.Approved);
    }

    @Override
    public void reject() {
        kill();
    }

    @Override
    public void kill() {
        approvedAccounts.clear();
        approvedChainId = null;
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

    @Override
    public PeerMeta peerMeta() {
        return null;
    }

    private void report(Status newStatus) {
        status = newStatus;
        for (Callback callback : callbacks) {
            callback.onStatus(newStatus);
        }
    }
}
