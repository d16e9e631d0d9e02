/*
 * Binds the three view fields of BackupMnemonicActivity from the given root and sends btn_start
 * clicks to onViewClicked. Each lookup throws if the view is missing or has the wrong type, and
 * the quoted text names the field in that error.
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

public class BackupMnemonicActivity_ViewBinding implements Unbinder {


    public BackupMnemonicActivity_ViewBinding(BackupMnemonicActivity target, View source) {

        View view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
        target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", AppCompatButton.class);
        // The debouncing listener drops rapid repeat clicks before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.nsvScroll = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    /**
     * Clears nothing, so the bound fields keep their view references.
     */
    @Override
    public void unbind() {
    }
}
