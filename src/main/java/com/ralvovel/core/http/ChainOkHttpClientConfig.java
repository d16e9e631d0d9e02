/*
 * Builds a fresh OkHttpClient on every call. Server certificates are checked against the
 * platform's default trust store, connects time out after 20 seconds, and a logging interceptor
 * prints request and response bodies. Any exception raised while setting up TLS is rethrown
 * wrapped in a RuntimeException, so callers need no try block.
 */
package com.ralvovel.core.http;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

public class ChainOkHttpClientConfig {
    public static OkHttpClient getOkHttpClient() {
        try {
            // Validate server certificates against the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the JVM's default set of trusted
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            // Only the first manager is used; if it is not an X509TrustManager, the cast throws
            // and the catch below wraps the error.
            final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{ trustManager }, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp takes the matching trust manager together with the socket factory.
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            builder.connectTimeout(20, TimeUnit.SECONDS);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
            OkHttpClient okHttpClient = builder.build();
            return okHttpClient;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
