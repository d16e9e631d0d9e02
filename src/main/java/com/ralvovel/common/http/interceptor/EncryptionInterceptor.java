/*
 * Until NetworkConfigure holds a secret key, requests pass through untouched. Once it does, each
 * body is read out, sealed with EncryptUtils.encryptAES and wrapped in a small JSON object. A
 * reply flagged with the encrypt header has its data field opened with the same secret and is
 * handed on as a plain JSON body.
 */
package com.ralvovel.common.http.interceptor;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvovel.common.http.NetworkConfig;
import com.ralvovel.common.http.NetworkConfigure;
import com.ralvovel.common.http.encryption.EncryptUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Once a key exchange has given a secret key, sends the body as {"encNum", "data"} with data the
 * Base64 AES-GCM of the JSON, and opens replies marked with header "encrypt" the same way.
 */
public class EncryptionInterceptor implements Interceptor {
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        NetworkConfigure configure = NetworkConfig.getConfigure();
        String secret = configure.getSecretKey();
        // Before a key exchange has set a secret, and for requests without a body, nothing is
        // encrypted.
        if (TextUtils.isEmpty(secret) || request.body() == null) {
            return chain.proceed(request);
        }
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        JSONObject sealed = new JSONObject();
        sealed.put("encNum", configure.getEncNum());
        // encNum is sent beside the ciphertext so the server can pick the matching key; NO_WRAP
        // keeps the Base64 on one line inside the JSON string.
        sealed.put("data", Base64.encodeToString(EncryptUtils.encryptAES(buffer.readByteArray(), secret), Base64.NO_WRAP));
        // The rebuilt request is always sent as POST, with the wrapped body replacing the original
        // one.
        Response response = chain.proceed(request.newBuilder()
                .header("encrypt", "1")
                .post(RequestBody.create(sealed.toJSONString(), JSON_TYPE)).build());
        // Replies without the encrypt header are returned as they came.
        if (response.header("encrypt") == null || response.body() == null) {
            return response;
        }
        // string() consumes the body, so a new body must be built below.
        String data = JSON.parseObject(response.body().string()).getString("data");
        byte[] plain;
        try {
            plain = EncryptUtils.decryptAES(Base64.decode(data, Base64.NO_WRAP), secret);
        } catch (IllegalArgumentException e) {
            // Rethrown as IOException so a wrong key or altered reply fails the call through
            // OkHttp's normal error path.
            throw new IOException("reply could not be decrypted", e);
        }
        // Dropping the header stops later handling from treating the plaintext reply as encrypted.
        return response.newBuilder().removeHeader("encrypt")
                .body(ResponseBody.create(new String(plain, StandardCharsets.UTF_8), JSON_TYPE)).build();
    }
}
