/*
 * Serializable bag of display values filled through setters; each kind of transaction sets only
 * the fields it shows. Amounts come in two forms: amount and fxFee as AmountModel, fee and
 * currentAmount as strings. getToServiceChainType is the only derived value; it maps toChainType
 * through ServiceChainType.getChainType.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.CoinNftModel;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.model.AmountModel;

import java.io.Serializable;
import java.util.List;

/**
 * What a transaction screen shows before it is sent: from, to, amount, fees and the extras that
 * some kinds carry (NFT, rewards, deposit rate, cross-chain target).
 */
public class TransactionShowData implements Serializable {
    private String fromAddress;
    private String toAddress;
    private AmountModel amount;
    private AmountModel fxFee;
    /**
     * A plain string kept apart from fxFee; nothing here keeps the two consistent or picks between
     * them.
     */
    private String fee;
    private CoinNftModel nftModel;
    /** The cross-chain target network; -1 (none) for a transfer on its own chain. */
    private int toChainType = -1;
    private boolean settingFee;
    private String currentAmount;
    private String toName;
    /**
     * Null until set, so readers must check before iterating.
     */
    private List<RewardAmountModel> delegateRewards;
    private String liquidityRate;
    private String saveAddress;
    private String contract;

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public AmountModel getAmount() {
        return amount;
    }

    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    public AmountModel getFxFee() {
        return fxFee;
    }

    public void setFxFee(AmountModel fxFee) {
        this.fxFee = fxFee;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public CoinNftModel getNftModel() {
        return nftModel;
    }

    public void setNftModel(CoinNftModel nftModel) {
        this.nftModel = nftModel;
    }

    public int getToChainType() {
        return toChainType;
    }

    /**
     * Passing -1 restores the no-cross-chain state the field starts with.
     */
    public void setToChainType(int toChainType) {
        this.toChainType = toChainType;
    }

    public boolean isSettingFee() {
        return settingFee;
    }

    public void setSettingFee(boolean settingFee) {
        this.settingFee = settingFee;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(String currentAmount) {
        this.currentAmount = currentAmount;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public List<RewardAmountModel> getDelegateRewards() {
        return delegateRewards;
    }

    public void setDelegateRewards(List<RewardAmountModel> delegateRewards) {
        this.delegateRewards = delegateRewards;
    }

    public String getLiquidityRate() {
        return liquidityRate;
    }

    public void setLiquidityRate(String liquidityRate) {
        this.liquidityRate = liquidityRate;
    }

    public String getSaveAddress() {
        return saveAddress;
    }

    public void setSaveAddress(String saveAddress) {
        this.saveAddress = saveAddress;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    /**
     * Worked out anew on each call from toChainType, so it follows the latest setToChainType. What
     * it returns for -1 depends on ServiceChainType.getChainType.
     */
    public ServiceChainType getToServiceChainType() {
        return ServiceChainType.getChainType(toChainType);
    }
}
