/*
 * Read-only record of an amount moving away from a validator: the validator pair, a second
 * newValidator pair, the delegator address, amount with unit, completion data and the transaction
 * hash. Only getters exist, so unset strings are null and numbers 0.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

public class ValidatorUnbondModel implements Serializable {
    private String validatorName;
    private String validatorAddress;
    private String newValidatorName;
    private String newValidatorAddress;
    private String delegateAddress;
    private String amount;
    private String unit;
    /**
     * Int code whose values this class does not define; 0 when unset.
     */
    private int type;
    private long completionTime;
    /**
     * Kept apart from completionTime; this class derives neither from the other.
     */
    private String remainingDays;
    private String txHash;

    public String getValidatorName() {
        return validatorName;
    }

    public String getValidatorAddress() {
        return validatorAddress;
    }

    public String getNewValidatorName() {
        return newValidatorName;
    }

    public String getNewValidatorAddress() {
        return newValidatorAddress;
    }

    public String getDelegateAddress() {
        return delegateAddress;
    }

    public String getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }

    public int getType() {
        return type;
    }

    public long getCompletionTime() {
        return completionTime;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public String getTxHash() {
        return txHash;
    }
}
