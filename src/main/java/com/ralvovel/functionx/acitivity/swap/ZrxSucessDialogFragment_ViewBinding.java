/*
 * Looks up cv_cancel and cv_ok as required views and gives each a debouncing listener. Both
 * listeners call the same onViewClicked, which tells them apart by id. No fields are set.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class ZrxSucessDialogFragment_ViewBinding implements Unbinder {
    public ZrxSucessDialogFragment_ViewBinding(final ZrxSucessDialogFragment target, View source) {

        Utils.findRequiredView(source, R.id.cv_cancel, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        Utils.findRequiredView(source, R.id.cv_ok, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Nothing is detached, so both listeners stay on their views.
     */
    @Override
    public void unbind() {
    }
}
