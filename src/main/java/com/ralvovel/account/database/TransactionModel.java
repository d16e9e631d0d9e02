/*
 * Serializable record of one transaction that keeps addresses, hash, block, fees, gas price, value
 * and nonce as strings, plus numeric state, type and time. It implements MultiItemEntity so a
 * multi-type list adapter can ask getItemType which row layout to use. The display-side extras
 * itemType, localAddressStyleModel and changeFees are not set by the full constructor and keep
 * their defaults until their setters run. getGasPrice substitutes "0" for a missing price, so
 * callers never get null or empty from it.
 */
package com.ralvovel.account.database;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.account.model.LocalAddressStyleModel;

import java.io.Serializable;

public class TransactionModel implements Serializable, MultiItemEntity{
    private static final long serialVersionUID = 6728043441359686322L;
    private Long id;
    private Long accountId;
    /**
     * Most fields are package-private, so code in this package can read them directly and bypass
     * getters such as getGasPrice and its "0" default.
     */
    String coinId;
    String chainType;
    String pageId;
    String from, to;
    boolean isContract;
    String data; //交易数据

    int state;
    int type;
    String hash;
    String block;
    String fees;
    String gasPrice;
    /**
     * A primitive long, so it reads 0 when never set, unlike the string fields, which read null.
     */
    long time;
    String value;
    String nonce;
    String tokenName;
    String contractAddress;
    String method;
    String methodId;
    /**
     * Not covered by the full constructor, so it stays false until setChangeFees is called.
     */
    boolean changeFees;

    LocalAddressStyleModel localAddressStyleModel;
    /**
     * Set by the full constructor, unlike localAddressStyleModel above, which only
     * setLocalAddressStyleModel assigns.
     */
    ExtendInfoModel extendInfoModel;
    /**
     * Returned by getItemType for the list adapter; it defaults to 0 and is changed only by
     * setItemType.
     */
    int itemType;

    public TransactionModel() {
    }

    /**
     * Takes every stored field except localAddressStyleModel, itemType and changeFees, which stay
     * null, 0 and false.
     */
    public TransactionModel(Long id, Long accountId, String coinId, String chainType,
            String pageId, String from, String to, boolean isContract, String data,
            int state, int type, String hash, String block, String fees, String gasPrice,
            long time, String value, String nonce, String tokenName,
            String contractAddress, String method, String methodId,
            ExtendInfoModel extendInfoModel) {
        this.id = id;
        this.accountId = accountId;
        this.coinId = coinId;
        this.chainType = chainType;
        this.pageId = pageId;
        this.from = from;
        this.to = to;
        this.isContract = isContract;
        this.data = data;
        this.state = state;
        this.type = type;
        this.hash = hash;
        this.block = block;
        this.fees = fees;
        this.gasPrice = gasPrice;
        this.time = time;
        this.value = value;
        this.nonce = nonce;
        this.tokenName = tokenName;
        this.contractAddress = contractAddress;
        this.method = method;
        this.methodId = methodId;
        this.extendInfoModel = extendInfoModel;
    }

    public Long getAccountId() {
        return this.accountId;
    }

    public String getBlock() {
        return this.block;
    }

    public String getChainType() {
        return this.chainType;
    }

    public String getCoinId() {
        return this.coinId;
    }

    public String getContractAddress() {
        return this.contractAddress;
    }

    public String getData() {
        return this.data;
    }

    public ExtendInfoModel getExtendInfoModel() {
        return extendInfoModel;
    }


    public String getFees() {
        return this.fees;
    }

    public String getFrom() {
        return this.from;
    }

    public String getGasPrice() {
        // A null or empty stored price is reported as "0" without changing the field, e.g.
        // gasPrice "" returns "0" and "20" returns "20"; after setGasPrice(null), getGasPrice
        // still gives "0".
        if (TextUtils.isEmpty(gasPrice)){
            return "0";
        }
        return gasPrice;
    }

    public String getHash() {
        return this.hash;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * getIsContract and isContract, like setIsContract and setContract, are duplicate accessors
     * over the same field.
     */
    public boolean getIsContract() {
        return this.isContract;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public LocalAddressStyleModel getLocalAddressStyleModel() {
        return localAddressStyleModel;
    }

    public String getMethod() {
        return method;
    }

    public String getMethodId() {
        return methodId;
    }

    public String getNonce() {
        return this.nonce;
    }

    public String getPageId() {
        return pageId;
    }

    public int getState() {
        return this.state;
    }

    public long getTime() {
        return this.time;
    }

    public String getTo() {
        return this.to;
    }

    public String getTokenName() {
        return this.tokenName;
    }

    public int getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }

    public boolean isChangeFees() {
        return changeFees;
    }

    public boolean isContract() {
        return isContract;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setChainType(String chainType) {
        this.chainType = chainType;
    }

    public void setChangeFees(boolean changeFees) {
        this.changeFees = changeFees;
    }

    public void setCoinId(String coinId) {
        this.coinId = coinId;
    }

    public void setContract(boolean contract) {
        isContract = contract;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setExtendInfoModel(ExtendInfoModel extendInfoModel) {
        this.extendInfoModel = extendInfoModel;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsContract(boolean isContract) {
        this.isContract = isContract;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLocalAddressStyleModel(LocalAddressStyleModel localAddressStyleModel) {
        this.localAddressStyleModel = localAddressStyleModel;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
