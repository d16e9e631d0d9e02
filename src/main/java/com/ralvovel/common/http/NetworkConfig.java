package com.ralvovel.common.http;

import okhttp3.HttpUrl;

/**
 * Holds what the app hands to this package: its NetworkConfigure and the API host that every
 * service base URL is pointed at.
 */
public class NetworkConfig {
    private static NetworkConfigure configure;
    private static HttpUrl apiHost;

    public static void init(NetworkConfigure networkConfigure, String host) {
        configure = networkConfigure;
        apiHost = HttpUrl.get(host);
    }

    public static NetworkConfigure getConfigure() {
        return configure;
    }

    public static HttpUrl getApiHost() {
        return apiHost;
    }
}
