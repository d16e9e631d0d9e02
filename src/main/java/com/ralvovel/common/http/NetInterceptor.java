/*
 * Rewrites each request to carry a Connection: close header, asking both ends to close the
 * connection after the response instead of keeping it for reuse.
 */
package com.ralvovel.common.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request newRequest = originalRequest.newBuilder()
                .addHeader("Connection", "close")
                .build();
        return chain.proceed(newRequest);
    }
}
