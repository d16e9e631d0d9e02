package com.ralvovel.common.http.exception;

/**
 * A reply whose code is not 200: the server's message and code.
 */
public class ServerException extends Exception {
    private final int code;

    public ServerException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
