/*
 * Adds a scale effect to the indicator's clipped title: the title grows to full size as its page
 * is entered and shrinks to minScale as the page is left.
 */
package com.ralvovel.functionx.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class MyClipPagerTitleView extends ClipPagerTitleView {

    private float minScale = 0.9f;

    public MyClipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Scale runs from 0.9 at no entry to 1 at full entry; halfway gives 0.9 + 0.1 * 0.5 =
        // 0.95.
        setScaleX(minScale + (1 - minScale) * enterPercent);
        setScaleY(minScale + (1 - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirrors onEnter: scale falls from 1 to 0.9 as leavePercent goes from 0 to 1.
        setScaleX(1 + (minScale - 1) * leavePercent);
        setScaleY(1 + (minScale - 1) * leavePercent);
    }
}
