/*
 * Builds a standalone OkHttpClient whose TLS uses the platform's default trust store, with retries
 * on connection failure, a network interceptor that adds a Connection: close header, and 30-second
 * limits on connect, write, read and the whole call. Each call creates a new client, and any setup
 * exception is rethrown unchecked.
 */
package com.ralvovel.common.http;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpClientConfig {
    public static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder;
        try {
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the system's default trusted
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            //设置失败自动重连
            builder.retryOnConnectionFailure(true);
            // As a network interceptor it runs once per actual network request, including retries
            // and redirects.
            builder.addNetworkInterceptor(new NetInterceptor());
            //设置 超时
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            // Unlike the three limits above, callTimeout bounds the entire call, retries and
            // redirects included.
            builder.callTimeout(30, TimeUnit.SECONDS);

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            //设置 Debug Log 模式
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
