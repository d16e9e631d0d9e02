package app.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvovel.common.utils.StatusBarUtil;

/**
 * The pay screens draw under a transparent status bar (BaseActivity makes it so) and keep an empty
 * "top seat" view at the top of their layouts; this gives that view the status bar's height.
 */
public class StatusBarHelper {

    public static void fitStatusBar(Context context, View topSeat) {
        ViewGroup.LayoutParams params = topSeat.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(context);
        topSeat.setLayoutParams(params);
    }
}
