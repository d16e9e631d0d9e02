/*
 * The library's CommonNavigator is a FrameLayout that holds its own scroll view; this stub is the
 * HorizontalScrollView itself, so scroll calls and the scroll position on it act on the title row
 * directly.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MagicIndicator's CommonNavigator (served by no registry here): a horizontally
 * scrolling row of the adapter's title views with its indicator drawn behind them. Adjust mode
 * shares the width out by title weight; otherwise titles take their own width and the row
 * scrolls so the selected one shows (centred with pivot scroll).
 */
public class CommonNavigator extends HorizontalScrollView implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<Rect> titleBounds = new ArrayList<>();
    private boolean adjustMode;
    private boolean enablePivotScroll;
    private boolean smoothScroll = true;
    private boolean scroll = true;
    private boolean followTouch = true;
    private int leftPadding;
    private int rightPadding;
    private int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Unlike the library, which returns early for the same adapter and before attachment only
        // records it, this stub rebuilds the row on every call, attached or not.
        this.adapter = adapter;
        build();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setEnablePivotScroll(boolean enablePivotScroll) {
        this.enablePivotScroll = enablePivotScroll;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    /** False keeps the row where it is on page changes. */
    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    /** True moves the row along while the pager is dragged, not only once a page is selected. */
    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        return index >= 0 && index < titles.size() ? titles.get(index) : null;
    }

    private void build() {
        removeAllViews();
        titles.clear();
        titleBounds.clear();
        indicator = null;
        setFillViewport(adjustMode);
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        if (adapter != null) {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                IPagerTitleView title = adapter.getTitleView(context, i);
                titles.add(title);
                if (title instanceof View) {
                    LinearLayout.LayoutParams lp = adjustMode
                            ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
                            : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    titleContainer.addView((View) title, lp);
                }
            }
            indicator = adapter.getIndicator(context);
            if (indicator instanceof View) {
                content.addView((View) indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }
        content.addView(titleContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (selectedIndex >= titles.size()) selectedIndex = 0;
        markSelected(selectedIndex);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (titleContainer == null) return;
        titleBounds.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            titleBounds.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(titleBounds);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
        }
        if (scroll && changed) scrollTo(scrollTarget(selectedIndex), 0);
    }

    /** X to scroll to for the title at index: just enough to show it, or centred with pivot scroll. */
    protected int scrollTarget(int index) {
        if (index < 0 || index >= titleBounds.size()) return getScrollX();
        Rect bounds = titleBounds.get(index);
        if (enablePivotScroll) return bounds.centerX() - getWidth() / 2;
        if (bounds.left < getScrollX()) return bounds.left;
        if (bounds.right > getScrollX() + getWidth()) return bounds.right - getWidth();
        return getScrollX();
    }

    /** Left edge of the title at index relative to the row's left padding (0 when not laid out). */
    protected int titleLeft(int index) {
        if (index < 0 || index >= titleBounds.size()) return 0;
        return titleBounds.get(index).left - leftPadding;
    }

    private void markSelected(int index) {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == index) titles.get(i).onSelected(i, count);
            else titles.get(i).onDeselected(i, count);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = titles.get(i);
            // Every title gets leftToRight as true whatever the drag direction, while the
            // library's navigator passes the actual direction, so a clip title here always grows
            // its highlight from the left on enter.
            if (i == position) title.onLeave(i, count, positionOffset, true);
            else if (i == position + 1) title.onEnter(i, count, positionOffset, true);
            else title.onLeave(i, count, 1f, true);
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (scroll && followTouch && position >= 0 && position < titleBounds.size()) {
            int from = scrollTarget(position);
            int to = position + 1 < titleBounds.size() ? scrollTarget(position + 1) : from;
            scrollTo((int) (from + (to - from) * positionOffset), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        markSelected(position);
        if (indicator != null) indicator.onPageSelected(position);
        if (scroll && !followTouch) {
            int x = scrollTarget(position);
            if (smoothScroll) smoothScrollTo(x, 0);
            else scrollTo(x, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
