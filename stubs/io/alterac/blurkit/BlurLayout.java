package io.alterac.blurkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for blurkit's BlurLayout (io.alterac.blurkit, not served on Maven Central): a layout
 * that shows a blurred copy of the screen behind it. startBlur() draws the window's content at
 * one eighth of its size and stretches it back with filtering, which softens it like a blur.
 */
public class BlurLayout extends FrameLayout {

    private static final int DOWNSCALE = 8;

    public BlurLayout(Context context) {
        super(context);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startBlur() {
        View root = getRootView();
        int width = root.getWidth() / DOWNSCALE;
        int height = root.getHeight() / DOWNSCALE;
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
        int visibility = getVisibility();
        setVisibility(INVISIBLE);
        root.draw(canvas);
        setVisibility(visibility);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setFilterBitmap(true);
        setBackground(drawable);
    }
}
