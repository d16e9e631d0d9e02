/*
 * Classifies transactions by the first ten characters of their input data, taken as a method id.
 * Titles come from MsgType, then from TransactionDecoder, and fall back to the raw id. The server
 * type marks two MsgTypes as incoming.
 */
package app.helper;

import android.text.TextUtils;

import com.ralvovel.core.enums.MsgType;
import com.ralvovel.functionx.enums.BlockServerType;
import com.ralvovel.functionx.web3.decoder.TransactionDecoder;

public class TransactionTypeHelper {

    public static String getMethodTitle(String data) {
        if (TextUtils.isEmpty(data)) {
            return MsgType.TRANSFER.getTitle();
        }
        // Non-empty data must have at least ten characters, or substring throws.
        String methodId = data.substring(0, 10);
        String methodName = MsgType.getMethodId(methodId).getTitle();
        if (TextUtils.isEmpty(methodName)) {
            TransactionDecoder decoder = new TransactionDecoder();
            methodName = decoder.decode(data).method.name;
        }
        if (TextUtils.isEmpty(methodName)) {
            return methodId;
        }
        return methodName;
    }

    public static BlockServerType getServerType(String data) {
        if (TextUtils.isEmpty(data)) {
            return BlockServerType.TRANSFER_OUT;
        }
        String methodId = data.substring(0, 10);
        MsgType msgType = MsgType.getMethodId(methodId);
        // Only WITHDRAW3 and REWAED count as TRANSFER_ENTER; everything else, empty data included,
        // is TRANSFER_OUT.
        switch (msgType) {
            case WITHDRAW3:
            case REWAED:
                return BlockServerType.TRANSFER_ENTER;
            default:
                return BlockServerType.TRANSFER_OUT;
        }
    }

    public static String getMethodId(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        return data.substring(0, 10);
    }
}
