/*
 * Serializable bundle of five strings with plain getters and setters. No field is checked or
 * required, so any of them may be null when read.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * What a sign request shows: the dapp (name, url, icon) and the address and message to sign.
 */
public class MyDapp implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after a recompile, as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String url;
    private String img;
    private String address;
    private String message;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
