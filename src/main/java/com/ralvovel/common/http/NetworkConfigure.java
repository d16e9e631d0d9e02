/*
 * Declares getters for keys, a user id, an encoding number and an auth URL, plus a
 * request/response filter.
 */
package com.ralvovel.common.http;

import okhttp3.Request;

public interface NetworkConfigure {

    String getSecretKey();

    String getUserId();

    String getEncNum();

    String getSignSecret();

    String getGoogleAuthUrl();

    boolean filter(Request request, Object response);

}
