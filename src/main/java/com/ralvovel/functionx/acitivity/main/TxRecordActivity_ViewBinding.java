/*
 * Sets TxRecordActivity's list and collapsing toolbar fields when constructed with the activity
 * and its root view. A required lookup fails with an exception naming the field if its view is
 * absent.
 */
package com.ralvovel.functionx.acitivity.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.functionx.R;

/**
 * Binds the list and the toolbar. Clicks on the close button, whose id comes from the
 * com.ralvovel.functionxTest R class, are debounced into onViewClicked.
 */
public class TxRecordActivity_ViewBinding implements Unbinder {
    public TxRecordActivity_ViewBinding(final TxRecordActivity target, View view) {
        target.rvTransaction = Utils.findRequiredViewAsType(view, R.id.rv_transaction, "field 'rvTransaction'", RecyclerView.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(view, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        // The close view is looked up only to attach its listener, and no field holds it.
        View view2 = Utils.findRequiredView(view, com.ralvovel.functionxTest.R.id.ivClose, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * unbind has an empty body, so the bound fields and the listener stay set on the activity
     * after it is called.
     */
    @Override
    public void unbind() {
    }
}
