/*
 * A plain holder that pairs a coin and one of its addresses with a list of validator rows and a
 * total, all set and read through accessors with no checks.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;

import java.util.List;

/** One address of a coin with the validators it delegates to and the sum it has delegated. */
public class AccountValidatorModel {
    private CoinModel coinModel;
    private AddressModel addressModel;
    /**
     * Validator rows for this address; stays null until set, so readers must handle null as well
     * as an empty list.
     */
    private List<ValidatorListModel> data;
    /**
     * The total is kept apart from data, and nothing here sums the rows, so the two can disagree
     * if only one is updated.
     */
    private String totalDigital;

    public CoinModel getCoinModel() {
        return coinModel;
    }

    public void setCoinModel(CoinModel coinModel) {
        this.coinModel = coinModel;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public List<ValidatorListModel> getData() {
        return data;
    }

    public void setData(List<ValidatorListModel> data) {
        this.data = data;
    }

    public String getTotalDigital() {
        return totalDigital;
    }

    public void setTotalDigital(String totalDigital) {
        this.totalDigital = totalDigital;
    }
}
