/*
 * A CardView with a separate radius for each corner, read from layout attributes. onDraw fills a
 * white rounded path built from the four radii, then clips the canvas to that path before the
 * standard drawing. This replaces CardView's single radius, which the constructor sets to 0.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.ralvovel.functionx.R;

public class RadiusCardView extends CardView {

    private float topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setRadius(0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        // Indices into the RadiusCardView styleable
        topLeftRadius = typedArray.getDimension(2, 0);
        topRightRadius = typedArray.getDimension(3, 0);
        bottomRightRadius = typedArray.getDimension(1, 0);
        bottomLeftRadius = typedArray.getDimension(0, 0);
        typedArray.recycle();
        // A non-null background takes the place of CardView's own and lets this ViewGroup's onDraw
        // run.
        setBackground(new ColorDrawable());
    }


    private RectF getRectF() {
        Rect rect = new Rect();
        getDrawingRect(rect);
        RectF reactF = new RectF(rect);
        return reactF;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        // Path.addRoundRect takes an x and a y radius for each corner, clockwise from top-left, so
        // each pair repeats one radius to give circular corners.
        float[] rids = new float[8];
        RectF rectF = getRectF();
        rids[0] = rids[1] = topLeftRadius;
        rids[2] = rids[3] = topRightRadius;
        rids[4] = rids[5] = bottomRightRadius;
        rids[6] = rids[7] = bottomLeftRadius;
        path.addRoundRect(rectF, rids, Path.Direction.CW);
        Paint paint = new Paint();
        paint.setColor(0xffFFFFFF);
        canvas.drawPath(path, paint);
        // The draw filter adds anti-aliasing and bitmap filtering to drawing that follows on this
        // canvas, which comes after the white fill.
        int flags = Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG;
        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, flags);
        canvas.setDrawFilter(pfd);
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }

    /**
     * Sets both top corners to the given radius and redraws.
     */
    public void setTlRadiu(float tlRadius) {
        this.topLeftRadius = this.topRightRadius = tlRadius;
        invalidate();
    }
}
