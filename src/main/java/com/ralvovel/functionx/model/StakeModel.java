package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * A staker's position in one staking contract, in the token's smallest unit: stacked is the staked
 * amount, unLocked the reward that can be claimed, locked the reward not yet released. symbol is
 * the staked coin's.
 */
public class StakeModel implements Serializable {
    private String stacked;
    private String locked;
    private String unLocked;
    private String symbol;

    public String getStacked() {
        return stacked;
    }

    public void setStacked(String stacked) {
        this.stacked = stacked;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getUnLocked() {
        return unLocked;
    }

    public void setUnLocked(String unLocked) {
        this.unLocked = unLocked;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
