/*
 * Stand-in for the WalletConnect (v1) client library's pairing URI (com.zero.walletconnect), which
 * no registry here serves. It checks "wc:<topic>@<version>?bridge=<url>&key=<hex>" as a QR code
 * carries it.
 */
package com.zero.walletconnect.walletconnect;

import android.net.Uri;
import android.text.TextUtils;

public final class WalletConnectUri {

    private WalletConnectUri() {
    }

    /** Whether the text is a WalletConnect pairing URI with a topic, version, bridge and hex key. */
    public static boolean isValid(String text) {
        if (text == null || !text.startsWith("wc:")) {
            return false;
        }
        int at = text.indexOf('@');
        int query = text.indexOf('?');
        if (at <= 3 || query < at + 2) {
            return false;
        }
        Uri params = Uri.parse("wc://x" + text.substring(query));
        String bridge = params.getQueryParameter("bridge");
        String key = params.getQueryParameter("key");
        return !TextUtils.isEmpty(bridge) && !TextUtils.isEmpty(key) && key.matches("[0-9a-fA-F]+");
    }
}
