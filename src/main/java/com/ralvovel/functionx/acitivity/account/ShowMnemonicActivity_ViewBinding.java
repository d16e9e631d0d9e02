/*
 * Binds ShowMnemonicActivity's label view, start button, scroll view, and tip text. Each required
 * view is found by id in the source view and cast to the field's type, and the start button gets a
 * debouncing listener that calls onViewClicked. Lookups throw when an id is missing from the
 * layout. unbind leaves the fields and the listener in place.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.LabelLayoutView;

public class ShowMnemonicActivity_ViewBinding implements Unbinder {
    public ShowMnemonicActivity_ViewBinding(final ShowMnemonicActivity target, View source) {
        target.labelViewMnemonics = Utils.findRequiredViewAsType(source, R.id.label_view_mnemonics, "field 'labelViewMnemonics'", LabelLayoutView.class);
        View btnStartView = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
        target.btnStart = Utils.castView(btnStartView, R.id.btn_start, "field 'btnStart'", AppCompatButton.class);
        // Debouncing drops repeat taps while one is handled; onViewClicked still ignores taps
        // until mnemonicReady is true.
        btnStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View verifyView) {
                target.onViewClicked();
            }
        });
        target.nsvLabel = Utils.findRequiredViewAsType(source, R.id.nsv_label, "field 'nsvLabel'", NestedScrollView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
