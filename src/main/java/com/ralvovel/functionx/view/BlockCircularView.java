/*
 * Draws a square status indicator made of four horizontal bars, plus a ring over the bars in every
 * state except loading. onMeasure fixes the side length, bar height and ring radius. onDraw paints
 * the base bars, overlays the current state's colors and schedules another draw 100 ms later, so
 * the view keeps redrawing itself. In the loading state each redraw advances frameIndex through
 * loadingFrames. setType only changes the state, and the next scheduled redraw picks it up.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralvovel.common.utils.DensityUtils;

public class BlockCircularView extends View {
    private Paint circlePaint;
    /**
     * Ring stroke width in pixels, 5dp; half of it is subtracted from the radius so the whole
     * stroke stays inside the square.
     */
    private int strokeWidth;
    private int radius;
    private int viewSize;
    private int blockHeight;
    private Context context;
    private Paint blockPaint;
    private Paint loadingPaint;
    private TYPE state = TYPE.LOADING;
    int [] blockColors = new int[]{Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE};

    // Animation frames of the loading state, one color per block.
    int[][] loadingFrames = new int[][]{
            {Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE},
            {Color.WHITE, Color.WHITE, Color.WHITE, 0x330552DC},
            {Color.WHITE, Color.WHITE, Color.WHITE, 0x590552DC},
            {Color.WHITE, Color.WHITE, Color.WHITE, 0x800552DC},
            {Color.WHITE, Color.WHITE, Color.WHITE, 0xA60552DC},
            {Color.WHITE, Color.WHITE, Color.WHITE, 0xCC0552DC},
            {Color.WHITE, Color.WHITE, Color.WHITE, 0xFF0552DC},
            {Color.WHITE, Color.WHITE, 0x330552DC, 0xFF0552DC},
            {Color.WHITE, Color.WHITE, 0x590552DC, 0xCC0552DC},
            {Color.WHITE, Color.WHITE, 0x800552DC, 0xA60552DC},
            {Color.WHITE, Color.WHITE, 0xA60552DC, 0x800552DC},
            {Color.WHITE, Color.WHITE, 0xCC0552DC, 0x590552DC},
            {Color.WHITE, Color.WHITE, 0xFF0552DC, Color.WHITE},
            {Color.WHITE, 0x330552DC, 0xFF0552DC, Color.WHITE},
            {Color.WHITE, 0x590552DC, 0xCC0552DC, Color.WHITE},
            {Color.WHITE, 0x800552DC, 0xA60552DC, Color.WHITE},
            {Color.WHITE, 0xA60552DC, 0x800552DC, Color.WHITE},
            {Color.WHITE, 0xCC0552DC, 0x590552DC, Color.WHITE},
            {Color.WHITE, 0xFF0552DC, Color.WHITE, Color.WHITE},
            {0x330552DC, 0xFF0552DC, Color.WHITE, Color.WHITE},
            {0x590552DC, 0xCC0552DC, Color.WHITE, Color.WHITE},
            {0x800552DC, 0xA60552DC, Color.WHITE, Color.WHITE},
            {0xA60552DC, 0x800552DC, Color.WHITE, Color.WHITE},
            {0xCC0552DC, 0x590552DC, Color.WHITE, Color.WHITE},
            {0xFF0552DC, Color.WHITE, Color.WHITE, Color.WHITE},
    };

    /**
     * Each fail array lists one color per bar from top to bottom; here bars alternate between
     * half-transparent and opaque versions of the same color.
     */
    int[] failColors = new int[]{0x80FA6237, 0xFFFA6237, 0x80FA6237, 0xFFFA6237};
    int[] failUnknownColors = new int[]{0xFF52536D, 0xFF838496, 0xFF52536D, 0xFF838496};

    public BlockCircularView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BlockCircularView(Context context) {
        super(context);
        initView(context);
    }

    public BlockCircularView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        strokeWidth = DensityUtils.dip2px(context, 5);

        Log.e("TAG", "onDraw1: " + radius);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(DensityUtils.dip2px(context, 5));

        blockPaint = new Paint();
        blockPaint.setAntiAlias(true);
        blockPaint.setColor(Color.WHITE);
        blockPaint.setStrokeWidth(DensityUtils.dip2px(context, 1));

        loadingPaint = new Paint();
        loadingPaint.setAntiAlias(true);
        loadingPaint.setColor(Color.WHITE);
        loadingPaint.setStrokeWidth(DensityUtils.dip2px(context, 1));
    }

    /**
     * Picks the side length from the width spec: UNSPECIFIED takes the larger of the suggested
     * minimum and the spec size, AT_MOST ignores the spec size and returns 60dp, and EXACTLY uses
     * the spec size as given.
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(defaultSize, specSize);
                break;
            case MeasureSpec.AT_MOST:
                result = DensityUtils.dip2px(context, 60);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    /**
     * Index into loadingFrames; it persists across draws and state changes, so returning to
     * LOADING resumes from where the animation stopped.
     */
    int frameIndex = 0;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bars fill the even bands of seven equal bands; with viewSize 140, blockHeight is 20
        // and the bars span y 0-20, 40-60, 80-100 and 120-140.
        for (int i = 0; i < 4; i++) {
            blockPaint.setColor(blockColors[i]);
            canvas.drawRect(0, i * 2 * blockHeight, viewSize, (i * 2 + 1) * blockHeight, blockPaint);
        }
        if (state == TYPE.LOADING) {
            // The wrap is checked before indexing because the increment comes after drawing. With
            // 25 frames and a 100 ms delay, one cycle takes about 2.5 seconds, and the highlight
            // moves from the bottom bar to the top bar as each bar's alpha rises and then fades.
            if (frameIndex == loadingFrames.length) {
                frameIndex = 0;
            }
            for (int i = 0; i < 4; i++) {
                loadingPaint.setColor(loadingFrames[frameIndex][i]);
                canvas.drawRect(0, i * 2 * blockHeight, viewSize, (i * 2 + 1) * blockHeight, loadingPaint);
            }
            frameIndex++;
        } else if (state == TYPE.FAIL) {
            for (int i = 0; i < 4; i++) {
                loadingPaint.setColor(failColors[i]);
                canvas.drawRect(0, i * 2 * blockHeight, viewSize, (i * 2 + 1) * blockHeight, loadingPaint);
            }
            // The ring is centered in the square and drawn on top of the bars.
            canvas.drawCircle(viewSize/2, viewSize/2, radius, circlePaint);
        }else if (state == TYPE.FAIL_UNKNOWN) {
            Log.e("TAG", "onDraw: 11111");
            for (int i = 0; i < 4; i++) {
                loadingPaint.setColor(failUnknownColors[i]);
                canvas.drawRect(0, i * 2 * blockHeight, viewSize, (i * 2 + 1) * blockHeight, loadingPaint);
            }
            canvas.drawCircle(viewSize/2, viewSize/2, radius, circlePaint);
        }else if (state == TYPE.SUCCESS) {
            for (int i = 0; i < 4; i++) {
                loadingPaint.setColor(0xFF0552DC);
                canvas.drawRect(0, i * 2 * blockHeight, viewSize, (i * 2 + 1) * blockHeight, loadingPaint);
            }
            canvas.drawCircle(viewSize/2, viewSize/2, radius, circlePaint);
        }
        // Scheduled after every draw in every state, so invalidation repeats every 100 ms for as
        // long as the view is drawn.
        postInvalidateDelayed(100);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by the super call is overwritten; only the width spec is used, and the view
        // is always square.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultSize = getSuggestedMinimumWidth();
        int width = measureSize(defaultSize, widthMeasureSpec);
        setMeasuredDimension(width, width);
        viewSize = width;
        // Example: a viewSize of 140 and a 10px stroke give a radius of 65, so the outer edge of
        // the stroke lands on the border at 70.
        radius = viewSize / 2 - strokeWidth / 2;
        // Integer division can leave up to six pixels below the last bar; a viewSize of 143 gives
        // blockHeight 20, so the bars end at 140.
        blockHeight = viewSize / 7;
    }

    /**
     * No invalidate is requested here; the change appears on the next redraw that onDraw already
     * scheduled.
     */
    public void setType(TYPE type) {
        state = type;
    }


    public enum TYPE {
        LOADING,
        FAIL,
        FAIL_UNKNOWN,
        SUCCESS
    }


}
