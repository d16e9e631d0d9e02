/*
 * Stand-in for the WalletConnect (v1) client library's pairing URI (com.zero.walletconnect), which
 * no registry here serves. It reads "wc:<topic>@<version>?bridge=<url>&key=<hex>" as a QR code
 * carries it.
 */
package com.zero.walletconnect.walletconnect;

import android.net.Uri;
import android.text.TextUtils;

public final class WalletConnectUri {

    private final String topic;
    private final String version;
    private final String bridge;
    private final String key;

    private WalletConnectUri(String topic, String version, String bridge, String key) {
        this.topic = topic;
        this.version = version;
        this.bridge = bridge;
        this.key = key;
    }

    /** The parsed URI, or null when the text is not a WalletConnect pairing URI. */
    public static WalletConnectUri fromString(String text) {
        if (text == null || !text.startsWith("wc:")) {
            return null;
        }
        int at = text.indexOf('@');
        int query = text.indexOf('?');
        if (at <= 3 || query < at) {
            return null;
        }
        Uri params = Uri.parse("wc://x" + text.substring(query));
        String bridge = params.getQueryParameter("bridge");
        String key = params.getQueryParameter("key");
        if (TextUtils.isEmpty(bridge) || TextUtils.isEmpty(key) || !key.matches("[0-9a-fA-F]+")) {
            return null;
        }
        return new WalletConnectUri(text.substring(3, at), text.substring(at + 1, query), bridge, key);
    }

    public static boolean isValid(String text) {
        return fromString(text) != null;
    }

    public String getTopic() {
        return topic;
    }

    public String getVersion() {
        return version;
    }

    public String getBridge() {
        return bridge;
    }

    public String getKey() {
        return key;
    }
}
