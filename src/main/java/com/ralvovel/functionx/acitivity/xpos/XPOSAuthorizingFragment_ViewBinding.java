/*
 * Binds XPOSAuthorizingFragment to its layout. The icon, address, store and staff text views are
 * assigned to the fragment's fields. The authorize and cancel buttons both forward clicks to the
 * same onClick, which tells them apart by view id.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class XPOSAuthorizingFragment_ViewBinding implements Unbinder {
    public XPOSAuthorizingFragment_ViewBinding(final XPOSAuthorizingFragment target, View view) {
        // Each lookup throws if the id is missing or the view has another type, with the quoted
        // field name in the error.
        target.imgIcon = Utils.findRequiredViewAsType(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
        target.tv_store_name = Utils.findRequiredViewAsType(view, R.id.tv_store_name, "field 'tv_store_name'", AppCompatTextView.class);
        target.tv_staff_name = Utils.findRequiredViewAsType(view, R.id.tv_staff_name, "field 'tv_staff_name'", AppCompatTextView.class);

        // One local is reused for both buttons, because the listeners capture only target and not
        // the view.
        View clickView;
        clickView = Utils.findRequiredView(view, R.id.btn_authorize, "method 'onClick'");
        // Debounced, so a second click that arrives before the first is handled is ignored and
        // signing is not started twice.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.btn_cancel, "method 'onClick'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
