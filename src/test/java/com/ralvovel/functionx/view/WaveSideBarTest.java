/*
 * Lays the bar out at 20 by 100 pixels and drives it with touch events sent straight to
 * onTouchEvent. Before index items are set, a down touch is not consumed. With ten items, a down
 * at y = 35 reports start, then index 4 and tab 4. A move to 38 stays on the same entry, so only
 * the tab event repeats. A move to 500, below the bar, reports index 10 and tab 10.
 */
package com.ralvovel.functionx.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.ralvovel.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The coin list's index bar: a touch picks the entry under the finger, reported once per change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WaveSideBarTest {

    @Test
    public void touchReportsTheEntryUnderTheFingerOncePerChange() {
        WaveSideBar bar = new WaveSideBar(RuntimeEnvironment.getApplication());
        bar.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // Layout gives the bar its height, which the touch positions are measured against.
        bar.layout(0, 0, 20, 100);
        List<String> events = new ArrayList<>();
        bar.setOnSelectIndexItemListener(new WaveSideBar.SideBarListener() {
            @Override public void onSelectStart() { events.add("start"); }
            @Override public void onIndexChanged(String index) { events.add("index " + index); }
            @Override public void onTabChanged(float actionY, String selectTab) { events.add("tab " + selectTab); }
        });

        // Without index items, the down touch returns false and adds no events.
        assertFalse(touch(bar, MotionEvent.ACTION_DOWN, 35));
        bar.setIndexItems(10);
        touch(bar, MotionEvent.ACTION_DOWN, 35);
        touch(bar, MotionEvent.ACTION_MOVE, 38);
        touch(bar, MotionEvent.ACTION_MOVE, 500);
        // "index" appears only when the entry changes, while "tab" appears on every touch.
        assertEquals(List.of("start", "index 4", "tab 4", "tab 4", "index 10", "tab 10"), events);
    }

    private static boolean touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x = 10 is inside the 20-pixel width; down and event times are equal since only position
        // matters.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        try {
            return view.onTouchEvent(event);
        } finally {
            // The event is recycled in finally so it returns to the pool even if the touch throws.
            event.recycle();
        }
    }
}
