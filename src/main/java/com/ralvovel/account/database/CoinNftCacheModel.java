/*
 * A serializable record of cached NFT data for one contract and token pair within an account:
 * name, file links, block height and a numeric file type. getType turns the stored int into an
 * NftType through NftType.getNftType. getSmallImage falls back to file when no small image is
 * stored. Apart from those two, the accessors read and write fields directly.
 */
package com.ralvovel.account.database;

import android.text.TextUtils;

import com.ralvovel.account.enums.NftType;

import java.io.Serializable;

public class CoinNftCacheModel implements Serializable {
    /**
     * Fixed serialization id, so stored or passed instances stay readable while the field layout
     * is compatible.
     */
    private static final long serialVersionUID = 8832248065716182060L;
    private Long id;
    private Long accountId;
    private String contractAddress;
    private String tokenId;
    private String name;
    private String file;
    private String originalFile;
    private String blockHeight;
    private String nftId;
    private String smallImage;
    /**
     * Default for the no-arg constructor only; the full constructor overwrites it. getType maps
     * this int to an NftType.
     */
    private int fileType = 3;

    public CoinNftCacheModel() {
    }

    /**
     * Assigns every field, including fileType, so the default of 3 does not apply here.
     */
    public CoinNftCacheModel(Long id, Long accountId, String contractAddress, String tokenId, String name, String file, String originalFile, String blockHeight, String nftId, String smallImage, int fileType) {
        this.id = id;
        this.accountId = accountId;
        this.contractAddress = contractAddress;
        this.tokenId = tokenId;
        this.name = name;
        this.file = file;
        this.originalFile = originalFile;
        this.blockHeight = blockHeight;
        this.nftId = nftId;
        this.smallImage = smallImage;
        this.fileType = fileType;
    }

    public Long getAccountId() {
        return accountId;
    }

    public String getBlockHeight() {
        return blockHeight;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public String getFile() {
        return file;
    }

    public int getFileType() {
        return fileType;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNftId() {
        return nftId;
    }

    public String getOriginalFile() {
        return originalFile;
    }

    public String getSmallImage() {
        // A null or empty smallImage yields file instead, which can itself be null. Example:
        // smallImage "" and file "a.png" return "a.png".
        if (TextUtils.isEmpty(smallImage)) {
            return file;
        }
        return smallImage;
    }

    public String getTokenId() {
        return tokenId;
    }

    public NftType getType() {
        // The enum is computed on each call from the current fileType, so setFileType changes it
        // immediately.
        return NftType.getNftType(fileType);
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setBlockHeight(String blockHeight) {
        this.blockHeight = blockHeight;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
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

    public void setOriginalFile(String originalFile) {
        this.originalFile = originalFile;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
