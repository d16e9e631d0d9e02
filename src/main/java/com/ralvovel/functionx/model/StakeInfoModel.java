package com.ralvovel.functionx.model;

import com.ralvovel.account.database.CoinModel;

import java.io.Serializable;

/**
 * One address's stake in one staking contract: the staked coin, the address, the contract, the
 * address's wallet balance of the coin and its StakeModel (present from the start, filled by the
 * chain reads).
 */
public class StakeInfoModel implements Serializable {
    private CoinModel coinModel;
    private StakeModel stakeModel = new StakeModel();
    private String fromAddress;
    private String stakeContract;
    private String balance;

    public CoinModel getCoinModel() {
        return coinModel;
    }

    public void setCoinModel(CoinModel coinModel) {
        this.coinModel = coinModel;
    }

    public StakeModel getStakeModel() {
        return stakeModel;
    }

    public void setStakeModel(StakeModel stakeModel) {
        this.stakeModel = stakeModel;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getStakeContract() {
        return stakeContract;
    }

    public void setStakeContract(String stakeContract) {
        this.stakeContract = stakeContract;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
