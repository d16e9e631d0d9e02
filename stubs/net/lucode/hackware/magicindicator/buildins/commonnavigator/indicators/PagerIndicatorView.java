package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * Part of the MagicIndicator stand-in (served by no registry here): keeps the titles' bounds and
 * the scroll position that LinePagerIndicator and WrapPagerIndicator draw from.
 */
abstract class PagerIndicatorView extends View implements IPagerIndicator {
    protected List<Rect> titleBounds;
    protected int position;
    protected float offset;

    PagerIndicatorView(Context context) {
        super(context);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    /** Bounds of the current title, or null before layout. */
    protected Rect current() {
        if (titleBounds == null || titleBounds.isEmpty()) return null;
        return titleBounds.get(Math.max(0, Math.min(position, titleBounds.size() - 1)));
    }

    /** Bounds of the title the pager is scrolling towards (the current one at the last page). */
    protected Rect next() {
        if (titleBounds == null || titleBounds.isEmpty()) return null;
        return titleBounds.get(Math.max(0, Math.min(position + 1, titleBounds.size() - 1)));
    }
}
