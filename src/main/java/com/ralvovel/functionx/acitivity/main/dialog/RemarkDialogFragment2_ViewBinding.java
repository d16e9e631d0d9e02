/*
 * Finds each view of the remark dialog by id in the inflated layout and assigns it to the matching
 * field of RemarkDialogFragment2. A view that is missing or of another type fails with the quoted
 * field name. unbind leaves the fields set.
 */
package com.ralvovel.functionx.acitivity.main.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.style.FuncitonxEditText;

public class RemarkDialogFragment2_ViewBinding implements Unbinder {

    public RemarkDialogFragment2_ViewBinding(RemarkDialogFragment2 target, View view) {
        target.editAdress = Utils.findRequiredViewAsType(view, R.id.edit_adress,
                "field 'editAdress'", FuncitonxEditText.class);
        target.btnOk = Utils.findRequiredViewAsType(view, R.id.btn_ok,
                "field 'btnOk'", AppCompatButton.class);
        target.rlLayoutClose = Utils.findRequiredViewAsType(view, R.id.rl_layout_close,
                "field 'rlLayoutClose'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }

}
