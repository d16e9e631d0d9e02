package com.ralvovel.functionx.model;

import com.ralvovel.account.database.CoinModel;
import com.ralvovel.functionx.enums.EarnType;

import java.io.Serializable;
import java.util.List;

/**
 * One lending market: the underlying token (tag, its address, and tagCoinModel once matched to a
 * wallet coin) and the interest-bearing token (unit, contractAddress). liquidityRate is the deposit
 * APY as shown, rate the token's price, availableLiquidity whole tokens. wallet is true when the
 * coin is on the user's home list, and addressModelList then holds one row per address.
 */
public class EarnDefiModel implements Serializable {
    private String tag;
    private String name;
    private String unit;
    private String contractAddress;
    private String liquidityRate;
    private String rate;
    private String availableLiquidity;
    private CoinModel tagCoinModel;
    private boolean wallet;
    private List<EarnDefiAddressModel> addressModelList;
    private EarnType earnType;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public String getLiquidityRate() {
        return liquidityRate;
    }

    public void setLiquidityRate(String liquidityRate) {
        this.liquidityRate = liquidityRate;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getAvailableLiquidity() {
        return availableLiquidity;
    }

    public void setAvailableLiquidity(String availableLiquidity) {
        this.availableLiquidity = availableLiquidity;
    }

    public CoinModel getTagCoinModel() {
        return tagCoinModel;
    }

    public void setTagCoinModel(CoinModel tagCoinModel) {
        this.tagCoinModel = tagCoinModel;
    }

    public boolean isWallet() {
        return wallet;
    }

    public void setWallet(boolean wallet) {
        this.wallet = wallet;
    }

    public List<EarnDefiAddressModel> getAddressModelList() {
        return addressModelList;
    }

    public void setAddressModelList(List<EarnDefiAddressModel> addressModelList) {
        this.addressModelList = addressModelList;
    }

    public EarnType getEarnType() {
        return earnType;
    }

    public void setEarnType(EarnType earnType) {
        this.earnType = earnType;
    }
}
