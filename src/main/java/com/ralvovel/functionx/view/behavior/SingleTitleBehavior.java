/*
 * Moves a LinearLayout title bar with a Toolbar and shrinks and shifts its title as the Toolbar
 * scrolls. layoutDependsOn caches the title view and makes any Toolbar a dependency.
 * onDependentViewChanged clamps the Toolbar's Y to 39dp and turns it into a ratio that drives the
 * bar's Y, text size, left padding and the title's vertical offset.
 */
package com.ralvovel.functionx.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;

public class SingleTitleBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    private float maxOffset;//底部标题最大偏移量
    private Context context;
    private AppCompatTextView titleView;

    public SingleTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        DensityUtils.dp2px(context, 32f);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        titleView = child.findViewById(R.id.tv_title);
        return dependency instanceof Toolbar;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        // Computed once as 39dp in pixels, the Toolbar Y at which the title is fully collapsed.
        if (maxOffset == 0) {
            maxOffset = DensityUtils.dip2px(context, 39f);
        }
        float y = dependency.getY();
        // Example at density 2: maxOffset is 78. A Toolbar Y of 39 gives scaleRatio 0.5, which
        // puts the bar at Y 56 with 20sp text and 40 + 30 = 70px left padding.
        y = y > maxOffset ? maxOffset : y;
        float scaleRatio = 1 - y / maxOffset;//跟随toolbar滚动的比例
        child.setY(DensityUtils.dip2px(context, 56f) * scaleRatio);
        titleView.setTextSize(16f + scaleRatio * 8f);
        titleView.setPadding((int) (DensityUtils.dip2px(context, 20f) + (1 - scaleRatio) * DensityUtils.dip2px(context, 30f)), 0, 0, 0);
        //按照高度计算需要调整的top
        int space = (DensityUtils.dip2px(context, 56f) - titleView.getHeight()) / 2;
        titleView.setY(space * (1f - scaleRatio));
        return true;
    }
}
