/*
 * Bundles the fields of one push message, from type and chain through symbol and NFT details, as
 * public fields plus accessors. Most getters return their field unchanged; getAddress,
 * getContractAddress and getType turn an unset value into an empty string, and getAddress also
 * rewrites the address into checksum form via web3j. Because the fields are public, code reading
 * them directly skips that normalisation.
 */
package com.ralvovel.account.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.web3j.crypto.Keys;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; changing its
 * members changes that id, and instances serialized beforehand can no longer be read back.
 */
public class PushModel implements Serializable {
    public String type;
    public String chain;
    public String content;
    public String url;
    public String tips;
    public long timestamp;
    public String address;
    public String currencyId;
    public String messageId;
    public String symbol;
    public String symbolId;
    public String contractAddress;
    public String nftTokenId;
    public String nftName;
    public String nftSmallImage;

    public String getAddress() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either yields ""
        // instead of null. For a non-empty value, Keys.toChecksumAddress drops any 0x prefix,
        // hashes the lowercase hex and returns it with 0x and mixed-case letters; the stored field
        // is not changed.
        if (TextUtils.isEmpty(address)) {
            return "";
        } else {
            return Keys.toChecksumAddress(address);
        }
    }

    public String getChain() {
        return chain;
    }

    public String getContent() {
        return content;
    }

    public String getContractAddress() {
        // Same empty-to-"" rule as getAddress, but a non-empty value comes back unchanged, with no
        // checksum casing.
        if (TextUtils.isEmpty(contractAddress)) {
            return "";
        } else {
            return contractAddress;
        }
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getMessageId() {
        return messageId;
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

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolId() {
        return symbolId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTips() {
        return tips;
    }

    public String getType() {
        if (TextUtils.isEmpty(type)) {
            return "";
        } else {
            return type;
        }

    }

    public String getUrl() {
        return url;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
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

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolId(String symbolId) {
        this.symbolId = symbolId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
