/*
 * Dialog fragment that, while isShowAnim returns true, slides its content up from the bottom of
 * the screen when the view is created. dismiss runs the matching slide-down instead of closing at
 * once. The animated view is the first child of the fragment's root view. When the close animation
 * ends, its listener dismisses the underlying Dialog. The isClose flag makes extra dismiss calls
 * during that animation do nothing.
 */
package com.ralvovel.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class BaseBlurDialogFragment extends BaseDialogFragment {

    /**
     * True only while the close animation runs; it is reset in the end listener.
     */
    private boolean isClose;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isShowAnim()) {
            startOpenAnim();
        }
    }

    @Override
    public void dismiss() {
        if (isShowAnim()) {
            startColseAnim();
        } else {
            super.dismiss();
        }
    }

    public boolean isShowAnim() {
        return true;
    }

    /**
     * Returns null before the view exists. Otherwise the root must be a ViewGroup with at least
     * one child, which is the view that gets animated.
     */
    public View getAnimView() {
        ViewGroup linearLayout = (ViewGroup) getView();
        if (linearLayout == null) {
            return null;
        }
        return linearLayout.getChildAt(0);
    }

    /**
     * Example: with a display height of 1920 px, the view starts 1920 px down and reaches 0 in 200
     * ms with decelerating motion.
     */
    public void startOpenAnim() {
        View animView = getAnimView();
        int dialogHeight = getActivity().getWindowManager().getDefaultDisplay().
                getHeight();
        animView.setTranslationY(dialogHeight);
        ViewCompat.animate(animView).translationY(0).setDuration(200).setInterpolator(new LinearOutSlowInInterpolator()).start();
    }

    public void startColseAnim() {
        if (isClose) {
            return;
        }
        // The display height comes from the activity, so a detached fragment returns without
        // animating. A missing view is dismissed directly.
        if(getActivity()==null){
            return;
        }
        View animView = getAnimView();
        if (animView == null) {
            super.dismiss();
            return;
        }
        isClose = true;
        int dialogHeight = getActivity().getWindowManager().getDefaultDisplay().
                getHeight();
        animView.setTranslationY(0);
        ViewCompat.animate(animView).translationY(dialogHeight).setDuration(200)
                .setInterpolator(new LinearInterpolator()).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {

            }

            @Override
            public void onAnimationEnd(View view) {
                isClose = false;
                if (getDialog() != null) {
                    // Dismisses the Dialog itself rather than calling this.dismiss, which would
                    // only start the close animation again.
                    getDialog().dismiss();
                }
            }

            @Override
            public void onAnimationCancel(View view) {

            }
        }).start();
    }
}
