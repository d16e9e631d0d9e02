/*
 * Read-only description of a single validator for a detail view: identity, status, stake and
 * share, commission settings and the viewer's own delegation with its rewards. Only getters exist,
 * so a plain new instance has every String null, status and lastCommissionChange 0 and
 * delegateRewards null. Amounts, rates and percentages are all kept as strings, so readers parse
 * them. It does not implement Serializable, unlike ValidatorListModel.
 */
package com.ralvovel.functionx.model;

import java.util.List;

public class ValidatorInfoModel {
    private String validatorName;
    private String validatorAddress;
    /**
     * Plain int code; ValidatorTextView.setState shows only 1 as active.
     */
    private int status;
    private String description;
    private String webSite;
    private String totalDelegate;
    private String votingPowerPercent;
    private String rewards;
    private String selfDelegate;
    private String selfDelegatePercent;
    private String validatorSince;
    private String uptime;
    private String currentCommissionRate;
    private String commissionMaxRate;
    private String maxDailyCommissionChange;
    /**
     * The one timestamp-like field kept as a long, not a string; 0 when unset.
     */
    private long lastCommissionChange;
    private String delegateAmount;
    /**
     * Null when unset; the getter hands out this same list, so a caller's changes show here.
     */
    private List<RewardAmountModel> delegateRewards;

    public String getValidatorName() {
        return validatorName;
    }

    public String getValidatorAddress() {
        return validatorAddress;
    }

    public int getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public String getWebSite() {
        return webSite;
    }

    public String getTotalDelegate() {
        return totalDelegate;
    }

    public String getVotingPowerPercent() {
        return votingPowerPercent;
    }

    public String getRewards() {
        return rewards;
    }

    public String getSelfDelegate() {
        return selfDelegate;
    }

    public String getSelfDelegatePercent() {
        return selfDelegatePercent;
    }

    public String getValidatorSince() {
        return validatorSince;
    }

    public String getUptime() {
        return uptime;
    }

    public String getCurrentCommissionRate() {
        return currentCommissionRate;
    }

    public String getCommissionMaxRate() {
        return commissionMaxRate;
    }

    public String getMaxDailyCommissionChange() {
        return maxDailyCommissionChange;
    }

    public long getLastCommissionChange() {
        return lastCommissionChange;
    }

    public String getDelegateAmount() {
        return delegateAmount;
    }

    public List<RewardAmountModel> getDelegateRewards() {
        return delegateRewards;
    }
}
