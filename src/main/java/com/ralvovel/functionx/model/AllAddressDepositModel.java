/*
 * Holds one row of a sectioned deposit list: a header flag and, for item rows, an address with its
 * AddressModel and CoinModel, plus rate, amount, unit, liquidity rate and token-balance values.
 * All amounts and rates are kept as strings, so nothing here parses, formats or checks them.
 */
package com.ralvovel.functionx.model;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;

public class AllAddressDepositModel extends JSectionEntity {
    private boolean isHeader;
    /**
     * Fields declared without private are package-private, so classes in this package can read or
     * write them directly without going through the accessors.
     */
    AddressModel addressModel;
    String rate;
    private String num;
    private String unit;
    CoinModel coinModel;
    /**
     * This plain address string is stored apart from addressModel, and nothing here keeps the two
     * in step.
     */
    private String address;
    private String atokenContractAddress;
    String liquidityRate;
    String aTokenBalance;
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public CoinModel getCoinModel() {
        return coinModel;
    }

    public void setCoinModel(CoinModel coinModel) {
        this.coinModel = coinModel;
    }

    public String getLiquidityRate() {
        return liquidityRate;
    }

    public void setLiquidityRate(String liquidityRate) {
        this.liquidityRate = liquidityRate;
    }

    /**
     * The lowercase a after get matches the field name aTokenBalance; these two methods are its
     * accessors.
     */
    public String getaTokenBalance() {
        return aTokenBalance;
    }

    public void setaTokenBalance(String aTokenBalance) {
        this.aTokenBalance = aTokenBalance;
    }

    public String getAtokenContractAddress() {
        return atokenContractAddress;
    }

    public void setAtokenContractAddress(String atokenContractAddress) {
        this.atokenContractAddress = atokenContractAddress;
    }
}
