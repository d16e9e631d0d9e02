/*
 * Connects the dialog's field and clicks to its inflated view. The loading view is looked up and
 * cast into bigLoading, and the close and continue views each get a debouncing click listener that
 * calls clickView.
 */
package com.ralvovel.functionx.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.LoadingView;
import com.ralvovel.functionx.R;

public class TransactionProgressDialog_ViewBinding implements Unbinder {
    public TransactionProgressDialog_ViewBinding(final TransactionProgressDialog target, View view) {
        target.bigLoading = Utils.findRequiredViewAsType(view, R.id.big_loading, "field 'bigLoading'", LoadingView.class);
        // Both listeners forward to the same handler, which tells them apart by view id;
        // findRequiredView throws if the layout lacks the id.
        Utils.findRequiredView(view, R.id.iv_close, "method 'clickView'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        Utils.findRequiredView(view, R.id.btn_continue, "method 'clickView'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
