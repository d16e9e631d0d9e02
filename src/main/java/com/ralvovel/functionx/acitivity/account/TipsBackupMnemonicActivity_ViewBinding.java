/*
 * Connects TipsBackupMnemonicActivity to its layout by looking up the title, the description and
 * the two buttons in the source view and assigning them to the activity's fields. Both buttons
 * send clicks to onViewClicked together with the clicked view, so the activity's switch on the
 * view id can tell them apart. Utils.findRequiredView throws when an id is missing and names the
 * field in the message. DebouncingOnClickListener drops rapid repeat clicks, and unbind clears
 * nothing.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class TipsBackupMnemonicActivity_ViewBinding implements Unbinder {
    public TipsBackupMnemonicActivity_ViewBinding(final TipsBackupMnemonicActivity target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        // One lookup serves both the button field and its click listener; the variable is reused
        // for the second button further down.
        View view = Utils.findRequiredView(source, R.id.btn_not_now, "field 'btnNotNow' and method 'onViewClicked'");
        target.btnNotNow = Utils.castView(view, R.id.btn_not_now, "field 'btnNotNow'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back_up_now, "field 'btnBackUpNow' and method 'onViewClicked'");
        target.btnBackUpNow = Utils.castView(view, R.id.btn_back_up_now, "field 'btnBackUpNow'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
