/*
 * Stand-in for EasyFloat's layout hook (com.lzf.easyfloat, not served): called with the floating
 * window's inflated view before it shows.
 */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
