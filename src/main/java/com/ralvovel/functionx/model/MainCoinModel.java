/*
 * Describes one top-level coin entry: an address, remark, chain type, count, total balance string,
 * block state and the MainSecondCoinModel children beneath it. blockState starts at SUCCESS and
 * childData at an empty list, so a new instance reports success with no children.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.functionx.enums.BlockState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainCoinModel implements Serializable {

    private String address;
    private String allLegalBalance;
    private BlockState blockState = BlockState.SUCCESS;
    List<MainSecondCoinModel> childData = new ArrayList<>();
    private int chainType;
    private String remark;
    private int num;

    public String getAddress() {
        return address;
    }

    public String getAllLegalBalance() {
        return allLegalBalance;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public int getChainType() {
        return chainType;
    }

    public List<MainSecondCoinModel> getChildData() {
        return childData;
    }

    public int getNum() {
        return num;
    }

    public String getRemark() {
        return remark;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int hashCode() {
        // Mixes every field, including the child list rendered to JSON by GsonUtils. Two entries
        // with equal fields and children of identical serialized content hash alike, and any
        // change inside a child changes the hash. Serializing the whole list makes this cost grow
        // with the number of children.
        return Objects.hash(this.address, this.remark, this.chainType, this.allLegalBalance, this.num, this.blockState, GsonUtils.toJson(getChildData()));
    }

    public void setAllLegalBalance(String allLegalBalance) {
        this.allLegalBalance = allLegalBalance;
    }

    public void setBlockState(BlockState blockState) {
        this.blockState = blockState;
    }

    public void setChainType(int chainType) {
        this.chainType = chainType;
    }

    /**
     * Replaces the starting empty list outright; passing null removes the guarantee that
     * getChildData returns a list.
     */
    public void setChildData(List<MainSecondCoinModel> childData) {
        this.childData = childData;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
