package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the FixedClipPagerTitleView that the wallet's tab rows name in MagicIndicator's
 * package (served by no registry here): a ClipPagerTitleView with an icon before the text. The
 * uncovered part shows normalIcon, the part under the indicator selectedIcon; -1 means no icon.
 * iconSize is in dp.
 */
public class FixedClipPagerTitleView extends ClipPagerTitleView {
    private final Drawable normalIcon;
    private final Drawable selectedIcon;
    private final int iconSize;
    private final int gap;

    public FixedClipPagerTitleView(Context context, int normalIcon, int selectedIcon, int iconSize) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        this.normalIcon = normalIcon == -1 ? null : ContextCompat.getDrawable(context, normalIcon);
        this.selectedIcon = selectedIcon == -1 ? null : ContextCompat.getDrawable(context, selectedIcon);
        this.iconSize = (int) (iconSize * density + 0.5f);
        this.gap = (int) (4 * density + 0.5f);
    }

    /** Size in pixels, as a whole number. */
    public void setTextSize(int textSize) {
        setTextSize((float) textSize);
    }

    private boolean hasIcon() {
        return normalIcon != null || selectedIcon != null;
    }

    @Override
    protected float contentWidth() {
        if (!hasIcon()) return textWidth();
        return iconSize + (textWidth() > 0 ? gap + textWidth() : 0);
    }

    @Override
    protected float contentHeight() {
        return Math.max(super.contentHeight(), hasIcon() ? iconSize : 0);
    }

    @Override
    protected void drawContent(Canvas canvas, int color, boolean clipped) {
        float x = (getWidth() - contentWidth()) / 2f;
        Drawable icon = clipped ? selectedIcon : normalIcon;
        if (icon != null) {
            int top = (getHeight() - iconSize) / 2;
            icon.setBounds((int) x, top, (int) x + iconSize, top + iconSize);
            icon.draw(canvas);
        }
        if (hasIcon()) x += iconSize + gap;
        paint.setColor(color);
        drawText(canvas, x);
    }
}
