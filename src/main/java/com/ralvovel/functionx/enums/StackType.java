package com.ralvovel.functionx.enums;

import com.ralvovel.functionx.R;

/**
 * What a staking screen does with the stake: add to it, take it back, or collect the reward.
 * strId is the screen's title.
 */
public enum StackType {
    STACK(R.string.fx_staking_stake),
    REDEEM(R.string.fx_staking_redeem),
    CLAIM(R.string.fx_staking_claim);

    private final int strId;

    StackType(int strId) {
        this.strId = strId;
    }

    public int getStrId() {
        return strId;
    }
}
