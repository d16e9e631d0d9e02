package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Stand-in for MagicIndicator's WrapPagerIndicator (served by no registry here): a pill of
 * fillColor behind the selected title, sliding between titles as the pager scrolls.
 */
public class WrapPagerIndicator extends PagerIndicatorView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int fillColor;

    public WrapPagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect from = current();
        Rect to = next();
        if (from == null) return;
        // Spans each title's full bounds with no padding; the library wraps the title's content
        // plus its horizontal and vertical padding.
        rect.set(from.left + (to.left - from.left) * offset, from.top + (to.top - from.top) * offset,
                from.right + (to.right - from.right) * offset, from.bottom + (to.bottom - from.bottom) * offset);
        paint.setColor(fillColor);
        float radius = rect.height() / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
