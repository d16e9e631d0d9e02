package com.ralvovel.functionx.acitivity.xpos;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class XPOSAuthorizeStartFragment_ViewBinding implements Unbinder {
    public XPOSAuthorizeStartFragment_ViewBinding(final XPOSAuthorizeStartFragment xPOSAuthorizeStartFragment, View view) {
        xPOSAuthorizeStartFragment.imgIcon = Utils.findRequiredViewAsType(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        xPOSAuthorizeStartFragment.imgIcon2 = Utils.findRequiredViewAsType(view, R.id.img_icon_2, "field 'imgIcon2'", ImageView.class);
        View startButton = Utils.findRequiredView(view, R.id.btn_start, "method 'onClick'");
        startButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                xPOSAuthorizeStartFragment.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
