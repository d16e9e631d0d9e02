package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stand-in for MagicIndicator's ClipPagerTitleView (served by no registry here): a title drawn in
 * textColor, with the part the indicator covers drawn again in clipColor. The covered part grows
 * from the side the indicator comes from as the title is entered, and shrinks as it is left.
 */
public class ClipPagerTitleView extends View implements IPagerTitleView {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int textColor;
    private int clipColor;
    private float clipPercent;
    private boolean clipFromLeft = true;

    public ClipPagerTitleView(Context context) {
        super(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        // The default size here is 16 scaled pixels, so it follows the font-scale setting, where
        // the library sets 16 dp.
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public float getTextSize() {
        return paint.getTextSize();
    }

    /** Size in pixels. */
    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public int getClipColor() {
        return clipColor;
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    protected float textWidth() {
        return text.isEmpty() ? 0 : paint.measureText(text);
    }

    /** Width of what is drawn, padding left out. */
    protected float contentWidth() {
        return textWidth();
    }

    protected float contentHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(contentHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /** Draws the title in one colour; subclasses add what else belongs to it. */
    protected void drawContent(Canvas canvas, int color, boolean clipped) {
        paint.setColor(color);
        float x = (getWidth() - contentWidth()) / 2f + (contentWidth() - textWidth());
        drawText(canvas, x);
    }

    protected void drawText(Canvas canvas, float x) {
        if (text.isEmpty()) return;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, x, baseline, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawContent(canvas, textColor, false);
        if (clipPercent <= 0f) return;
        canvas.save();
        float w = getWidth() * clipPercent;
        if (clipFromLeft) canvas.clipRect(0, 0, w, getHeight());
        else canvas.clipRect(getWidth() - w, 0, getWidth(), getHeight());
        drawContent(canvas, clipColor, true);
        canvas.restore();
    }

    private void setClip(float percent, boolean fromLeft) {
        clipPercent = Math.max(0f, Math.min(1f, percent));
        clipFromLeft = fromLeft;
        invalidate();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The library's ClipPagerTitleView leaves onSelected and onDeselected empty and clips only
        // from onEnter and onLeave; this stub also fills the title fully on selection and clears
        // it on deselection.
        setClip(1f, true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setClip(0f, true);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setClip(1f - leavePercent, !leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setClip(enterPercent, leftToRight);
    }
}
