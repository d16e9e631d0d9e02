package com.ralvovel.core.ethereum.model;

import java.io.Serializable;

/**
 * A transaction fee as gas price and gas limit, both decimal strings in the smallest unit.
 */
public class Gas implements Serializable {

    private static final long serialVersionUID = 1L;

    private String gasPrice;
    private String gasLimit;

    public String getGasPrice() {
        return gasPrice;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public String getGasLimit() {
        return gasLimit;
    }

    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }
}
