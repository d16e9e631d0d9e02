/*
 * Formats JS-bridge results as JSON strings and passes them to JBCallback.apply: errors as {code,
 * msg}, successes as {code, data}.
 */
package com.ralvovel.functionx.jsbridge;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.jsbridge.module.JBCallback;
import com.google.gson.Gson;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.jsbridge.module.InitModule;

import java.util.HashMap;
import java.util.Map;

public class CallBackUtils {

    public static final String TAG = "CallBackUtils";

    /**
     * msg is chosen from message. A JSON array gives its first element's "log" string, parsed as
     * JSON. A JSON object gives its "message" field. Anything else stays the raw text. For
     * example, '{"message":"x"}' gives {"code":code,"msg":"x"}. Any parsing failure, such as an
     * empty array, falls back to the raw message. With a null callback nothing is sent or logged.
     */
    public static void errorCallback(JBCallback jbCallback, int code, String message) {
        JSONObject objectbject = new JSONObject();
        objectbject.put("code", code);
        try {
            Object msg = message;
            if(JSON.isValidArray(message)){
                JSONArray array = JSON.parseArray(message);
                String log=array.getJSONObject(0).getString("log");
                msg =JSON.parse(log);
            }else if(JSON.isValid(message)){
                JSONObject json = JSON.parseObject(message);
                msg =json.getString("message");
            }
            objectbject.put("msg",msg);
        } catch (Exception e) {
            e.printStackTrace();
            objectbject.put("msg",message);
        }
        String result = null;
        result = JSON.toJSONString(objectbject);
        if (jbCallback != null) {
            jbCallback.apply(result);
            Log.e(TAG, "errorCallback:" + result);
        }
    }

    /**
     * The map is serialized with GsonUtils for the callback. When InitModule.IS_DEDUG is set, a
     * plain Gson copy is also shown as a toast. With a null callback nothing happens.
     */
    public static void successCallback(JBCallback jbCallback, int code, Object data) {
        Map<String, Object> resultMap=new HashMap<>();
        resultMap.put("code",code);
        resultMap.put("data",data);
        if (jbCallback!=null){
            jbCallback.apply(GsonUtils.toJson(resultMap));
            if (InitModule.IS_DEDUG){
                ToastUtil.toastMessage(new Gson().toJson((resultMap)));
            }
            Log.d(TAG, "successCallback:" + new Gson().toJson((resultMap)));
        }
    }
}
