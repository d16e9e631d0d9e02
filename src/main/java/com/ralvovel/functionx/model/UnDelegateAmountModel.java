/*
 * Serializable holder of one delegate amount string, which no code here sets.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

public class UnDelegateAmountModel implements Serializable {
    private String delegateAmount;

    public String getDelegateAmount() {
        return delegateAmount;
    }
}
