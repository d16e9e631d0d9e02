package com.ralvovel.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralvovel.opensource.R;

import java.util.Arrays;

/**
 * A FrameLayout drawn as a filled shape with its own corner radii and a soft shadow around it.
 * With a shadow limit the shape is inset by it on each side (the bottom only while bottomShow is
 * on) and the shadow fills that margin. Attributes: sl_cornerRadius, sl_shadowLimit,
 * sl_shadowColor, sl_backgroundColor.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Corner radii in the order Path.addRoundRect takes them: left top, right top, right bottom,
     * left bottom, each as an x and y pair.
     */
    private final float[] radii = new float[8];
    private int mBackGroundColor = Color.WHITE;
    private int mShadowColor = 0x1A000000;
    private float mShadowLimit;
    private boolean showShadow = true;
    private boolean bottomShow = true;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // Shadow layers on shapes need software drawing before API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
            float radius = a.getDimension(R.styleable.ShadowLayout_sl_cornerRadius, 0);
            Arrays.fill(radii, radius);
            mShadowLimit = a.getDimension(R.styleable.ShadowLayout_sl_shadowLimit, 0);
            mShadowColor = a.getColor(R.styleable.ShadowLayout_sl_shadowColor, mShadowColor);
            mBackGroundColor = a.getColor(R.styleable.ShadowLayout_sl_backgroundColor, mBackGroundColor);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(mShadowLimit, mShadowLimit, getWidth() - mShadowLimit, getHeight() - (bottomShow ? mShadowLimit : 0));
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        paint.setColor(mBackGroundColor);
        if (showShadow && mShadowLimit > 0) {
            paint.setShadowLayer(mShadowLimit, 0, 0, mShadowColor);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    public void setmCornerRadius(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        radii[0] = radii[1] = leftTop;
        radii[2] = radii[3] = rightTop;
        radii[4] = radii[5] = rightBottom;
        radii[6] = radii[7] = leftBottom;
        invalidate();
    }

    public void setBackGroundColor(int color) {
        mBackGroundColor = color;
        invalidate();
    }

    public void setmShadowColor(int color) {
        mShadowColor = color;
        invalidate();
    }

    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        invalidate();
    }

    public void setBottomShow(boolean bottomShow) {
        this.bottomShow = bottomShow;
        invalidate();
    }
}
