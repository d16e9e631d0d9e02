package com.ralvovel.account.model;

import java.io.Serializable;

/** One input or output address of a transaction and its amount. */
public class AddressInfoModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String address;
    private String amount;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
