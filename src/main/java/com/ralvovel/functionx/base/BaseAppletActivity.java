/*
 * Provides a shared title bar for applet screens. bindTitleBar looks up the title, favorite and
 * close views once and wires their clicks to the overridable onCloseAction and onFavoriteAction
 * hooks; the close click also finishes the activity. setTitle and bindScrollAlpha do nothing until
 * bindTitleBar has set titleView, so it must be called first. bindScrollAlpha fades the title in
 * while the content scrolls through its first title-height of pixels. The remaining helpers size a
 * status-bar spacer and a toolbar from the status bar height.
 */
package com.ralvovel.functionx.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.StatusBarUtil;
import com.ralvovel.functionx.R;

public abstract class BaseAppletActivity extends BaseActivity {

    public AppCompatTextView titleView;
    public RelativeLayout favoriteButton;
    public RelativeLayout closeButton;

    /**
     * The subclass hook runs before finish(), while the activity is still fully usable.
     */
    private void onCloseClick(View v) {
        onCloseAction();
        finish();
    }

    private void onFavoriteClick(View v) {
        onFavoriteAction();
    }

    /**
     * Alpha ramps linearly over one title height: with a 100 px title, scrollY 25 gives 0.25, and
     * 100 or more gives 1. If the title height is 0, any positive scroll goes straight to 1.
     */
    private void onScrollAlphaChanged(NestedScrollView nestedScrollView, int i, int scrollY, int i1, int i2) {
        int toolbarH = titleView.getHeight();
        if (scrollY <= 0) {
            titleView.setAlpha(0);
        } else if (scrollY > 0 && scrollY < toolbarH) {
            float scaleY = (float) scrollY / (float) toolbarH;
            titleView.setAlpha(scaleY * 1f);
        } else {
            titleView.setAlpha(1f);
        }
    }

    public void onCloseAction() {
    }

    public void onFavoriteAction() {
    }

    public void bindTitleBar() {
        // The guard makes repeated calls no-ops, so the views are looked up and listeners attached
        // only once.
        if (titleView != null) return;
        titleView = findViewById(R.id.tv_applet_title);
        favoriteButton = findViewById(R.id.rl_applet_favorite);
        closeButton = findViewById(R.id.rl_applet_close);
        closeButton.setOnClickListener(this::onCloseClick);
        favoriteButton.setOnClickListener(this::onFavoriteClick);
    }

     public void setTitle(String title) {
        if (titleView == null) return;
        titleView.setText(title);
    }

     public void updateBackground(boolean isHaloRest, View mainView) {
        // A true flag picks the color_FAFFFFFF resource and false picks transparent. mContext must
        // already be set by BaseActivity.
        mainView.setBackgroundColor(ContextCompat.getColor(mContext, (isHaloRest ? R.color.color_FAFFFFFF : android.R.color.transparent)));
    }

     public void bindScrollAlpha(NestedScrollView scrollView) {
        if (titleView == null) return;
        titleView.setAlpha(0);
        // The title starts hidden and the cast selects NestedScrollView's own listener type for
        // the method reference.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollAlphaChanged);
    }

    public void setBarHeight(View barView) {
        //设置状态栏高度
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams params = barView.getLayoutParams();
        params.height = statusBarHeight;
        barView.setLayoutParams(params);
    }

    /**
     * 根据状态栏高度设置toolbar高度
     */
    public void setOpaqueToolbar(View toolbar) {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        // The toolbar becomes the status bar height plus 56 dp, so content below it clears both.
        int appBarHeight = DensityUtils.dp2px(mContext, 56);
        params.height = statusBarHeight + appBarHeight;
        toolbar.setLayoutParams(params);
    }
}
