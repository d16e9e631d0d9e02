/*
 * Saves a path template in shared preferences and maps the saved template to a type code.
 * changeEtherscanPath writes it under a fixed file and key. getEtherscanPath falls back to the
 * first template when nothing is saved, so getEtherscanPathType returns "0" by default.
 */
package com.ralvovel.common.constants;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;

public class EtherscanUtils {

    public static String IMPORT_PATH_WALLET = "importPathWallet";
    public static String SELECT_ETH_TYPE = "SELECT_ETH_TYPE";

    /**
     * 切换以太坊路径
     *
     * @param ETH
     */
   public static void changeEtherscanPath(String ETH) {
        PreferencesUtil.saveStringData(BaseApplication.getContext(), IMPORT_PATH_WALLET, SELECT_ETH_TYPE, ETH);
    }

    /**
     * 以太坊路径
     */
    public static String getEtherscanPath() {
        return PreferencesUtil.getStringData(BaseApplication.getContext(), IMPORT_PATH_WALLET, SELECT_ETH_TYPE, "44H/%sH/0H/0/%s");
    }

    /**
     * 以太坊路径类型：0、1、2
     */
    public static String getEtherscanPathType() {
        String PathType;
        String etherscan = getEtherscanPath();
        // Only these two exact templates are recognised, and any other saved string yields "1".
        if (etherscan.equals("44H/%sH/0H/0/%s")) {
            PathType = "0";
        } else if (etherscan.equals("44H/%sH/%sH/0/0")) {
            PathType = "2";
        } else {
            PathType = "1";
        }
        return PathType;
    }
}
