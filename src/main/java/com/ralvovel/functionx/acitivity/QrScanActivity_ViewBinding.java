/*
 * Wires QrScanActivity's package-private view fields to views in the inflated layout by id, and
 * routes clicks on the flash view to clickView. Each required lookup throws if the id is missing
 * or the view has the wrong type, so layout and fields must stay in step.
 */
package com.ralvovel.functionx.acitivity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.ViewfinderView;

public class QrScanActivity_ViewBinding implements Unbinder {
    public QrScanActivity_ViewBinding(QrScanActivity target, View view) {
        target.qrCodeReaderView = Utils.findRequiredViewAsType(view, R.id.zxing_barcode_scanner, "field 'qrCodeReaderView'",  QRCodeReaderView.class);
        View view1 = Utils.findRequiredView(view, R.id.tv_flash, "field 'tvFlash' and method 'clickView'");
        target.tvFlash = Utils.castView( view1, R.id.tv_flash, "field 'tvFlash'", AppCompatTextView.class);
        // The debouncing listener drops clicks that follow another too closely, so a double tap
        // does not toggle the torch twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.mFinderView = Utils.findRequiredViewAsType(view, R.id.mViewFinderView, "field 'mFinderView'",  ViewfinderView.class);
    }

    @Override
    public void unbind() {
    }
}
