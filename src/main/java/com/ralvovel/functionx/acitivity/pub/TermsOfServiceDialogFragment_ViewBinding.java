/*
 * Binds the eight views that TermsOfServiceDialogFragment uses from its inflated layout.
 * ButterKnife.bind in the fragment finds this class by its name. Each lookup runs at once, so a
 * missing id fails while binding. No click listeners are set here, because the fragment registers
 * its own in onViewCreated.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class TermsOfServiceDialogFragment_ViewBinding implements Unbinder {
    public TermsOfServiceDialogFragment_ViewBinding(TermsOfServiceDialogFragment target, View source) {
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.rlLayoutTerms = Utils.findRequiredViewAsType(source, R.id.rl_layout_terms, "field 'rlLayoutTerms'", RelativeLayout.class);
        target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
        target.rlLayoutInfo = Utils.findRequiredViewAsType(source, R.id.rl_layout_info, "field 'rlLayoutInfo'", RelativeLayout.class);
        target.cbTerm = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.cb_term, "field 'cbTerm'", AppCompatCheckBox.class);
        target.tvTips1 = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
        // vBottomSeize is declared as a plain View, so this lookup skips the typed cast that the
        // others perform.
        target.vBottomSeize = Utils.findRequiredView(source, R.id.v_bottom_seize, "field 'vBottomSeize'");
    }

    public void unbind() {
    }
}
