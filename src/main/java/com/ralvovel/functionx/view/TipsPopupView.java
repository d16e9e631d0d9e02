package com.ralvovel.functionx.view;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

/**
 * A small popup for tips and menus: callers set its content view and show it at an anchor view;
 * a tap outside closes it.
 */
public class TipsPopupView extends BasePopupWindow {
    public TipsPopupView(Context context) {
        super(context);
        setOutSideDismiss(true);
    }
}
