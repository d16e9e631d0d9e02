package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;

/**
 * Stand-in for the FixedTabNavigator that the wallet's tab rows name in MagicIndicator's package
 * (served by no registry here): a CommonNavigator that keeps the selected title at the left
 * edge. offsetX is the scroll that does so for the selected title; scrollTo reads and sets the
 * row's scroll directly (the first-run hint animates it).
 */
public class FixedTabNavigator extends CommonNavigator {
    private int selected;

    public FixedTabNavigator(Context context) {
        super(context);
    }

    @Override
    protected int scrollTarget(int index) {
        return titleLeft(index);
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        super.onPageSelected(position);
    }

    public int getOffsetX() {
        return scrollTarget(selected);
    }

    public int getScrollTo() {
        return getScrollX();
    }

    public void setScrollTo(int x) {
        scrollTo(x, 0);
    }
}
