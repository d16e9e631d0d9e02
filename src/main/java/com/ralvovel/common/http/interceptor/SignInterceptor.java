/*
 * Reads a request's JSON body into a map, has ParamSigner reduce it to bytes, and HMACs those with
 * the sign secret from NetworkConfig. The result is added as a sign header, and the body itself is
 * sent unchanged.
 */
package com.ralvovel.common.http.interceptor;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.ralvovel.common.http.NetworkConfig;

import app.helper.ParamSigner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Signs a JSON body: header "sign" is Base64 HMAC-SHA256, keyed with the sign secret, of
 * ParamSigner's hash of the body's parameters. Requests without a body go unsigned.
 */
public class SignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        // A body of known zero length is skipped; an unknown length (-1) is still read and signed.
        if (body == null || body.contentLength() == 0) {
            return chain.proceed(request);
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        // The body must parse as a JSON object for this map to be built.
        Map<String, Object> params = JSON.parseObject(buffer.readUtf8());
        String sign = sign(ParamSigner.signParams(params), NetworkConfig.getConfigure().getSignSecret());
        // Only the header changes; the same body object is sent on.
        return chain.proceed(request.newBuilder().header("sign", sign).build());
    }

    public static String sign(byte[] hash, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // The secret's UTF-8 bytes are the HMAC key; a null secret throws
            // NullPointerException.
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            // NO_WRAP keeps the 44-character Base64 of the 32-byte MAC free of line breaks, as a
            // header value needs.
            return Base64.encodeToString(mac.doFinal(hash), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
