/*
 * Gives btn_dismiss a debouncing click listener that calls onViewClicked. A missing btn_dismiss
 * makes binding fail, and unbind leaves the listener in place.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class ZrxFailDialogFragment_ViewBinding implements Unbinder {
    public ZrxFailDialogFragment_ViewBinding(final ZrxFailDialogFragment fragment, View source) {
        View view;

        view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onViewClicked'");
        // Rapid repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
