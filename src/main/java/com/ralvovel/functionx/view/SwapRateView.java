/*
 * Holds a ViewFlipper set to switch children every 5000 ms with the notice_in and notice_out
 * animations. Both this view and its rate layout start GONE, so a caller must make them visible
 * before anything is seen.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvovel.functionx.R;

public class SwapRateView extends RelativeLayout {

    private ViewFlipper flipper;
    private LinearLayout rateLayout;

    public SwapRateView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SwapRateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SwapRateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as parent without attaching keeps the layout root's XML layout params,
        // which addView then uses.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_swap_rate, this, false);
        addView(view);
        flipper = view.findViewById(R.id.flipper_rate);
        flipper.setInAnimation(context, R.anim.notice_in);
        flipper.setOutAnimation(context, R.anim.notice_out);
        flipper.setFlipInterval(5000);
        rateLayout = view.findViewById(R.id.layout_rate);
        rateLayout.setVisibility(GONE);
        setVisibility(GONE);
    }

}
