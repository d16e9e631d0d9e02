/*
 * Dialog fragment that places the subclass layout inside the shared layout_base_dialog frame
 * instead of inflating it directly. Tapping the layouBg background dismisses, and the
 * layout_base_shadow ShadowLayout slides up from the screen bottom on open. Every dismiss goes
 * through the slide-down animation, whose end listener closes the underlying Dialog. Because
 * onCreateView is overridden, ButterKnife binds against the wrapper root, which also contains the
 * subclass views.
 */
package com.ralvovel.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import butterknife.ButterKnife;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.opensource.R;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class BaseNewBlurDialogFragment extends BaseDialogFragment {
    private ShadowLayout layoutBaseShadow;
    /**
     * Root of the wrapper layout, stored for subclasses to reach after onCreateView.
     */
    public View view;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_base_dialog, container, false);
        RelativeLayout layoutRoot = view.findViewById(R.id.layout_root);
        view.findViewById(R.id.layouBg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The subclass layout is inflated with a null parent, so its root's layout_ attributes are
        // ignored and addView gives it default RelativeLayout parameters.
        layoutRoot.addView(LayoutInflater.from(getContext()).inflate(getLayoutViewId(), null));
        layoutBaseShadow = view.findViewById(R.id.layout_base_shadow);
        // Binding comes after the subclass content is added, so its views can be found from the
        // wrapper root.
        ButterKnife.bind(this, view);
        this.view=view;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike BaseBlurDialogFragment, there is no switch here; the open animation runs every
        // time.
        startOpenAnim();
    }

    @Override
    public void dismiss() {
        startColseAnim();
    }

    /**
     * Makes dismiss calls during a running close animation do nothing; the end listener resets it.
     */
    private boolean isClose;

    public void startOpenAnim() {
        int dialogHeight = getActivity().getWindowManager().getDefaultDisplay().
                getHeight();
        // Example: with a display height of 1920 px, the shadow layout starts 1920 px below its
        // place and returns to 0 in 200 ms.
        layoutBaseShadow.setTranslationY(dialogHeight);
        ViewCompat.animate(layoutBaseShadow).translationY(0).setDuration(200).setInterpolator(new LinearOutSlowInInterpolator()).start();
    }

    public void startColseAnim() {
        if (isClose) {
            return;
        }
        isClose = true;
        int dialogHeight = mActivity.getWindowManager().getDefaultDisplay().
                getHeight();
        layoutBaseShadow.setTranslationY(0);
        ViewCompat.animate(layoutBaseShadow).translationY(dialogHeight).setDuration(200)
                .setInterpolator(new LinearInterpolator()).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {

            }

            @Override
            public void onAnimationEnd(View view) {
                isClose = false;
                if (getDialog() != null) {
                    // Closes the Dialog directly, since this.dismiss would only call
                    // startColseAnim again.
                    getDialog().dismiss();
                }
            }

            @Override
            public void onAnimationCancel(View view) {

            }
        }).start();
    }
}
