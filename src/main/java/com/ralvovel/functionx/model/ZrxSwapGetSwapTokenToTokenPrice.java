package com.ralvovel.functionx.model;

import java.io.Serializable;
import java.util.List;

/**
 * The swap service's price for selling one token for another: amounts in base units, the
 * contract that must be allowed to move the sold token, the gas estimate and the liquidity
 * sources with their shares. code 0 means success.
 */
public class ZrxSwapGetSwapTokenToTokenPrice implements Serializable {
    private int code;
    private String price;
    private String sellAmount;
    private String buyAmount;
    private String allowanceTarget;
    private String gas;
    private String gasPrice;
    private List<SourcesBean> sources;

    public int getCode() {
        return code;
    }

    public String getPrice() {
        return price;
    }

    public String getSellAmount() {
        return sellAmount;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public String getAllowanceTarget() {
        return allowanceTarget;
    }

    public String getGas() {
        return gas;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public List<SourcesBean> getSources() {
        return sources;
    }

    public static class SourcesBean implements Serializable {
        private String name;
        private String proportion;

        public String getName() {
            return name;
        }

        public String getProportion() {
            return proportion;
        }
    }
}
