/*
 * Binds DepositActivity's views from the inflated layout source and connects the terms text to
 * onViewClicked. Each required lookup throws an IllegalStateException naming the field when the id
 * is missing. The typed lookups also throw when the view has a different class. A layout change
 * must therefore keep every id and view type used here.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.EditTextInputPercentageView;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;

public class DepositActivity_ViewBinding implements Unbinder {
    public DepositActivity_ViewBinding(final DepositActivity target, View source) {
        target.tvDepositTitle = Utils.findRequiredViewAsType(source, R.id.tv_deposit_title, "field 'tvDepositTitle'", AppCompatTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
        // vLien is bound as a plain View, so no class check applies to it.
        target.vLien = Utils.findRequiredView(source, R.id.v_lien, "field 'vLien'");
        target.edPercentageViewEditText = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.ed_percentage_view_edit_text, "field 'edPercentageViewEditText'", EditTextInputPercentageView.class);
        target.layoutDepositInfo = Utils.findRequiredViewAsType(source, R.id.layout_deposit_info, "field 'layoutDepositInfo'", ConstraintLayout.class);
        target.csvSendView = Utils.findRequiredViewAsType(source, R.id.csv_send_view, "field 'csvSendView'", FunctionxChainSendVIew.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.cbTerm = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.cb_term, "field 'cbTerm'", AppCompatCheckBox.class);
        // tv_tips1 is found once and used for both the field and the click listener.
        // DebouncingOnClickListener drops clicks that follow too closely on a previous one before
        // calling onViewClicked.
        View view = Utils.findRequiredView(source, com.ralvovel.functionxTest.R.id.tv_tips1, "field 'tvTips1' and method 'onViewClicked'");
        target.tvTips1 = Utils.castView(view, com.ralvovel.functionxTest.R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutBlur = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.layout_blur, "field 'layoutBlur'", FxBlurLayout.class);
    }

    @Override
    public void unbind() {
    }
}
