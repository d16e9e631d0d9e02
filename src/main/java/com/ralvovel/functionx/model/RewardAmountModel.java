/*
 * One reward entry: an amount string and its unit. TransactionShowData holds a list of these as
 * delegateRewards.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

public class RewardAmountModel implements Serializable {
    private String amount;
    private String unit;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
