package com.ralvovel.functionx.jsbridge.module;

import com.apkfuns.jsbridge.module.JsModule;

import io.functionx.Client;
import io.functionx.acc.AccKey;

import org.bitcoinj.core.ECKey;

import util.HexUtils;

@Deprecated
public class FunctionxModle extends JsModule {

    private String signFunctionX(String privateKey, String message) {
        ECKey ecKey = AccKey.fromPriKey(privateKey).ecKey();
        byte[] sign = Client.signMessage(HexUtils.toBytes(message), ecKey);
        return HexUtils.toHex(sign);
    }

    @Override
    public String getModuleName() {
        return "functionx";
    }
}
