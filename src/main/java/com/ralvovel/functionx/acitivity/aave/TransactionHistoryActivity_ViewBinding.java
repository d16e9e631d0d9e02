/*
 * Assigns TransactionHistoryActivity's RecyclerView field from the source view and throws an
 * exception naming the field if rv_transation_history is missing.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class TransactionHistoryActivity_ViewBinding implements Unbinder {
    public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target, View source) {
        target.rvTransationHistory = Utils.findRequiredViewAsType(source, R.id.rv_transation_history, "field 'rvTransationHistory'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
