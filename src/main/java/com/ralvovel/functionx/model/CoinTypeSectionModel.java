package com.ralvovel.functionx.model;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;

/**
 * One row of the coin-and-address pickers: a header (a coin group, or the recents group when
 * useType is set) or an address of a coin. click tells whether the row can be chosen (it can,
 * unless the picker's filters turn it off), select whether it is the current choice.
 */
public class CoinTypeSectionModel extends JSectionEntity {
    private boolean header;
    private boolean useType;
    private boolean click = true;
    private boolean select;
    private CoinModel coinModel;
    private AddressModel addressModel;

    @Override
    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isUseType() {
        return useType;
    }

    public void setUseType(boolean useType) {
        this.useType = useType;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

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
}
