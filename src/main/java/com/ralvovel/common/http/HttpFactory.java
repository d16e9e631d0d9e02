/*
 * Builds Retrofit service proxies: getRetrofitService reads the base URL from the interface's
 * ModuleBaseUrl annotation, createRetrofit pairs it with a fresh OkHttpClient carrying four
 * interceptors and 30-second timeouts, and Retrofit then creates the implementation. One shared
 * instance is created lazily and reached through getInstance, but it holds no state, so every
 * service lookup builds a new client and a new Retrofit.
 */
package com.ralvovel.common.http;

import com.ralvovel.common.http.interceptor.AddHeaderInterceptor;
import com.ralvovel.common.http.interceptor.EncryptionInterceptor;
import com.ralvovel.common.http.interceptor.GoogleAuthInterceptor;
import com.ralvovel.common.http.interceptor.SignInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class HttpFactory {
    private static HttpFactory mRetrofitHelper;

    /**
     * Checks for null once without the lock and again inside it, so threads racing on first use
     * still create only one instance under the class lock.
     */
    public static HttpFactory getInstance() {
        if (mRetrofitHelper == null) {
            synchronized (HttpFactory.class) {
                if (mRetrofitHelper == null) {
                    mRetrofitHelper = new HttpFactory();
                }
            }
        }
        return mRetrofitHelper;
    }

    private OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        //设置 Debug Log 模式
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Application interceptors run in the order they are added, so each request passes the
        // header, token, sign and encryption interceptors in that sequence.
        builder.addInterceptor(new AddHeaderInterceptor());
        builder.addInterceptor(new GoogleAuthInterceptor());//token拦截器
        builder.addInterceptor(new SignInterceptor());      //sign拦截器
        builder.addInterceptor(new EncryptionInterceptor());//加密拦截器

        builder.connectTimeout(30L, TimeUnit.SECONDS);//设置连接超时时间
        builder.writeTimeout(30L, TimeUnit.SECONDS);  //设置写入超时时间
        builder.readTimeout(30L, TimeUnit.SECONDS);   //设置读取数据超时时间
        return builder.build();
    }

    public Retrofit createRetrofit(String url) {
        // Retrofit asks converters in the order they are added, so the scalars factory handles
        // String and primitive bodies first and Gson takes every other type.
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }


    public <T> T getRetrofitService(Class<T> cls) {
        ModuleBaseUrl annotation = cls.getAnnotation(ModuleBaseUrl.class);
        // The interface must carry @ModuleBaseUrl; without it the annotation is null and calling
        // Url() throws NullPointerException.
        Retrofit retrofit = createRetrofit(annotation.Url());
        return retrofit.create(cls);
    }


}
