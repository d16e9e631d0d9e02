/*
 * Turns AppBarLayout offset callbacks into expanded, collapsed and idle states. Every offset is
 * first forwarded to the subclass hook with its arguments swapped. onStateChanged fires only when
 * the derived state differs from the stored one.
 */
package com.ralvovel.functionx.listener;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as IDLE, so a first offset that falls inside the range raises no state change.
     */
    private State state = State.IDLE;

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    public abstract void onOffsetChanged(int verticalOffset, AppBarLayout appBarLayout);

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        onOffsetChanged(i, appBarLayout);
        State newState;
        // Offset 0 counts as expanded even when the scroll range is 0. Otherwise, with a range of
        // 300, offset -300 is collapsed and -120 is idle.
        if (i == 0) {
            newState = State.EXPANDED;
            if (state != newState) {
                onStateChanged(appBarLayout, newState);
            }
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            newState = State.COLLAPSED;
            if (state != newState) {
                onStateChanged(appBarLayout, newState);
            }
        } else {
            newState = State.IDLE;
            if (state != newState) {
                onStateChanged(appBarLayout, newState);
            }
        }
        state = newState;
    }
}
