/*
 * Row of a validator list that is also Serializable. Name, address and status have no setters,
 * while rewards, delegation, coin, address and the notClick and end flags can be set after
 * creation. Serializing a row also serializes coinModel, addressModel and the reward list, so
 * those objects must be serializable too.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;

import java.io.Serializable;
import java.util.List;

public class ValidatorListModel implements Serializable {
    private String validatorName;
    private String validatorAddress;
    private int status;
    /**
     * Settable string, unlike status, so the shown rewards can be replaced on an existing row.
     */
    private String rewards;
    private String delegateAmount;
    private List<RewardAmountModel> delegateRewards;
    private CoinModel coinModel;
    private AddressModel addressModel;
    /**
     * Both flags start false until their setters are called.
     */
    private boolean notClick;
    private boolean end;

    public String getValidatorName() {
        return validatorName;
    }

    public String getValidatorAddress() {
        return validatorAddress;
    }

    public int getStatus() {
        return status;
    }

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    public String getDelegateAmount() {
        return delegateAmount;
    }

    public void setDelegateAmount(String delegateAmount) {
        this.delegateAmount = delegateAmount;
    }

    public List<RewardAmountModel> getDelegateRewards() {
        return delegateRewards;
    }

    public void setDelegateRewards(List<RewardAmountModel> delegateRewards) {
        // Stores the given list itself, not a copy.
        this.delegateRewards = delegateRewards;
    }

    public CoinModel getCoinModel() {
        return coinModel;
    }

    public void setCoinModel(CoinModel coinModel) {
        this.coinModel = coinModel;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public boolean isNotClick() {
        return notClick;
    }

    public void setNotClick(boolean notClick) {
        this.notClick = notClick;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
