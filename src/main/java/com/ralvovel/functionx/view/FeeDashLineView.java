/*
 * Draws a horizontal scale of 33 evenly spaced marks across its width. Three of the marks are
 * small filled triangles in three colours, and the rest are short vertical ticks. The constructor
 * fixes the paints and the dp sizes once. onDraw reads the current width and height on every pass,
 * and onMeasure takes the size from the parent's measure specs.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;

public class FeeDashLineView extends View {

    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float horizontalInset;
    private float tickLength;
    private Paint highPaint;
    private Paint midPaint;
    private Paint lowPaint;
    private float triangleWidth;
    private float triangleHeight;
    private int centerY;


    /**
     * Only this two-argument constructor exists, so the view is built from layout XML or with an
     * AttributeSet supplied in code.
     */
    public FeeDashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(ContextCompat.getColor(context, R.color.color_50FFFFFF));
        linePaint.setStrokeWidth(DensityUtils.dip2px(context, 1));
        highPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highPaint.setColor(0xFFECB592);
        highPaint.setStyle(Paint.Style.FILL);

        midPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        midPaint.setColor(0xFFC8D2B3);
        midPaint.setStyle(Paint.Style.FILL);

        lowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lowPaint.setColor(0xFFA6F0D4);
        lowPaint.setStyle(Paint.Style.FILL);

        triangleWidth = DensityUtils.dip2px(context, 7);
        triangleHeight = DensityUtils.dip2px(context, 6);

        horizontalInset = DensityUtils.dip2px(context, 7);
        tickLength = DensityUtils.dip2px(context, 3);
    }

    /**
     * Draws an upward-pointing triangle, w wide, centred on x. The apex sits h/2 above centerY and
     * the base h/2 below it. It relies on centerY, which onDraw sets before calling it.
     */
    private void drawTriangle(Canvas canvas, Paint paint, float x) {
        float y = centerY;
        float w = triangleWidth;
        float h = triangleHeight;
        Path path = new Path();
        path.moveTo(x, y - h / 2);
        path.lineTo(x - w / 2, y + h / 2);
        path.lineTo(x + w / 2, y + h / 2);
        path.close();

        canvas.drawPath(path, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputed on each draw, so a new height recentres the marks; drawTriangle reads this
        // field as well.
        centerY = getHeight() / 2;

        canvas.save();
        // 33 marks spread over the width; triangles mark the fast, normal and slow positions
        float tickSpacing = (getWidth() - horizontalInset) / 32;
        // startX never changes: each pass translates the canvas by one spacing, so mark i lands at
        // startX + i * tickSpacing. Example: a width of 327 px and an inset of 7 px give a spacing
        // of 10, marks at 5, 15 … 325, and triangles at 15, 165 and 315.
        float startX = tickSpacing / 2;

        for (int i = 0; i < 33; i++) {
            Paint paint = linePaint;
            if (i == 1) {
                paint = highPaint;
                drawTriangle(canvas, paint, startX);
            } else if (i == 16) {
                paint = midPaint;
                drawTriangle(canvas, paint, startX);
            } else if (i == 31) {
                paint = lowPaint;
                drawTriangle(canvas, paint, startX);
            } else {
                canvas.drawLine(startX, centerY - tickLength / 2, startX, centerY + tickLength / 2, paint);
            }
            canvas.translate(tickSpacing, 0);
        }
        // Undoes the 33 translations, so later drawing on this canvas starts from the original
        // origin.
        canvas.restore();
    }

    /**
     * The parameter is a measure spec. EXACTLY and AT_MOST both yield the spec size; UNSPECIFIED
     * yields the suggested minimum width.
     */
    private int measureWidth(int defaultWidth) {
        int result;
        int specMode = MeasureSpec.getMode(defaultWidth);
        int specSize = MeasureSpec.getSize(defaultWidth);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = specMode == MeasureSpec.AT_MOST ? specSize : getSuggestedMinimumWidth();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Same rule as measureWidth, applied to the height spec, with the suggested minimum height
     * used for UNSPECIFIED.
     */
    private int measureHeight(int defaultHeight) {
        int result;
        int specMode = MeasureSpec.getMode(defaultHeight);
        int specSize = MeasureSpec.getSize(defaultHeight);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = specMode == MeasureSpec.AT_MOST ? specSize : getSuggestedMinimumHeight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the dimensions that super.onMeasure just set; the parent sees the last
        // setMeasuredDimension call.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

}
