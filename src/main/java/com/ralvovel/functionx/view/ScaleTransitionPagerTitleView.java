/*
 * Each pager tab title mixes its colour and scale by one fraction from 0 to 1. onSelected and
 * onDeselected jump to the ends, while onEnter and onLeave pass the scroll progress, so colour and
 * size follow the finger.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title whose colour blends from normalColor to selectedColor, and whose size grows from
 * MIN_SCALE to full, as the pager moves onto its page.
 */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    /**
     * Scale at fraction 0; fraction 0.5 gives 0.75 + 0.25 × 0.5 = 0.875.
     */
    private static final float MIN_SCALE = 0.75f;
    /**
     * Both colours default to 0, fully transparent ARGB, until set.
     */
    private int normalColor;
    private int selectedColor;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        // Unlike setNormalColor this does not repaint; the colour first shows at the next show
        // call.
        this.selectedColor = selectedColor;
    }

    /**
     * Mixes each of the four ARGB bytes, alpha included, linearly and truncates toward zero.
     * Example: 0xFF000000 to 0xFFFFFFFF at 0.5 keeps alpha 255, and each colour byte gives 0 + 255
     * × 0.5 = 127.5, truncated to 127, so the result is 0xFF7F7F7F.
     */
    private static int blend(int from, int to, float fraction) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xff;
            int b = (to >>> shift) & 0xff;
            result |= ((int) (a + (b - a) * fraction) & 0xff) << shift;
        }
        return result;
    }

    /** fraction 0 shows the normal state, 1 the selected one. */
    private void show(float fraction) {
        setTextColor(blend(normalColor, selectedColor, fraction));
        float scale = MIN_SCALE + (1f - MIN_SCALE) * fraction;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        show(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        show(0f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // A leaving title fades back toward normal; leavePercent 0.3 gives fraction 0.7.
        show(1f - leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        show(enterPercent);
    }
}
