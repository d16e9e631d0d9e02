package com.ralvovel.core.factory;

import java.io.Serializable;

/**
 * What a chain answers to a sent transaction: code 0 with the hash on success, else the chain's
 * error code and message.
 */
public class TransationResult implements Serializable {
    private int code;
    private String msg;
    private String hash;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
