/*
 * Describes one stored address of a wallet account. It holds the owning ids, the address, chain
 * type, derivation path and index, cached digital and legal balances, usage ordering values,
 * subscription and added flags, an optional Tron account snapshot and validator node details. Some
 * getters replace missing values with defaults, so coinSingleId and chanType read as -1 and
 * accountTron as an empty model instead of null. It is Serializable with a fixed serialVersionUID.
 */
package com.ralvovel.account.database;

import com.ralvovel.account.model.AccountTronModel;

import java.io.Serializable;

public class AddressModel implements Serializable {
    String nodeValidatorPublicKey;
    String nodeValidatorderivationPath;
    String validatorAddress;
    private String remark;
    /**
     * Sets the persisted fields in one call. Remark, the validator details, legalBalance and
     * isAdded keep their defaults and are set separately.
     */
    public AddressModel(Long id, Long accountId, Long coinAccountId, Long coinSingleId, String address, Integer chanType, String derivationPath, String digitalBalance, int index, long lastUseTime, long useIndex, boolean isSubscribe, AccountTronModel accountTron) {
        this.id = id;
        this.accountId = accountId;
        this.coinAccountId = coinAccountId;
        this.coinSingleId = coinSingleId;
        this.address = address;
        this.chanType = chanType;
        this.derivationPath = derivationPath;
        this.digitalBalance = digitalBalance;
        this.index = index;
        this.lastUseTime = lastUseTime;
        this.useIndex = useIndex;
        this.isSubscribe = isSubscribe;
        this.accountTron = accountTron;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6533876641107171080L;
    private Long id;

    /**
     * Leaves every field at its default, so index stays -1 and the object references stay null.
     */
    public AddressModel() {

    }

    private Long accountId;
    private Long coinAccountId;
    private Long coinSingleId;

    String address;
    private AccountTronModel accountTron;
    Integer chanType;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Deprecated
    public void setCoinAccountId(Long coinAccountId) {
        this.coinAccountId = coinAccountId;
    }
    @Deprecated
    public Long getCoinAccountId() {
        return coinAccountId;
    }

    public Long getCoinSingleId() {
        // A null coinSingleId reads as -1. The setter still stores null, so getter and field can
        // differ.
        return coinSingleId == null ? -1 : coinSingleId;
    }

    public void setCoinSingleId(Long coinSingleId) {
        this.coinSingleId = coinSingleId;
    }

    public String getValidatorAddress() {
        return validatorAddress;
    }

    public void setValidatorAddress(String validatorAddress) {
        this.validatorAddress = validatorAddress;
    }

    public String getNodeValidatorPublicKey() {
        return nodeValidatorPublicKey;
    }

    public void setNodeValidatorPublicKey(String nodeValidatorPublicKey) {
        this.nodeValidatorPublicKey = nodeValidatorPublicKey;
    }

    public String getNodeValidatorderivationPath() {
        return nodeValidatorderivationPath;
    }

    public void setNodeValidatorderivationPath(String nodeValidatorderivationPath) {
        this.nodeValidatorderivationPath = nodeValidatorderivationPath;
    }

    public AccountTronModel getAccountTron() {
        // When no snapshot is set, this returns a new empty AccountTronModel that is not kept.
        // Changes to it are lost unless passed to setAccountTron.
        return accountTron == null ? new AccountTronModel() : accountTron;
    }

    public void setAccountTron(AccountTronModel accountTron) {
        this.accountTron = accountTron;
    }

    public Integer getChanType() {
        // A null chanType reads as -1, so callers can compare it without unboxing null.
        return chanType == null ? -1 : chanType;
    }

    public void setChanType(Integer chanType) {
        this.chanType = chanType;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id){
        this.id = id;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public String getDerivationPath() {
        return derivationPath;
    }

    public void setDerivationPath(String derivationPath) {
        this.derivationPath = derivationPath;
    }




    String derivationPath;
    private String digitalBalance;
    /**
     * Stays -1 until an index is assigned. The full constructor overwrites it.
     */
    private int index = -1;
    private long lastUseTime;
    private long useIndex;
    private boolean isSubscribe;

    /**
     * Not set by either constructor. It changes only through setAdded.
     */
    private boolean isAdded;


    public String getLegalBalance() {
        return legalBalance;
    }

    public void setLegalBalance(String legalBalance) {
        this.legalBalance = legalBalance;
    }

    /**
     * Filled only through setLegalBalance. Neither constructor touches it.
     */
    private String legalBalance;

    public String getDigitalBalance() {
        return digitalBalance;
    }

    public void setDigitalBalance(String digitalBalance) {
        this.digitalBalance = digitalBalance;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    /**
     * isSubscribe and getIsSubscribe read the same field, as setSubscribe and setIsSubscribe both
     * write it.
     */
    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }


    public long getLastUseTime() {
        return lastUseTime;
    }

    public void setLastUseTime(long lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    public long getUseIndex() {
        return useIndex;
    }

    public void setUseIndex(long useIndex) {
        this.useIndex = useIndex;
    }

    public boolean getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        // Lists most fields, but coinSingleId, chanType, accountTron and remark do not appear in
        // the output.
        return "AddressModel{" +
                "id=" + id +
                ", accountId=" + accountId +
                ", coinAccountId=" + coinAccountId +
                ", address='" + address + '\'' +
                ", derivationPath='" + derivationPath + '\'' +
                ", validatorAddress='" + validatorAddress + '\'' +
                ", nodeValidatorPublicKey='" + nodeValidatorPublicKey + '\'' +
                ", nodeValidatorderivationPath='" + nodeValidatorderivationPath + '\'' +
                ", digitalBalance='" + digitalBalance + '\'' +
                ", index=" + index +
                ", lastUseTime=" + lastUseTime +
                ", useIndex=" + useIndex +
                ", isAdded=" + isAdded +
                ", isSubscribe=" + isSubscribe +
                ", legalBalance='" + legalBalance + '\'' +
                '}';
    }
}
