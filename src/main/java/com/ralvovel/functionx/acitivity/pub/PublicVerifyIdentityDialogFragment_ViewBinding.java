/*
 * Binds the single VerifyIdentityView of PublicVerifyIdentityDialogFragment from the inflated
 * layout, and fails during binding if the v_verify id is missing.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.VerifyIdentityView;

public class PublicVerifyIdentityDialogFragment_ViewBinding implements Unbinder {
    public PublicVerifyIdentityDialogFragment_ViewBinding(PublicVerifyIdentityDialogFragment target, View source) {
        target.vVerify = Utils.findRequiredViewAsType(source, R.id.v_verify, "field 'vVerify'", VerifyIdentityView.class);
    }

    public void unbind() {
    }
}
