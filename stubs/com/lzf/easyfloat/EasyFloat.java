/*
 * Stand-in for the EasyFloat library (com.lzf.easyfloat), which no registry here serves. It keeps
 * the builder the app calls and shows the floating window inside the activity's content view
 * (no system overlay): the layout is placed by gravity and offset, can be dragged, and keeps to
 * the edge its SidePattern names. Windows are found again by their tag.
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public final class EasyFloat {

    private static final String TAG_PREFIX = "easyfloat:";

    private final Activity activity;
    private String tag = "default";
    private SidePattern sidePattern = SidePattern.DEFAULT;
    private int gravity = Gravity.TOP | Gravity.START;
    private int offsetX;
    private int offsetY;
    private int layoutId;
    private OnInvokeView invokeView;
    private OnFloatCallbacks callbacks;

    private EasyFloat(Activity activity) {
        this.activity = activity;
    }

    public static EasyFloat with(Activity activity) {
        return new EasyFloat(activity);
    }

    /** Removes the activity's floating window of this tag, if it shows one. */
    public static void dismiss(Activity activity, String tag) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View window = content == null ? null : content.findViewWithTag(TAG_PREFIX + tag);
        if (window != null) {
            content.removeView(window);
            OnFloatCallbacks callbacks = ((FloatFrame) window).callbacks;
            if (callbacks != null) {
                callbacks.dismiss();
            }
        }
    }

    public EasyFloat setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public EasyFloat setSidePattern(SidePattern sidePattern) {
        this.sidePattern = sidePattern;
        return this;
    }

    public EasyFloat setGravity(int gravity, int offsetX, int offsetY) {
        this.gravity = gravity;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    public EasyFloat setLayout(int layoutId, OnInvokeView invokeView) {
        this.layoutId = layoutId;
        this.invokeView = invokeView;
        return this;
    }

    public EasyFloat registerCallbacks(OnFloatCallbacks callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.findViewWithTag(TAG_PREFIX + tag) != null) {
            if (callbacks != null) {
                callbacks.createdResult(false, "no content view, or a window with tag " + tag + " shows already", null);
            }
            return;
        }
        FloatFrame frame = new FloatFrame(activity, sidePattern, callbacks);
        frame.setTag(TAG_PREFIX + tag);
        View view = LayoutInflater.from(activity).inflate(layoutId, frame, true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        params.leftMargin = offsetX;
        params.rightMargin = offsetX;
        params.topMargin = offsetY;
        if (invokeView != null) {
            invokeView.invoke(view);
        }
        content.addView(frame, params);
        if (callbacks != null) {
            callbacks.createdResult(true, null, view);
            callbacks.show(view);
        }
    }

    /** Holds the window's layout; a move past the touch slop becomes a drag. */
    static final class FloatFrame extends FrameLayout {
        final OnFloatCallbacks callbacks;
        private final SidePattern pattern;
        private final int touchSlop;
        private float downX;
        private float downY;
        private float startX;
        private float startY;
        private boolean dragging;

        FloatFrame(Context context, SidePattern pattern, OnFloatCallbacks callbacks) {
            super(context);
            this.pattern = pattern;
            this.callbacks = callbacks;
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (callbacks != null) {
                callbacks.touchEvent(this, event);
            }
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                dragging = Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > touchSlop;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    onInterceptTouchEvent(event);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    setX(startX + event.getRawX() - downX);
                    setY(startY + event.getRawY() - downY);
                    keepToSide(false);
                    if (callbacks != null) {
                        callbacks.drag(this, event);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    keepToSide(true);
                    dragging = false;
                    if (callbacks != null) {
                        callbacks.dragEnd(this);
                    }
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }

        private void keepToSide(boolean dropped) {
            View parent = (View) getParent();
            if (parent == null) {
                return;
            }
            float right = parent.getWidth() - getWidth();
            float bottom = parent.getHeight() - getHeight();
            setX(Math.max(0, Math.min(getX(), right)));
            setY(Math.max(0, Math.min(getY(), bottom)));
            String name = pattern.name();
            boolean applies = dropped || !name.startsWith("RESULT_");
            if (!applies || pattern == SidePattern.DEFAULT) {
                return;
            }
            if (name.endsWith("LEFT")) {
                setX(0);
            } else if (name.endsWith("RIGHT")) {
                setX(right);
            } else if (name.endsWith("TOP")) {
                setY(0);
            } else if (name.endsWith("BOTTOM")) {
                setY(bottom);
            } else if (name.endsWith("HORIZONTAL")) {
                setX(getX() < right / 2 ? 0 : right);
            } else if (name.endsWith("VERTICAL")) {
                setY(getY() < bottom / 2 ? 0 : bottom);
            }
        }
    }
}
