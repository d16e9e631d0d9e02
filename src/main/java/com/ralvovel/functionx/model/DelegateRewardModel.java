/*
 * A read-only holder of a delegation reward amount string; it declares no setter.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

public class DelegateRewardModel implements Serializable {
    private String rewardAmount;

    public String getRewardAmount() {
        return rewardAmount;
    }
}
