package com.ralvovel.common.constants;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.script.Script;
import org.bitcoinj.script.ScriptBuilder;

public class BitcoinUtil {

    /**
     * Preference key of the chosen BitCoinType's type, an int in the default preferences file.
     */
    public static String SELECT_BTC_TYPE = "SELECT_BTC_TYPE";

    /**
     * 切换比特币地址类型
     */
    public static void changeBitcoinCoinType(int type) {
        PreferencesUtil.saveIntegerData(BaseApplication.getContext(), SELECT_BTC_TYPE, type);
    }

    /**
     * The stored type; BitCoinType.P2WPKH's when none is stored.
     */
    public static int getLocalBitcoinCoinType() {
        return PreferencesUtil.getIntegerData(BaseApplication.getContext(), SELECT_BTC_TYPE, BitCoinType.P2WPKH.getType());
    }

    /**
     * Purpose and coin levels of the stored type's derivation path: "44H/0H" for both BIP44 kinds,
     * "49H/0H" for BIP49 and "84H/0H" for BIP84.
     */
    public static String getLocalBitcoinDerivatinPathHead() {
        int type = getLocalBitcoinCoinType();
        if (type == BitCoinType.P2WPKH.getType()) {
            return "49H/0H";
        } else if (type == BitCoinType.P2SH.getType()) {
            return "84H/0H";
        }
        return "44H/0H";
    }

    /**
     * The pay-to-script-hash output script wrapping the key's P2WPKH script (BIP49). Its
     * getPubKeyHash() is the script hash that LegacyAddress.fromScriptHash turns into the address.
     */
    public static Script segWitOutputScript(ECKey key) {
        return ScriptBuilder.createP2SHOutputScript(ScriptBuilder.createP2WPKHOutputScript(key));
    }
}
