package com.ralvovel.functionx.model;

import com.ralvovel.account.database.AddressModel;

import java.io.Serializable;

/**
 * One wallet address in a lending market, with its interest-bearing token balance in the token's
 * smallest unit (null until known).
 */
public class EarnDefiAddressModel implements Serializable {
    private AddressModel addressModel;
    private String aTokenBalance;

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public String getaTokenBalance() {
        return aTokenBalance;
    }

    public void setaTokenBalance(String aTokenBalance) {
        this.aTokenBalance = aTokenBalance;
    }
}
