package com.ralvovel.functionx.enums;

/**
 * Error codes that the bridge modules send to a page, each with its message.
 */
public enum DappErrorCode {
    ERROR_CODE_300000(300000, "Invalid parameters");

    private final int code;
    private final String codeMsg;

    DappErrorCode(int code, String codeMsg) {
        this.code = code;
        this.codeMsg = codeMsg;
    }

    public int getCode() {
        return code;
    }

    public String getCodeMsg() {
        return codeMsg;
    }
}
