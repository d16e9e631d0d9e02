package com.apkfuns.jsbridge;

import android.content.Context;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the jsbridge library (com.apkfuns.jsbridge, not served on Maven Central), written
 * for this app: it lets a page call the @JSBridgeMethod methods of the given modules.
 * injectJs defines window.JsBridge.&lt;module&gt;.&lt;method&gt;(args..., callback) in the page;
 * a call reaches the app as a JS prompt "jsbridge:{module,method,args,callback}", which
 * callJsPrompt answers by invoking the method with each argument converted to the parameter's
 * type (JBMap for an object, String, JBCallback for the callback). A JBCallback runs the page's
 * callback with its values, JSON-encoded.
 */
public class JsBridge {
    private static final String PREFIX = "jsbridge:";

    private final Context context;
    private final Map<String, JsModule> modules = new LinkedHashMap<>();

    public JsBridge(Context context, JsModule... modules) {
        this.context = context;
        for (JsModule module : modules) {
            this.modules.put(module.getModuleName(), module);
        }
    }

    public void injectJs(WebView webView) {
        StringBuilder js = new StringBuilder("(function(){var b=window.JsBridge={_cb:{},_n:0};"
                + "b._call=function(m,f,a){a=Array.prototype.slice.call(a);var id=null;"
                + "if(a.length&&typeof a[a.length-1]=='function'){id='cb'+(++b._n);b._cb[id]=a.pop();}"
                + "return prompt('" + PREFIX + "'+JSON.stringify({module:m,method:f,args:a,callback:id}));};"
                + "b._back=function(id,v){var f=b._cb[id];delete b._cb[id];if(f)f.apply(null,v);};");
        for (JsModule module : modules.values()) {
            String name = module.getModuleName();
            js.append("b.").append(name).append("={");
            for (Method method : module.getClass().getMethods()) {
                if (method.isAnnotationPresent(JSBridgeMethod.class)) {
                    js.append(method.getName()).append(":function(){return b._call('").append(name)
                            .append("','").append(method.getName()).append("',arguments);},");
                }
            }
            js.append("};");
        }
        js.append("})();");
        webView.evaluateJavascript(js.toString(), null);
    }

    /**
     * Returns false for a prompt that is not a bridge call. Answers the prompt with "" when the
     * call was made, or with the error's text when the module or method is unknown or fails.
     */
    public boolean callJsPrompt(WebView webView, String message, JsPromptResult result) {
        if (message == null || !message.startsWith(PREFIX)) {
            return false;
        }
        try {
            JSONObject call = JSON.parseObject(message.substring(PREFIX.length()));
            JsModule module = modules.get(call.getString("module"));
            Method method = module == null ? null : findMethod(module, call.getString("method"));
            if (method == null) {
                throw new NoSuchMethodException(call.getString("module") + "." + call.getString("method"));
            }
            module.attach(context, webView);
            JSONArray args = call.getJSONArray("args");
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[types.length];
            int next = 0;
            for (int i = 0; i < types.length; i++) {
                if (types[i] == JBCallback.class) {
                    values[i] = callback(webView, call.getString("callback"));
                } else if (args != null && next < args.size()) {
                    Object arg = args.get(next++);
                    if (types[i] == JBMap.class) {
                        values[i] = new JBMap(arg instanceof JSONObject ? (JSONObject) arg : new JSONObject());
                    } else {
                        values[i] = arg == null ? null : String.valueOf(arg);
                    }
                } else if (types[i] == JBMap.class) {
                    values[i] = new JBMap(new JSONObject());
                }
            }
            method.invoke(module, values);
            result.confirm("");
        } catch (Exception e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            result.confirm(String.valueOf(cause));
        }
        return true;
    }

    private static Method findMethod(JsModule module, String name) {
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JSBridgeMethod.class)) {
                return method;
            }
        }
        return null;
    }

    private static JBCallback callback(WebView webView, String id) {
        return args -> {
            if (id == null) {
                return;
            }
            String js = "window.JsBridge._back(" + JSON.toJSONString(id) + "," + JSON.toJSONString(args) + ")";
            webView.post(() -> webView.evaluateJavascript(js, null));
        };
    }
}
