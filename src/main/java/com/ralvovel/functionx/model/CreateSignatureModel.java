package com.ralvovel.functionx.model;

/**
 * A one-off signing challenge: its number and the text to sign.
 */
public class CreateSignatureModel {
    private String singNum;
    private String singAuthInfo;

    public String getSingNum() {
        return singNum;
    }

    public String getSingAuthInfo() {
        return singAuthInfo;
    }
}
