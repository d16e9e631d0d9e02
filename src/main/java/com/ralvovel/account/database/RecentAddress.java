/*
 * Serializable record of an address used before, linked to an account and a coin account through
 * Long ids. It also stores a name, a last-use time, a use index and the source and target chain
 * types.
 */
package com.ralvovel.account.database;

import java.io.Serializable;

public class RecentAddress implements Serializable{
    private static final long serialVersionUID = 267767801949305632L;
    private Long id;

    /**
     * Boxed Long ids may stay null, unlike lastUseTime and useIndex, which are primitives and
     * default to 0.
     */
    private Long accountId;
    private Long coinAccountId;
    private String address;
    private String name;
    private long lastUseTime;
    private long useIndex;
    /**
     * Both chain types start at -1 under the no-argument constructor, which sets them apart from
     * any non-negative chain type value.
     */
    private int chainType =-1;
    private int toChainType = -1;

    public RecentAddress() {
    }

    /**
     * Sets all nine fields and overwrites the -1 defaults, so a caller that wants the unset
     * chain-type value must pass -1 itself.
     */
    public RecentAddress(Long id, Long accountId, Long coinAccountId, String address,
                         String name, long lastUseTime, long useIndex, int chainType, int toChainType) {
        this.id = id;
        this.accountId = accountId;
        this.coinAccountId = coinAccountId;
        this.address = address;
        this.name = name;
        this.lastUseTime = lastUseTime;
        this.useIndex = useIndex;
        this.chainType = chainType;
        this.toChainType = toChainType;
    }

    public Long getAccountId() {
        return accountId;
    }


    public String getAddress() {
        return this.address;
    }

    public int getChainType() {
        return this.chainType;
    }


    public Long getCoinAccountId() {
        return coinAccountId;
    }

    public Long getId() {
        return this.id;
    }

    public long getLastUseTime() {
        return this.lastUseTime;
    }

    public String getName() {
        return this.name;
    }

    public int getToChainType() {
        return toChainType;
    }

    public long getUseIndex() {
        return this.useIndex;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChainType(int chainType) {
        this.chainType = chainType;
    }

    public void setCoinAccountId(Long coinAccountId) {
        this.coinAccountId = coinAccountId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastUseTime(long lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToChainType(int toChainType) {
        this.toChainType = toChainType;
    }

    public void setUseIndex(long useIndex) {
        this.useIndex = useIndex;
    }
}
