package com.ralvovel.functionx.model;

import com.ralvovel.functionx.enums.FeeState;

import java.math.BigDecimal;

/**
 * One fee choice of the fee screens: gas limit, gas price (and EIP-1559 priority price) in the
 * chain's smallest unit, and which preset (slow, normal, fast) it is.
 */
public class GasModel {
    private String gasLimit;
    private String gasPrice;
    private String gasPriorityPrice;
    private FeeState gasState;

    public String getGasLimit() {
        return gasLimit;
    }

    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public String getGasPriorityPrice() {
        return gasPriorityPrice;
    }

    public void setGasPriorityPrice(String gasPriorityPrice) {
        this.gasPriorityPrice = gasPriorityPrice;
    }

    public void setGasState(FeeState gasState) {
        this.gasState = gasState;
    }

    /**
     * The fee in the smallest unit: gas price times gas limit, e.g. 4000000000000 x 200000 =
     * "800000000000000000".
     */
    public String toFee() {
        return new BigDecimal(gasPrice).multiply(new BigDecimal(gasLimit)).toPlainString();
    }
}
