/*
 * Holds one record in a transaction history list: hashes, addresses, amounts, fees, a block time,
 * method fields, NFT display fields, a validator pair, and a second set of values prefixed cross.
 * Every value is a string except the addressInfos list, the long blockDt and the int type. Each
 * getter returns its field untouched, except the contract address and cross transaction hash,
 * which turn null or empty into an empty string. Setters store values as given, with no parsing or
 * checks.
 */
package com.ralvovel.functionx.model;

import android.text.TextUtils;

import com.ralvovel.account.model.AddressInfoModel;

import java.util.List;

public class SearchRecordListV2 {

    /**
     * Its accessors are getAddressInfo and setAddressInfo in the singular, while the field itself
     * is named addressInfos.
     */
    List<AddressInfoModel> addressInfos;
    String amount;
    /**
     * Kept as a long while crossBlockDt is a String, so comparing or ordering the two needs a
     * conversion first.
     */
    long blockDt;
    String chainId;
    String content;
    String contractAddress;
    String crossAmount;
    String crossBlockDt;
    String crossBridgeFee;
    String crossChainId;
    String crossTransactionHash;
    String fee;
    String feeToken;
    String fromAddress;
    String id;
    String method;
    String methodId;
    String nftName;
    String nftSmallImage;
    String nftTokenId;
    String toAddress;
    String transactionHash;
    String unit;
    /**
     * The Src and Dst validator strings are independent; neither getter substitutes a value when
     * unset, unlike the contract address.
     */
    String validatorDst;
    String validatorSrc;
    /**
     * Defaults to 0 when never set.
     */
    int type;

    public List<AddressInfoModel> getAddressInfo() {
        return addressInfos;
    }

    public String getAmount() {
        return amount;
    }

    public long getBlockDt() {
        return blockDt;
    }

    public String getChainId() {
        return chainId;
    }

    public String getContent() {
        return content;
    }

    public String getContractAddress() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so callers can compare
        // or concatenate the result without a null check. A blank value such as " " is not empty
        // and is returned as is.
        if (TextUtils.isEmpty(contractAddress)) {
            return "";
        }
        return contractAddress;
    }

    public String getCrossAmount() {
        return crossAmount;
    }

    public String getCrossBlockDt() {
        return crossBlockDt;
    }

    public String getCrossBridgeFee() {
        return crossBridgeFee;
    }

    public String getCrossChainId() {
        return crossChainId;
    }

    public String getCrossTransactionHash() {
        // Same rule as getContractAddress: null and "" both come back as "", so callers cannot
        // tell an absent cross hash from an empty one.
        if (TextUtils.isEmpty(crossTransactionHash)) {
            return "";
        }
        return crossTransactionHash;
    }

    public String getFee() {
        return fee;
    }

    public String getFeeToken() {
        return feeToken;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public String getMethodId() {
        return methodId;
    }

    public String getNftName() {
        return nftName;
    }

    public String getNftSmallImage() {
        return nftSmallImage;
    }

    public String getNftTokenId() {
        return nftTokenId;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getTransactionHash() {
        return transactionHash;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getValidatorDst() {
        return validatorDst;
    }

    public String getValidatorSrc() {
        return validatorSrc;
    }

    public void setAddressInfo(List<AddressInfoModel> addressInfos) {
        this.addressInfos = addressInfos;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBlockDt(long blockDt) {
        this.blockDt = blockDt;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public void setCrossAmount(String crossAmount) {
        this.crossAmount = crossAmount;
    }

    public void setCrossBlockDt(String crossBlockDt) {
        this.crossBlockDt = crossBlockDt;
    }

    public void setCrossBridgeFee(String crossBridgeFee) {
        this.crossBridgeFee = crossBridgeFee;
    }

    public void setCrossChainId(String crossChainId) {
        this.crossChainId = crossChainId;
    }

    public void setCrossTransactionHash(String crossTransactionHash) {
        this.crossTransactionHash = crossTransactionHash;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFeeToken(String feeToken) {
        this.feeToken = feeToken;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public void setNftName(String nftName) {
        this.nftName = nftName;
    }

    public void setNftSmallImage(String nftSmallImage) {
        this.nftSmallImage = nftSmallImage;
    }

    public void setNftTokenId(String nftTokenId) {
        this.nftTokenId = nftTokenId;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public void setTransactionHash(String transactionHash) {
        this.transactionHash = transactionHash;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValidatorDst(String validatorDst) {
        this.validatorDst = validatorDst;
    }

    public void setValidatorSrc(String validatorSrc) {
        this.validatorSrc = validatorSrc;
    }
}
