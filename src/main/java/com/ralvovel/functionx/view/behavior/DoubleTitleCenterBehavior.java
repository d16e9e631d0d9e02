/*
 * Slides a RelativeLayout header opposite to a Toolbar's Y. It interpolates the title and subtitle
 * text size, the subtitle's top padding and both views' X between a left-inset layout (ratio 0)
 * and a centred one (ratio 1). layoutDependsOn caches the two text views and accepts any Toolbar
 * as the dependency. onDependentViewChanged uses those cached views on every Toolbar move.
 */
package com.ralvovel.functionx.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.functionx.R;

public class DoubleTitleCenterBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {

    private int titleHeight;
    private int targetY = 0;
    private float travelDistance;//距离
    private AppCompatTextView titleView;
    private AppCompatTextView subTitleView;
    private Context context;
    /**
     * The left inset, 32dp in pixels, where both titles sit at ratio 0.
     */
    private int centerOffsetX;//标题预留的空间
    private int statusBarHeight;//状态栏高度

    public DoubleTitleCenterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        titleHeight = DensityUtils.dp2px(context, 56f);
        centerOffsetX = DensityUtils.dp2px(context, 32f);
        statusBarHeight = SystemUtils.getStatusBarHeight(context);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        titleView = child.findViewById(R.id.tv_title);
        subTitleView = child.findViewById(R.id.tv_sub_title);
        LinearLayout titleLayout = child.findViewById(R.id.layout_title);
        return dependency instanceof Toolbar;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        // targetY is the status bar plus 56dp, so travelDistance always works out to 56dp in
        // pixels.
        if (targetY == 0) {
            targetY = statusBarHeight + titleHeight;
        }
        if (travelDistance == 0) {
            travelDistance = targetY - statusBarHeight;
        }
        float y = dependency.getY();
        float transY = targetY - y;
        float ratio = y / travelDistance;
        // Only the upper end is clamped. A negative Toolbar Y gives a negative ratio, which pushes
        // the sizes past their ratio-0 values.
        if (ratio > 1f) {
            ratio = 1f;
        }
        child.setY(transY);
        // The title goes from 26sp at ratio 0 to 18sp at ratio 1. The subtitle goes from 16sp to
        // 14sp, and its top padding from 0 to 4dp.
        titleView.setTextSize(18f + (1 - ratio) * 8f);
        subTitleView.setTextSize(14f + (1 - ratio) * 2f);
        subTitleView.setPadding(0, (int) (ratio * DensityUtils.dip2px(context, 4f)), 0, 0);
        // Example: child 1000 wide, title 400 wide, inset 84 gives offset 300 - 84 = 216. X is
        // then 84 at ratio 0 and 300, which is centred, at ratio 1. getWidth reflects the last
        // layout pass, before the text size set above takes effect.
        float offset = (child.getWidth() - titleView.getWidth()) / 2f - centerOffsetX;
        titleView.setX(centerOffsetX + offset * ratio);
        float offset2 = (child.getWidth() - subTitleView.getWidth()) / 2f - centerOffsetX;
        subTitleView.setX(centerOffsetX + offset2 * ratio);
        return true;
    }
}
