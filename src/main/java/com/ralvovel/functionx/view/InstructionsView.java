/*
 * Draws a line of text that scrolls leftward across the view, optionally with a filled circle in
 * the middle where the same text appears in a second color. Attributes are read into fields first
 * and the paints are built from those fields, so every constructor calls setAttrs before
 * initPaints; the one-argument constructor skips attributes, which leaves the colors at 0 and
 * textSize at 60. onMeasure derives the center, radius and baseline and starts a ValueAnimator
 * whose updates set offsetX and invalidate, so onDraw repaints on each frame; attaching to a
 * window starts the animation and detaching stops it.
 */
package com.ralvovel.functionx.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;

public class InstructionsView extends View {
    private Paint textPaint;
    private Paint backgroundPaint;
    private Paint innerTextPaint;
    private Paint circlePaint;
    private Paint ringPaint;

    private ValueAnimator animator;
    /**
     * Fixed string measured once in initPaints; its pixel width fixes how far the animation
     * scrolls.
     */
    private String text = "010101010101010101010101010101010101010101010101010101010101010101010101010101";
    private float measuredWidth, measuredHeight;
    private float viewWidth, viewHeight;
    /**
     * Fallback size in pixels used when no attributes are given; setAttrs overwrites it, so it
     * must run before initPaints applies the size to the paints.
     */
    private float textSize = 60;
    private float textHeight, textWidth;
    private float offsetX;
    private float baselineY;  // 设置文本基准线位置
    private float centerX, centerY;
    private float radius;
    private int drawMode;
    private float radiusMargin;
    private float strokeWidth;
    private int backgroundColor;
    private int circleColor, innerTextColor, textColor, strokeColor;
    public InstructionsView(Context context) {
        super(context);
        initPaints();
    }

    public InstructionsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setAttrs(attrs);
        initPaints();
    }

    public InstructionsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttrs(attrs);
        initPaints();
    }
    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        // Loaded once and shared by both text paints, so the outer and inner copies of the text
        // have identical glyph metrics and stay aligned as they scroll together.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeface);
        Rect rect = new Rect();
        // Bounds are measured with the same size and typeface used for drawing, so textWidth and
        // textHeight are in pixels; the width bounds the scroll range and the height centers the
        // baseline.
        textPaint.getTextBounds(text, 0, text.length(), rect);
        textHeight = rect.height();
        textWidth = rect.width();

        innerTextPaint = new Paint();
        innerTextPaint.setStyle(Paint.Style.FILL);
        innerTextPaint.setAntiAlias(true);
        innerTextPaint.setColor(innerTextColor);
        innerTextPaint.setTextSize(textSize);
        innerTextPaint.setTypeface(typeface);

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);

        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(strokeColor);
    }

    private void updateOffset(ValueAnimator animation) {
        // The animated value grows from 0 to textWidth / 2; negating it moves the text left, and
        // on each repeat the offset jumps back to 0.
        offsetX = -(float) animation.getAnimatedValue();
        invalidate();
    }

    private void setAttrs(AttributeSet attrs) {
        if (attrs != null) {
            // Values are read by position in the styleable array: 0 background, 1 circle, 2 inner
            // text, 3 radius margin, 4 draw mode, 5 text, 6 stroke, 7 stroke width, 8 text size;
            // reordering the styleable's attributes would change which value each index returns.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InstructionsView);
            backgroundColor = typedArray.getColor(0, Color.WHITE);
            circleColor = typedArray.getColor(1, 0xFF0552DC);
            strokeColor = typedArray.getColor(6, 0xFF0552DC);
            innerTextColor = typedArray.getColor(2, Color.WHITE);
            textColor = typedArray.getColor(5, 0x0A000000);
            textSize = typedArray.getDimension(8, DensityUtils.sp2px(getContext(), 24.0F));
            strokeWidth = typedArray.getDimension(7,  DensityUtils.dp2px(getContext(), 5.0F));
            radiusMargin = typedArray.getDimension(3,  DensityUtils.dp2px(getContext(), 4.0F));
            drawMode = typedArray.getInt(4, 0);
            // Recycled only after every value has been copied into fields, since the TypedArray
            // must not be read afterwards.
            typedArray.recycle();
        }
    }
    public void stopAnimation() {
        // Only a running animator is cancelled; the field is cleared so the next startAnimation
        // builds a fresh one.
        if (animator != null && animator.isRunning()) {
            animator.pause();
            animator.cancel();
            animator = null;
        }
    }
    public void startAnimation() {
        // onMeasure can run many times and onAttachedToWindow also calls this, so returning while
        // one is running keeps a single animator driving offsetX.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // textWidth is already set because initPaints runs in the constructor; one cycle covers
        // half the text width in 5000 ms at constant speed and repeats without end.
        animator = ValueAnimator.ofFloat(0, textWidth / 2);
        animator.setDuration(5000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener((animation) -> updateOffset(animation));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Mode 0 draws the circle effect; any other value draws only the scrolling text with
        // textPaint.
        if (drawMode == 0) {
            canvas.drawCircle(centerX, centerY, radius, circlePaint);
            // The inner text is painted across the whole view, but everything outside the circle
            // is then covered by the layer, so it shows only inside the circle.
            canvas.drawText(text, offsetX, baselineY, innerTextPaint);
            // The offscreen layer lets the CLEAR circle below erase only the layer's background
            // and outer text, so the circle and inner text underneath show through; without it
            // CLEAR would erase the circle itself.
            int i = canvas.saveLayer(0, 0, viewWidth, viewHeight, null);
            canvas.drawRect(0, 0, viewWidth, viewHeight, backgroundPaint);
            canvas.drawText(text, offsetX, baselineY, textPaint);
            PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            // The mode is attached for this single draw and removed right after; otherwise the
            // next frame's background rectangle would clear pixels instead of filling them.
            backgroundPaint.setXfermode(xfermode);
            canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
            backgroundPaint.setXfermode(null);
            // Restoring composites the layer, with its circular hole, over the circle and inner
            // text.
            canvas.restoreToCount(i);
            // 画最里面的伪圆环
            canvas.drawCircle(centerX, centerY, radius, ringPaint);
        } else {
            canvas.drawText(text, offsetX, baselineY, textPaint);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes are taken as they are, whatever the mode, so all geometry follows the size
        // the parent offers.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = measuredWidth;
        viewHeight = measuredHeight;
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        // The circle fills the view height minus the margin on each side; for a height of 200 px
        // and a margin of 12 px, centerY is 100 and the radius is 88.
        radius = centerY - radiusMargin;
        // Moving the baseline down by half the text height centers the glyphs vertically; with
        // centerY 100 and textHeight 40 the baseline is 120.
        baselineY = centerY + textHeight / 2;
        startAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before the super call ensures no animator keeps invalidating a view that has
        // left the window.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
