/*
 * A read-only holder of a delegation balance string; it has no setter.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

public class DelegateBalanceModel implements Serializable {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
