/*
 * A plain Serializable bean of fourteen long counters with a getter and setter for each. No value
 * is computed or checked here: available, used and limit figures are stored independently, and
 * each defaults to 0 when no value has been set.
 */
package com.ralvovel.account.model;

import java.io.Serializable;

/**
 * Tron bandwidth and energy of an address, in the node's units (sun for balances), kept as JSON
 * in ADDRESS_MODEL.ACCOUNT_TRON.
 */
public class AccountTronModel implements Serializable {
    /**
     * Keeping this value fixed keeps earlier serialized forms readable after fields are added;
     * fields missing from old data read as 0.
     */
    private static final long serialVersionUID = 1L;
    private long bandWithFreeLimit;
    private long bandWithNetLimit;
    private long bandWithUsed;
    private long bandWithTotalLimit;
    /**
     * This is not derived from bandWithTotalLimit and bandWithUsed; whoever fills the model must
     * keep them consistent.
     */
    private long bandWithAvailable;
    private long frozenBalance;
    private long energyLimit;
    private long energyUsed;
    /**
     * Like bandWithAvailable, this is stored as given and is not computed from energyLimit minus
     * energyUsed.
     */
    private long energyAvailable;
    private long availableBalance;
    /**
     * The four network totals that follow describe the whole chain rather than this address; they
     * share this model so that per-address shares can be worked out from them.
     */
    private long totalNetWeight;
    private long totalNetLimit;
    private long totalEnergyWeight;
    private long totalEnergyLimit;

    public long getBandWithFreeLimit() {
        return bandWithFreeLimit;
    }

    /**
     * The setters accept any long, including negative values.
     */
    public void setBandWithFreeLimit(long bandWithFreeLimit) {
        this.bandWithFreeLimit = bandWithFreeLimit;
    }

    public long getBandWithNetLimit() {
        return bandWithNetLimit;
    }

    public void setBandWithNetLimit(long bandWithNetLimit) {
        this.bandWithNetLimit = bandWithNetLimit;
    }

    public long getBandWithUsed() {
        return bandWithUsed;
    }

    public void setBandWithUsed(long bandWithUsed) {
        this.bandWithUsed = bandWithUsed;
    }

    public long getBandWithTotalLimit() {
        return bandWithTotalLimit;
    }

    public void setBandWithTotalLimit(long bandWithTotalLimit) {
        this.bandWithTotalLimit = bandWithTotalLimit;
    }

    public long getBandWithAvailable() {
        return bandWithAvailable;
    }

    public void setBandWithAvailable(long bandWithAvailable) {
        this.bandWithAvailable = bandWithAvailable;
    }

    public long getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(long frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public long getEnergyLimit() {
        return energyLimit;
    }

    public void setEnergyLimit(long energyLimit) {
        this.energyLimit = energyLimit;
    }

    public long getEnergyUsed() {
        return energyUsed;
    }

    public void setEnergyUsed(long energyUsed) {
        this.energyUsed = energyUsed;
    }

    public long getEnergyAvailable() {
        return energyAvailable;
    }

    public void setEnergyAvailable(long energyAvailable) {
        this.energyAvailable = energyAvailable;
    }

    public long getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(long availableBalance) {
        this.availableBalance = availableBalance;
    }

    public long getTotalNetWeight() {
        return totalNetWeight;
    }

    public void setTotalNetWeight(long totalNetWeight) {
        this.totalNetWeight = totalNetWeight;
    }

    public long getTotalNetLimit() {
        return totalNetLimit;
    }

    public void setTotalNetLimit(long totalNetLimit) {
        this.totalNetLimit = totalNetLimit;
    }

    public long getTotalEnergyWeight() {
        return totalEnergyWeight;
    }

    public void setTotalEnergyWeight(long totalEnergyWeight) {
        this.totalEnergyWeight = totalEnergyWeight;
    }

    public long getTotalEnergyLimit() {
        return totalEnergyLimit;
    }

    public void setTotalEnergyLimit(long totalEnergyLimit) {
        this.totalEnergyLimit = totalEnergyLimit;
    }
}
