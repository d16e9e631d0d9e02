/*
 * Draws a scanner overlay: a translucent mask covering the whole view with a rounded-square window
 * cut out, a white border around that window, and a centered subtitle below it. The window's
 * bounds are recomputed on every draw and exposed through getRectF, so the rectangle only holds
 * values after the first onDraw.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;

public class ViewfinderView extends View {
    private String subtitle;
    private Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Margins and radius are converted from dp to pixels once in the constructor.
     */
    private float horizontalMargin;
    private float cornerRadius;
    private float strokePadding;
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private int maskColor = Color.parseColor("#F4F4F4");
    private RectF frameRect = new RectF();
    private PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalMargin = DensityUtils.dp2px(context, 30);
        cornerRadius = DensityUtils.dp2px(context, 36);
        strokePadding = DensityUtils.dp2px(context, 3);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(20.0F);
        borderPaint.setStyle(Paint.Style.STROKE);

        textPaint.setColor(ContextCompat.getColor(context, R.color.color_50080A32));
        textPaint.setTextSize(DensityUtils.sp2px(context, 15));
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/CashMarket-RegularRounded.ttf");
        textPaint.setTypeface(typeface);
        subtitle = getResources().getString(R.string.scan_subtitle);
        String title = getResources().getString(R.string.scan_title);

        float textWidth = textPaint.measureText(subtitle);
    }

    /**
     * Returns the live rectangle that onDraw updates in place, not a copy.
     */
    public RectF getRectF() {
        return frameRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The window is a square whose side is the width minus both margins, centered vertically
        // and then raised by 52 px. Example: a width of 1080, a height of 1920 and a margin of 90
        // give a side of 900, a top of 960 - 450 - 52 = 458 and a bottom of 1358.
        float top = getHeight() / 2 - (getWidth() - horizontalMargin * 2) / 2 - 52;
        float bottom = getHeight() / 2 + (getWidth() - horizontalMargin * 2) / 2 - 52;
        frameRect.left = horizontalMargin;
        frameRect.top = top;
        frameRect.right = getWidth() - horizontalMargin;
        frameRect.bottom = bottom;
        //绘制取景框
        int layerCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawRoundRect(horizontalMargin, top, getWidth() - horizontalMargin, bottom, cornerRadius, cornerRadius, maskPaint);
        maskPaint.setColor(maskColor);
        maskPaint.setAlpha(240);
        maskPaint.setXfermode(clearMode);
        canvas.drawRect(0,0 , getWidth(), getHeight(), maskPaint);
        canvas.restoreToCount(layerCount);
        // Clearing the xfermode lets the next frame's window shape draw normally. The color and
        // alpha set above stay on the paint for later frames.
        maskPaint.setXfermode(null);
        //绘制取景框白色边框
        canvas.drawRoundRect(horizontalMargin - strokePadding, top - strokePadding, getWidth() - horizontalMargin + strokePadding, bottom + strokePadding, cornerRadius, cornerRadius, borderPaint);
        // Laid out across the full canvas width with centered alignment, so the subtitle wraps and
        // centers horizontally.
        StaticLayout textLayout = new StaticLayout(subtitle, textPaint, canvas.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
        //绘制文字
        canvas.translate(0, bottom + horizontalMargin * 2 - 50);
        textLayout.draw(canvas);
    }
}
