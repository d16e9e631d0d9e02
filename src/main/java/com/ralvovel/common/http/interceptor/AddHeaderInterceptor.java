/*
 * Rewrites each outgoing request's scheme, host and port to the API host set in NetworkConfig,
 * keeping path and query. It then sets a deviceType header, plus userId and encNum when the
 * configure has them.
 */
package com.ralvovel.common.http.interceptor;

import android.text.TextUtils;

import com.ralvovel.common.http.NetworkConfig;
import com.ralvovel.common.http.NetworkConfigure;
import com.ralvovel.common.http.RequestHeaderParameters;
import com.ralvovel.common.http.RequestParameters;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points the request at the configured API host (scheme, host and port; the path stays) and adds
 * the device, user and key-number headers.
 */
public class AddHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // NetworkConfig.init must have run first; otherwise host is null and the next line throws
        // NullPointerException.
        HttpUrl host = NetworkConfig.getApiHost();
        // Only scheme, host and port come from the configured URL; the request's own path and
        // query are kept.
        HttpUrl url = request.url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();

        NetworkConfigure configure = NetworkConfig.getConfigure();
        RequestHeaderParameters headers = new RequestHeaderParameters();
        headers.addHeader("deviceType", RequestParameters.OS);
        // Null or empty values are left out rather than sent as empty headers.
        if (!TextUtils.isEmpty(configure.getUserId())) {
            headers.addHeader("userId", configure.getUserId());
        }
        if (!TextUtils.isEmpty(configure.getEncNum())) {
            headers.addHeader("encNum", configure.getEncNum());
        }
        Request.Builder builder = request.newBuilder().url(url);
        for (Map.Entry<String, String> header : headers.getParams().entrySet()) {
            // header() replaces any existing header of the same name instead of adding a second
            // one.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
