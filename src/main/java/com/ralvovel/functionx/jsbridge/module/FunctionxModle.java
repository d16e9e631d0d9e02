/*
 * Registers a "functionx" script module; its one helper signs hex-encoded messages.
 */
package com.ralvovel.functionx.jsbridge.module;

import com.apkfuns.jsbridge.module.JsModule;

import io.functionx.Client;
import io.functionx.acc.AccKey;

import org.bitcoinj.core.ECKey;

import org.bouncycastle.util.encoders.Hex;

@Deprecated
public class FunctionxModle extends JsModule {

    /**
     * Builds an ECKey from the private key through AccKey, signs the hex-decoded message bytes
     * with Client.signMessage and returns the signature hex-encoded.
     */
    private String signFunctionX(String privateKey, String message) {
        ECKey ecKey = AccKey.fromPriKey(privateKey).ecKey();
        byte[] sign = Client.signMessage(Hex.decode(message), ecKey);
        return Hex.toHexString(sign);
    }

    @Override
    public String getModuleName() {
        return "functionx";
    }
}
