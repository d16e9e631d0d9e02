/*
 * Holds one fee estimate as four long counters and a new-account flag. Nothing computes or checks
 * them, so each value is whatever a caller last set, and an unset field reads as 0 or false.
 */
package com.ralvovel.core.model;

import java.io.Serializable;

public class TronFee implements Serializable {
    /**
     * Fixed stream id, so Java serialization still accepts older streams after fields are added.
     */
    private static final long serialVersionUID = -4696405761705308754L;

    /***
     bandwidth 带宽
     energy 能量
     fee 费用
     gasPrice 燃烧的trx
     newAccount 账户是否激活
     */
     long fee = 0;
     long bandwidth = 0;
     long energy = 0;
     long gasPrice = 0;
     boolean newAccount = false;



    public long getBandwidth() {
        return bandwidth;
    }

    public long getEnergy() {
        return energy;
    }

    public long getFee() {
        return fee;
    }

    public long getGasPrice() {
        return gasPrice;
    }

    public boolean isNewAccount() {
        return newAccount;
    }


    public void setBandwidth(long bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setEnergy(long energy) {
        this.energy = energy;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public void setGasPrice(long gasPrice) {
        this.gasPrice = gasPrice;
    }

    public void setNewAccount(boolean newAccount) {
        this.newAccount = newAccount;
    }
}
