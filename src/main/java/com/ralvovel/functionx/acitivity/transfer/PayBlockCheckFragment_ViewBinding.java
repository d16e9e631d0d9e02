/*
 * Connects PayBlockCheckFragment to its inflated layout. It puts seven views into the fragment's
 * fields and sends clicks on btn_abort and btn_enforce to clickView, which tells them apart by
 * view id. Every lookup is required, so the layout must hold all nine ids with the view types
 * given here. A missing id or a wrong type fails at bind time and names the field or method in the
 * message.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.BlockCircularView;

public class PayBlockCheckFragment_ViewBinding implements Unbinder {
    public PayBlockCheckFragment_ViewBinding(PayBlockCheckFragment target, View source) {
        target.viewBlock = Utils.findRequiredViewAsType(source, R.id.view_block, "field 'viewBlock'", BlockCircularView.class);
        target.tvBlockTitle = Utils.findRequiredViewAsType(source, R.id.tv_block_title, "field 'tvBlockTitle'", AppCompatTextView.class);
        target.btnWaiting = Utils.findRequiredViewAsType(source, R.id.btn_waiting, "field 'btnWaiting'", AppCompatButton.class);
        target.tvBlockSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_block_sub_title, "field 'tvBlockSubTitle'", AppCompatTextView.class);
        target.tvBlockErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_block_error_tips, "field 'tvBlockErrorTips'", AppCompatTextView.class);
        target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
        target.tvConnectionVerifi = Utils.findRequiredViewAsType(source, R.id.tv_connection_verifi, "field 'tvConnectionVerifi'", AppCompatTextView.class);
        // The two buttons get no fields; only their click listeners are kept. Debouncing drops a
        // tap that comes before the previous one has been handled, so one quick double tap cannot
        // fire both abort and enforce.
        Utils.findRequiredView(source, R.id.btn_abort, "method 'clickView'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        Utils.findRequiredView(source, R.id.btn_enforce, "method 'clickView'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
