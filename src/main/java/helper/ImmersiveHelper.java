package helper;

import android.app.Activity;

import com.ralvovel.common.utils.StatusBarUtil;

/**
 * Lays a screen under a transparent status bar with dark icons, for pages whose top is light.
 */
public class ImmersiveHelper {

    public static void apply(Activity activity) {
        StatusBarUtil.setTransparentForWindow(activity);
        StatusBarUtil.setLightMode(activity);
    }
}
