package com.ralvovel.common.http.interceptor;

import com.ralvovel.common.http.NetworkConfig;
import com.ralvovel.common.http.NetworkConfigure;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows each reply to the app's NetworkConfigure.filter; a reply the app claims (one asking for
 * Google verification) ends the call with an error naming the verification URL.
 */
public class GoogleAuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        NetworkConfigure configure = NetworkConfig.getConfigure();
        if (configure.filter(request, response)) {
            response.close();
            throw new IOException("Google verification required: " + configure.getGoogleAuthUrl());
        }
        return response;
    }
}
