/*
 * A serializable record of one NFT held at an account address: contract address, token id, name,
 * value, count and block height. Two getters reach outside the object through the WalletDaoManager
 * singleton. getNftCacheModel finds cached NFT data by contractAddress and tokenId. getRemark
 * reads the remark cached for address. Everything else is plain field access.
 */
package com.ralvovel.account.database;

import com.ralvovel.account.WalletDaoManager;

import java.io.Serializable;

public class CoinNftModel implements Serializable {
    private static final long serialVersionUID = -4904606504539969859L;
    private Long id;
    private Long accountId;
    private String address;
    private int chanType;
    private String nftId;
    private String contractAddress;
    private String tokenId;
    private String name;
    /**
     * "1" and "0" are defaults for the no-arg constructor. The full constructor overwrites both,
     * including with null if null is passed.
     */
    private String value = "1";
    /**
     * Not a parameter of the full constructor, so it stays 0 until setNum is called.
     */
    private int num;
    private String blockHeight = "0";

    public CoinNftModel() {
    }

    /**
     * Assigns every field except num.
     */
    public CoinNftModel(Long id, Long accountId, String address, int chanType,
            String nftId, String contractAddress, String tokenId, String name,
            String value, String blockHeight) {
        this.id = id;
        this.accountId = accountId;
        this.address = address;
        this.chanType = chanType;
        this.nftId = nftId;
        this.contractAddress = contractAddress;
        this.tokenId = tokenId;
        this.name = name;
        this.value = value;
        this.blockHeight = blockHeight;
    }

    public Long getAccountId() {
        return this.accountId;
    }

    public String getAddress() {
        return this.address;
    }

    public String getBlockHeight() {
        return this.blockHeight;
    }

    public int getChanType() {
        return this.chanType;
    }

    public String getContractAddress() {
        return this.contractAddress;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public CoinNftCacheModel getNftCacheModel() {
        // Both keys are read at call time, so changing contractAddress or tokenId later changes
        // which cached entry is returned.
        return WalletDaoManager.getInstance().getCoinCacheNftModel(contractAddress, tokenId);
    }

    public String getNftId() {
        return this.nftId;
    }

    public int getNum() {
        return this.num;
    }

    public String getRemark() {
        // A missing cached remark for this address gives "" instead of null.
        Remark remark = WalletDaoManager.getInstance().getRemarkFromCache(address);
        if (remark == null) {
            return "";
        }
        return remark.getRemark();
    }

    public String getTokenId() {
        return this.tokenId;
    }

    public String getValue() {
        return this.value;

    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBlockHeight(String blockHeight) {
        this.blockHeight = blockHeight;
    }

    public void setChanType(int chanType) {
        this.chanType = chanType;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNftId(String nftId) {
        this.nftId = nftId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
