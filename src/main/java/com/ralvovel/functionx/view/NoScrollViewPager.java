/*
 * A ViewPager whose swipe paging stays off until setScroll(true) is called, and whose page-change
 * animation can be given a fixed duration through setVelocity. With scrolling off, the pager does
 * not intercept touches, so child views still receive them, and it does not page on them.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import scroller.ViewPagerScroller;

import java.lang.reflect.Field;

public class NoScrollViewPager extends ViewPager {

    private boolean scrollEnabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(event);
        }

        // Don't touch
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is disabled, the event is reported as consumed, so it is not passed up to
        // parent views either.
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        }
        // Don't touch
        return true;
    }

    public void setScroll(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    /**
     * If the scroller field cannot be found or set, the exception is printed and the pager keeps
     * its current scroller. The duration is applied after the swap, on the new scroller.
     */
    public void setVelocity(int duration) {
        try {
            // Replaces the pager's internal scroller field by reflection
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(getContext(),
                    new AccelerateInterpolator());
            field.set(this, scroller);
            scroller.setScrollDuration(duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
