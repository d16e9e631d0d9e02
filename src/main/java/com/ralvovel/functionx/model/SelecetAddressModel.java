/*
 * Models one expandable address row for a node-based list adapter. It holds an address, balance,
 * decimals, image, remark, symbol, index and type, plus child nodes and a footer. Through
 * BaseExpandNode and NodeFooterImp it hands the adapter its children via getChildNode and its
 * footer via getFooterNode, both backed by fields set from outside.
 */
package com.ralvovel.functionx.model;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;

import java.util.List;

public class SelecetAddressModel extends BaseExpandNode implements NodeFooterImp {

    String address;
    String balance;
    List<BaseNode> childData;
    int decimals;
    SelectAddressFooterModel footerModel;
    String img;
    private int index;
    String remark;
    String symbol;
    private int type;

    public String getAddress() {
        return address;
    }

    public String getBalance() {
        return balance;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns childData as set, which is null until setChildData is called. The list is not
        // copied, so the caller's later edits to it show through.
        return childData;
    }

    public int getDecimals() {
        return decimals;
    }

    public SelectAddressFooterModel getFooterModel() {
        return footerModel;
    }

    @Override
    public BaseNode getFooterNode() {
        return footerModel;
    }

    public String getImg() {
        return img;
    }

    public int getIndex() {
        return index;
    }

    public String getRemark() {
        return remark;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChildData(List<BaseNode> childData) {
        this.childData = childData;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public void setFooterModel(SelectAddressFooterModel footerModel) {
        this.footerModel = footerModel;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setType(int type) {
        this.type = type;
    }
}
