/*
 * Pairs an AddressModel with a CoinModel; MainCoinModel keeps a list of these pairs as its
 * children.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.utils.GsonUtils;

import java.io.Serializable;
import java.util.Objects;

public class MainSecondCoinModel implements Serializable {

    private AddressModel addressModel;
    private CoinModel coinModel;

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public CoinModel getCoinModel() {
        return coinModel;
    }

    @Override
    public int hashCode() {
        // Hashes the JSON text of both models rather than the objects, so the result follows their
        // serialized content instead of their identity.
        return Objects.hash(GsonUtils.toJson(this.addressModel), GsonUtils.toJson(this.coinModel));
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public void setCoinModel(CoinModel coinModel) {
        this.coinModel = coinModel;
    }
}
