package com.ralvovel.functionx.model;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;

import java.io.Serializable;

/**
 * The token and address that the token picker hands back to the swap screen.
 */
public class ZrxSelectTokenPageRespModel implements Serializable {
    private final CoinModel coinModel;
    private final AddressModel addressModel;

    public ZrxSelectTokenPageRespModel(CoinModel coinModel, AddressModel addressModel) {
        this.coinModel = coinModel;
        this.addressModel = addressModel;
    }

    public CoinModel getCoinModel() {
        return coinModel;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }
}
