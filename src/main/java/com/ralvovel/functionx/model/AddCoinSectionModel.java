/*
 * Holds one row of a sectioned coin list: either a header carrying a title, or an item carrying a
 * LocalCoinModel and an optional AddressModel, with selection and clickability flags. The isHeader
 * override supplies the flag that the JSectionEntity base exposes for telling header rows from
 * items.
 */
package com.ralvovel.functionx.model;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.LocalCoinModel;

public class AddCoinSectionModel extends JSectionEntity {

    private String title;
    private LocalCoinModel coinModel;
    private boolean isSelect;
    private boolean isHeader;
    private AddressModel addressModel;
    /**
     * Rows start clickable; every other flag starts false and each reference starts null until
     * set.
     */
    private boolean isClick = true;
    private boolean isUseType;


    public AddressModel getAddressModel() {
        return addressModel;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTitle() {
        return title;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public boolean isUseType() {
        return isUseType;
    }

    public void setUseType(boolean useType) {
        isUseType = useType;
    }

    /**
     * These accessors are named LocalCoinModel, while the field they read and write is coinModel.
     */
    public LocalCoinModel getLocalCoinModel() {
        return coinModel;
    }

    public void setLocalCoinModel(LocalCoinModel coinModel) {
        this.coinModel = coinModel;
    }
}
