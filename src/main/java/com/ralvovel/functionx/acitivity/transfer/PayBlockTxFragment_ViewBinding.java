/*
 * Connects PayBlockTxFragment to its layout. It sets the title, subtitle and marquee views and
 * sends btn_hide clicks to clickView, which passes them to the presenter's onHide. Each lookup
 * fails if its id is missing or holds a different view type.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.InstructionsView;

public class PayBlockTxFragment_ViewBinding implements Unbinder {
    public PayBlockTxFragment_ViewBinding(PayBlockTxFragment target, View source) {
        target.tvTvBlockTitle = Utils.findRequiredViewAsType(source, R.id.tv_block_title, "field 'tvTvBlockTitle'", AppCompatTextView.class);
        target.tvBlockSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_block_sub_title, "field 'tvBlockSubTitle'", AppCompatTextView.class);
        target.instMarquee = Utils.findRequiredViewAsType(source, R.id.inst_marquee, "field 'instMarquee'", InstructionsView.class);
        Utils.findRequiredView(source, R.id.btn_hide, "method 'clickView'").setOnClickListener(new DebouncingOnClickListener() {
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
