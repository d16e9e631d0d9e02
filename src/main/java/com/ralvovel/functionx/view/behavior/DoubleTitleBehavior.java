/*
 * Moves a RelativeLayout header in step with a Toolbar inside a CoordinatorLayout. As the
 * Toolbar's Y changes, it scales the title block and switches the block's alignment and the
 * subtitle's wrapping. layoutDependsOn caches the subtitle and title-layout views from the child
 * and makes any Toolbar a dependency. onDependentViewChanged then uses those cached views, so it
 * relies on layoutDependsOn having run first. Geometry is measured on the first change call and
 * kept in fields.
 */
package com.ralvovel.functionx.view.behavior;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.functionx.R;

public class DoubleTitleBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {

    private AppCompatTextView subTitleView;
    private LinearLayout titleLayout;
    /**
     * Derived from the Toolbar, status bar and child heights. Zero means not yet computed, so a
     * result of exactly zero is recomputed on every call.
     */
    private float collapseOffset;
    
    /**
     * The Toolbar height minus the child height, which is also the child's Y while the Toolbar
     * sits at Y 0.
     */
    private int maxTranslateY = 0;
    private float expandedHeight;//默认头部高度
    private int centerX = 0;
    private int statusBarHeight;//状态栏高度

    public DoubleTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        DensityUtils.dp2px(context, 8f);
        statusBarHeight = SystemUtils.getStatusBarHeight(context);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        AppCompatTextView titleView = child.findViewById(R.id.tv_title);
        subTitleView = child.findViewById(R.id.tv_sub_title);
        titleLayout = child.findViewById(R.id.layout_title);
        return dependency instanceof Toolbar;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        // Each cached value is filled only while it is still zero. Sizes read before layout (zero)
        // are retried on the next call, but later size changes are never picked up.
        if (centerX == 0) {
            centerX = dependency.getWidth() / 2;
        }
        if (expandedHeight == 0) {
            expandedHeight = child.getHeight();
        }
        if (maxTranslateY == 0) {
            maxTranslateY = dependency.getHeight() - child.getHeight();
        }
        if (collapseOffset == 0) {
            int availableHeight = dependency.getHeight() - statusBarHeight - child.getHeight();
            float centerY = statusBarHeight + availableHeight / 2f;
            // Example: Toolbar 300, child 100, status bar 24 gives maxTranslateY 200,
            // availableHeight 176, centerY 24 + 88 = 112, and collapseOffset 200 + 50 - 112 = 138.
            collapseOffset = maxTranslateY + child.getHeight() / 2f - centerY;
        }
        // 获取依赖视图Y值
        float y = dependency.getY();
        // 计算需要移动的距离 = 折叠距离 -（展开高度 - 折叠高度）/ 2
        float targetOffset = collapseOffset - (expandedHeight - child.getHeight()) / 2f;
        // Clamping y to targetOffset keeps ratio at or below 1, so the scale never drops under
        // 0.7.
        if (y > targetOffset) {
            y = targetOffset;
        }
        // 计算移动的比例
        float ratio = y / targetOffset;
        // 移动距离计算方式：最大移动距离 - 依赖视图Y值
        float transY = maxTranslateY - y;
        // The child moves opposite to the Toolbar. With the numbers above, it is at 200 when y is
        // 0 and at 200 - 138 = 62 once y is clamped.
        child.setY(transY);
        // Scale runs from 1 at ratio 0 down to 0.7 at ratio 1.
        float scale = 1 - 0.3f * ratio;
        titleLayout.setScaleX(scale);
        titleLayout.setScaleY(scale);
        // Past a ratio of 0.8 the titles are centred and the subtitle is cut to one ellipsized
        // line. Below that they are start-aligned and the subtitle may wrap.
        if (ratio > 0.8) {
            titleLayout.setGravity(Gravity.CENTER);
            subTitleView.setSingleLine(true);
            subTitleView.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            titleLayout.setGravity(Gravity.START);
            subTitleView.setSingleLine(false);
            subTitleView.setEllipsize(null);
        }
        return true;
    }
}
