/*
 * Builds a JSON object that maps each of four module keys to an array of the public method names
 * declared directly on that module class. The four names in ignoreMethodName are skipped.
 * Inherited methods are not listed, and an overloaded name appears once per overload. Neither the
 * key order nor the name order is fixed, because the code iterates a HashMap and the results of
 * getDeclaredMethods.
 */
package com.ralvovel.functionx.jsbridge;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvovel.functionx.jsbridge.module.AccountModule;
import com.ralvovel.functionx.jsbridge.module.NavigationModule;
import com.ralvovel.functionx.jsbridge.module.StoreModule;
import com.ralvovel.functionx.jsbridge.module.SystemModule;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public  class JsUtils{
    public static JsonObject getJsApitList() {
        HashMap<String, Class> jsMapCLass = new HashMap<>();
        jsMapCLass.put("account", AccountModule.class);
        jsMapCLass.put("navigation", NavigationModule.class);
        jsMapCLass.put("store", StoreModule.class);
        jsMapCLass.put("system", SystemModule.class);

        JsonObject api = new JsonObject();

        String[] ignoreMethodName = new String[] {"getModuleName", "onMessageWarp", "onAction" ,"getDapp"};

        for (Map.Entry<String, Class> entry : jsMapCLass.entrySet()) {
            JsonArray apis = new JsonArray();
            Class aClass = entry.getValue();
            Method[] declaredMethods = aClass.getDeclaredMethods();
            for (Method declaredMethod : declaredMethods) {
                // Set when the method's name matches any entry in ignoreMethodName.
                boolean containsError = false;
                for (int i = 0; i < ignoreMethodName.length; i++) {
                    if(ignoreMethodName[i].equals(declaredMethod.getName())){
                        containsError =true;
                    }
                }
                // Skips ignored names and every non-public method, whether private, protected or
                // package-private; public static methods are kept.
                if(containsError || !Modifier.isPublic(declaredMethod.getModifiers())){
                    continue;
                }
                apis.add(declaredMethod.getName());
            }
            api.add(entry.getKey(), apis);
        }
        return api;
    }
}
