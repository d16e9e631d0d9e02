/*
 * Positions and scales a LinearLayout against a Toolbar. As the Toolbar's Y grows toward the
 * height difference between the two views, the child moves up toward the status bar and shrinks,
 * pivoting near its left edge. Only onDependentViewChanged does the work. The height difference is
 * cached the first time it is non-zero.
 */
package com.ralvovel.functionx.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.SystemUtils;

public class TransferMainBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    private int centerOffset = 0;
    private Context context;
    private int dependentHeightDiff = 0;
    private int statusBarHeight = 0;

    public TransferMainBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        statusBarHeight = SystemUtils.getStatusBarHeight(context);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return dependency instanceof Toolbar;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        if (centerOffset == 0) {
            centerOffset = dependency.getWidth() / 2 - child.getWidth() / 2;
        }
        // Filled while still zero, so a pre-layout reading of 0 is replaced once both views have
        // heights.
        if (dependentHeightDiff == 0) {
            dependentHeightDiff = dependency.getHeight() - child.getHeight();
        }
        dependency.getY();
        // Example: Toolbar 300, child 100 gives a diff of 200. A Toolbar Y of 100 gives ratio 0.5,
        // so y = 200 - 100 + 24 - 5 = 119 with a 24px status bar, and scale 1 - 0.5 / 1.6 =
        // 0.6875. At ratio 1 the scale is 0.375.
        float ratio = dependency.getY() / dependentHeightDiff;
        if (ratio >= 1) {
            ratio = 1;
        }
        float y = dependentHeightDiff - dependentHeightDiff * ratio + statusBarHeight;
        // repair y
        y = y - 5f;
        // ratio is NaN only when both the Toolbar Y and the height difference are 0. Scaling is
        // then skipped, but the position is still set below.
        if (!Float.isNaN(ratio)) {
            // The child scales around a point 24dp from its left edge at height y.
            child.setPivotX(DensityUtils.dip2px(context, 24f));
            child.setPivotY(y);
            float scale = 1 - ratio / 1.6f;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        child.setX(0);
        child.setY(y);
        return true;
    }
}
