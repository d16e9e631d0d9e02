/*
 * Maps a Throwable to a localized message from the app's resources, picking timeout, connection,
 * server, parse or unknown text by exception type; HTTP errors carry their status code into the
 * message.
 */
package com.ralvovel.common.http.exception;

import com.google.gson.JsonParseException;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.functionx.R;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a failed request's exception into the message shown to the user.
 */
public class ExceptionManage {

    public String exceptionHandle(Throwable e) {
        int res;
        // SocketTimeoutException, ConnectException and UnknownHostException are all IOExceptions,
        // so they must be tested before the IOException branch or they would get its generic text.
        if (e instanceof SocketTimeoutException) {
            res = R.string.http_error_timeout;
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            res = R.string.http_error_connect;
        } else if (e instanceof HttpException) {
            return BaseApplication.getContext().getString(R.string.http_error_server, ((HttpException) e).code());
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            res = R.string.http_error_parse;
        } else if (e instanceof IOException) {
            res = R.string.http_error_connect;
        } else {
            res = R.string.http_error_unknown;
        }
        return BaseApplication.getContext().getString(res);
    }
}
