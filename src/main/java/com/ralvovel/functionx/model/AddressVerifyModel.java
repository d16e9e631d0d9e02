/*
 * Plain holder of a nickname, user id, ticket, secret and an address-info value, with a getter and
 * setter for each and no checks or defaults.
 */
package com.ralvovel.functionx.model;

public class AddressVerifyModel {
    private String nickName;
    private String userId;
    private String ticket;
    private String secret;
    /**
     * Typed as Object, so any shape is accepted, and callers must cast or inspect whatever they
     * read back.
     */
    private Object addressInfoMap;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public Object getAddressInfoMap() {
        return addressInfoMap;
    }

    public void setAddressInfoMap(Object addressInfoMap) {
        this.addressInfoMap = addressInfoMap;
    }
}
