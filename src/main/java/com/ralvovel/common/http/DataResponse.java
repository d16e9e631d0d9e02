package com.ralvovel.common.http;

/**
 * The server's reply envelope: code 200 means success and data holds the result; any other code
 * comes with msg.
 */
public class DataResponse<T> {
    public int code;
    public String msg;
    public T data;
}
