/*
 * On each connectivity broadcast, asks ConnectivityManager for the active network and forwards a
 * single status int to the registered callback.
 */
package com.ralvovel.common.http.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports connectivity changes: -1 when there is no connection, else the connected network's
 * type (ConnectivityManager.TYPE_*).
 */
public class NetWorkReceiver extends BroadcastReceiver {
    /**
     * Null until setNetworkStatus is called; broadcasts that arrive before then are ignored.
     */
    private NetworkStatusCallBack networkStatus;

    public interface NetworkStatusCallBack {
        void onNetworkStatus(int netStatus);
    }

    public void setNetworkStatus(NetworkStatusCallBack networkStatus) {
        this.networkStatus = networkStatus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (networkStatus != null) {
            // -1 is needed because getType() can itself be 0 (TYPE_MOBILE); a network that exists
            // but is not connected also counts as -1.
            networkStatus.onNetworkStatus(info != null && info.isConnected() ? info.getType() : -1);
        }
    }
}
