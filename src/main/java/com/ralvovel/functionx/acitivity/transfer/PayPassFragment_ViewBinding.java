/*
 * Binds PayPassFragment's vVerify field to the v_verify view, throwing through
 * Utils.findRequiredViewAsType if that id is missing or is not a VerifyIdentityView.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.VerifyIdentityView;

public class PayPassFragment_ViewBinding implements Unbinder {
    public PayPassFragment_ViewBinding(PayPassFragment target, View source) {
        target.vVerify = Utils.findRequiredViewAsType(source, R.id.v_verify, "field 'vVerify'", VerifyIdentityView.class);
    }

    @Override
    public void unbind() {
    }
}
