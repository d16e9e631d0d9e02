/*
 * Wraps a SidebarView and a large letter TextView inflated from a layout, showing the touched
 * letter in large text while touching and hiding it on release. It acts as the sidebar's touch
 * listener and forwards both events to an optional outer listener.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.functionx.R;

public class LayoutSideBarView extends RelativeLayout implements SidebarView.OnLetterTouchListener {
    @BindView(R.id.sb_sidebar)
    SidebarView sbSidebar;
    @BindView(R.id.tv_large)
    TextView tvLarge;
    private SidebarView.OnLetterTouchListener touchListener;

    public LayoutSideBarView(Context context)  {
        super(context);
        initView();
    }

    @Override
    public void onTouchReleased() {
        // The large letter is hidden before the outer listener, if set, is told.
        tvLarge.setVisibility(View.GONE);
        if (touchListener != null) {
            touchListener.onTouchReleased();
        }
    }

    @Override
    public void onLetterChanged(String letter) {
        tvLarge.setVisibility(View.VISIBLE);
        tvLarge.setText(letter);
        if (touchListener != null) {
            touchListener.onLetterChanged(letter);
        }
    }
    public void initView() {
        // The layout is added before binding because ButterKnife finds sb_sidebar and tv_large
        // among this view's children, and the sidebar listener is set last because it needs the
        // bound field.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_sidebar_view, null);
        addView(view);
        ButterKnife.bind(this);
        sbSidebar.setOnTouchLetterChangeListener(this);
    }

    public LayoutSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LayoutSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnTouchLetterChangeListener(SidebarView.OnLetterTouchListener listener) {
        this.touchListener = listener;
    }
}
