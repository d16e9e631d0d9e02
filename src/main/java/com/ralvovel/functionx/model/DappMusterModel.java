/*
 * Holds one entry's display data: a name, a DAppType, an integer icon value, a list of coin
 * strings and an integer order. The constructor sets all of them, and each setter can replace one
 * later.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.functionx.enums.DAppType;

import java.util.List;

public class DappMusterModel {

    String dappName;
    DAppType dappType;
    int dAppIcon;
    List<String> coinList;
    int order;

    /**
     * Stores the list reference as given, so later changes the caller makes to that list show
     * through getCoinList, and a null list is kept as null.
     */
    public DappMusterModel(String dappName, DAppType type, int icon, List<String> list, int order) {
        this.dappName = dappName;
        this.dappType = type;
        this.dAppIcon = icon;
        this.coinList = list;
        this.order = order;
    }

    public List<String> getCoinList() {
        return coinList;
    }

    public String getDappName() {
        return dappName;
    }

    public DAppType getDappType() {
        return dappType;
    }

    public int getOrder() {
        return order;
    }

    public int getdAppIcon() {
        return dAppIcon;
    }

    public void setCoinList(List<String> coinList) {
        this.coinList = coinList;
    }

    public void setDappName(String dappName) {
        this.dappName = dappName;
    }

    public void setDappType(DAppType dappType) {
        this.dappType = dappType;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setdAppIcon(int dAppIcon) {
        this.dAppIcon = dAppIcon;
    }
}
