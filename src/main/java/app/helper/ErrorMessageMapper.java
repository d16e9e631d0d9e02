/*
 * Turns raw error text into short codes, and those codes into user-facing messages. toMsgCode
 * scans the text for known fragments and returns the code for the first match. getErrorMessage
 * maps a code to a localized string with a bracketed number. The two are meant to be chained, and
 * text that matches no fragment passes through both unchanged.
 */
package app.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ralvovel.functionx.R;

public class ErrorMessageMapper {


    /**
     * Tests run in a fixed order and the first hit wins, so text containing both "UNAVAILABLE" and
     * "timeout" yields "0x100009", not "0x10006"; a new check has to be placed with that in mind.
     * Null or empty input gives "0x10000".
     */
    public static String toMsgCode(String s) {
        String msgCode;
        Log.e("TAG", "getMsgCode: " + s);
        if (TextUtils.isEmpty(s)) {
            msgCode = "0x10000";
        } else if (s.contains("0x[1-9]")) {
            msgCode = "0xw10006";
        } else if (s.contains("Invalid response received")) {
            msgCode = "0xw10007";
        } else if (s.contains("redelegation")) {
            msgCode = "0x100011";
        } else if(s.contains("ARGUMENT")) {
            try {
                // Returns the text after the last "index: 0:" marker (nine characters long)
                // directly, not a code: "INVALID_ARGUMENT ... index: 0: bad nonce" gives " bad
                // nonce", which getErrorMessage then shows as is.
                return s.substring(s.lastIndexOf("index: 0:") + 9);
            } catch (Exception e) {
                msgCode = "0xg10001";
            }
        } else if (s.contains("UNAVAILABLE") || s.contains("UNKNOWN")) {
            msgCode = "0x100009";
        } else if (s.contains("Failed to connect") || s.contains("Unexpected")) {
            msgCode = "0x100010";
        } else if (s.contains("html")) {
            msgCode = "0x10002";
        } else if (s.contains("RouteNotFoundError")) {
            msgCode = "0x10003";
        } else if (s.indexOf("DOCTYPE") != -1) {
            msgCode = "0x10004";
        } else if (s.indexOf("get Fee Error") != -1) {
            msgCode = "0x10005";
        } else if (s.indexOf("timeout") != -1) {
            msgCode = "0x10006";
        } else if (s.indexOf("insufficient funds") != -1) {
            msgCode = "0xf10007";
        } else if (s.indexOf("Empty key") != -1) {
            msgCode = "0xs10001";
        } else if (s.indexOf("can not find key") != -1) {
            msgCode = "0xs10002";
        } else {
            msgCode = s;
        }
        return msgCode;
    }

    /**
     * code must be non-null because equals is called on it. Network codes share one localized
     * string with a bracketed number, so "0x10004" becomes that message plus "(10004)". The
     * signature codes use fixed English text, and any unknown code is returned unchanged.
     */
    public static String getErrorMessage(Context context, String code) {
        String errorMsg;
        if (code.equals("0x10000")) {
            errorMsg = context.getString(R.string.error_code_net) + "(10001)";
        }else if (code.equals("0x10009")) {
            errorMsg = context.getString(R.string.error_code_net) + "(10009)";
        } else if (code.equals("0x10002")) {
            errorMsg = context.getString(R.string.error_code_net) + "(10002)";
        } else if (code.equals("0x10003")) {
            errorMsg = context.getString(R.string.error_code_net) + "(10003)";
        } else if (code.equals("0x10004")) {
            errorMsg = context.getString(R.string.error_code_net) + "(10004)";
        } else if (code.equals("0x100010")) {
            errorMsg = context.getString(R.string.error_code_net) + "(100010)";
        } else if (code.equals("0x10005")) {
            errorMsg = context.getString(R.string.error_code_net) + "(10005)";
        } else if (code.equals("0x100009")) {
            errorMsg = context.getString(R.string.error_code_net) + "(10007)";
        } else if (code.equals("0x100011")) {
            errorMsg = context.getString(R.string.fx_delegator_redelegate_limited);
        } else if (code.equals("0x10006")) {
            errorMsg = context.getString(R.string.error_code_net) + "(10006)";
        } else if (code.equals("0xw10006")) {
            errorMsg = context.getString(R.string.web3_error_3500) + "(W10006)";
        } else if (code.equals("0xw10007")) {
            errorMsg = context.getString(R.string.web3_error_3500) + "(W10007)";
        } else if (code.equals("0xg10001")) {
            errorMsg = context.getString(R.string.web3_error_3500) + "(G10001)";
        } else if (code.equals("0xf10007")) {
            errorMsg = context.getString(R.string.send_token_insufficient_balance) + "(F10007)";
        } else if (code.equals("0xs10001")) {
            errorMsg = "Signature Failed" + "(S10001)";
        } else if (code.equals("0xs10002")) {
            errorMsg = "Signature Failed" + "(S10002)";
        } else {
            errorMsg = code;
        }
        return errorMsg;
    }
}
