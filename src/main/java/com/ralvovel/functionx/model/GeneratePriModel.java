package com.ralvovel.functionx.model;

/**
 * Reply of the key exchange: the server's secret and the number the shared key is known by.
 */
public class GeneratePriModel {
    private String secret;
    private String encNum;

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getEncNum() {
        return encNum;
    }
}
