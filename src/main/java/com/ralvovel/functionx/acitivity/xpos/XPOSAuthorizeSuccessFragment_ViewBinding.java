package com.ralvovel.functionx.acitivity.xpos;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class XPOSAuthorizeSuccessFragment_ViewBinding implements Unbinder {
    public XPOSAuthorizeSuccessFragment_ViewBinding(XPOSAuthorizeSuccessFragment xPOSAuthorizeSuccessFragment, View view) {
        xPOSAuthorizeSuccessFragment.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
        xPOSAuthorizeSuccessFragment.ivQrView = Utils.findRequiredViewAsType(view, R.id.iv_auth_qr, "field 'ivQrView'", ImageView.class);
        xPOSAuthorizeSuccessFragment.imgIcon = Utils.findRequiredViewAsType(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        xPOSAuthorizeSuccessFragment.tvValidNumber = Utils.findRequiredViewAsType(view, R.id.tv_valid_number, "field 'tvValidNumber'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
