/*
 * Row model for a sectioned list. The adapter uses isHeader to choose between a header row and an
 * address row. No field is derived from another here, so the code that builds the list must set
 * chainType, the header flag and the card-position flags together.
 */
package com.ralvovel.functionx.model;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.Remark;

/**
 * A row of the own-address list: a header naming a chain type, or one address of it with its
 * remark; start/end/single mark the row's place in its section's card.
 */
public class MineSectionModel extends JSectionEntity {
    private AddressModel addressModel;
    private Remark remark;
    /**
     * Kept as a raw int, and nothing here maps it to a chain or checks its range.
     */
    private int chainType;
    private boolean isHeader;
    private boolean isStart;
    private boolean isEnd;
    /**
     * Set on its own, apart from isStart and isEnd. Nothing here derives one flag from the others
     * or keeps them consistent.
     */
    private boolean isSingle;

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public Remark getRemark() {
        return remark;
    }

    public void setRemark(Remark remark) {
        this.remark = remark;
    }

    public int getChainType() {
        return chainType;
    }

    public void setChainType(int chainType) {
        this.chainType = chainType;
    }

    /**
     * Overrides JSectionEntity's check. A row whose flag was never set returns false and is laid
     * out as an address row.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }
}
