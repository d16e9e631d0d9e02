package push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralvovel.account.model.PushModel;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.functionx.acitivity.LaunchPageActivity;
import com.ralvovel.functionx.acitivity.WebViewActivity;

public class IntentRouter {

    private static IntentRouter instance;

    public static synchronized IntentRouter getInstance() {
        if (instance == null) {
            instance = new IntentRouter();
        }
        return instance;
    }

    public Intent buildIntent(Context context, String routePath, PushModel pushModel) {
        Intent intent = new Intent();
        if (TextUtils.isEmpty(routePath)) {
            Logs.e("NotificationRoute-->>routePath 变量为空");
            intent.setClass(context, LaunchPageActivity.class);
            if (pushModel != null) {
                intent.putExtra("key_url", routePath);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else {
            Uri uri = Uri.parse(routePath);
            // A route with no scheme, such as a bare path, skips both branches and also returns an
            // Intent with nothing set.
            if (uri.getScheme() != null) {
                String scheme = uri.getScheme();
                // Unlike the web branch, the wallet branch adds no NEW_TASK flag.
                if (scheme.equals("wallet")) {
                    if ("wallet://assetChange".equals(routePath)) {
                        intent.setClass(context, WebViewActivity.class);
                        if (pushModel != null) {
                            intent.putExtra("key_url", routePath);
                        }
                    }
                } else if (scheme.equals("http") || scheme.equals("https")) {
                    intent.setClass(context, WebViewActivity.class);
                    if (pushModel != null) {
                        intent.putExtra("key_url", routePath);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }
        }
        return intent;
    }
}
