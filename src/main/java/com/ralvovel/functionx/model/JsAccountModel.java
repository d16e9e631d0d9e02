package com.ralvovel.functionx.model;

/**
 * The account that the page's bridge call account.getAddress gets back.
 */
public class JsAccountModel {
    private String address;

    public void setAddress(String address) {
        this.address = address;
    }
}
