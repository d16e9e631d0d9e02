/*
 * Wires CrossChainLastTransferDialog to its layout. It sets the amount and address text views and
 * sends clicks on img_back and btn_pay to clickView, which tells them apart by view id. Each
 * lookup fails if its id is missing from the source view.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class CrossChainLastTransferDialog_ViewBinding implements Unbinder {
    public CrossChainLastTransferDialog_ViewBinding(CrossChainLastTransferDialog target, View source) {
        target.tvSendAmount = Utils.findRequiredViewAsType(source, R.id.tv_send_amount, "field 'tvSendAmount'", AppCompatTextView.class);
        target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", AppCompatTextView.class);
        // Debouncing listeners drop a tap that arrives before the previous one has been handled,
        // so a quick double tap on pay confirms only once.
        Utils.findRequiredView(source, R.id.img_back, "method 'clickView'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        Utils.findRequiredView(source, R.id.btn_pay, "method 'clickView'").setOnClickListener(new DebouncingOnClickListener() {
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
