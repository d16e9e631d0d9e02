/*
 * ButterKnife binder for WithdrawActivity. Its constructor looks up each annotated view in the
 * source view and assigns it to the activity's fields; missing views make Utils.findRequiredView
 * throw with the field name. It also wires the tvTips1 click to onViewClicked.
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

/**
 * Built with the activity and its root view; all lookups happen in the constructor, so the fields
 * are usable as soon as it returns.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    target.tvDepositTitle = Utils.findRequiredViewAsType(source, R.id.tv_deposit_title, "field 'tvDepositTitle'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.vLien = Utils.findRequiredView(source, R.id.v_lien, "field 'vLien'");
    target.edPercentageViewEditText = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.ed_percentage_view_edit_text, "field 'edPercentageViewEditText'", EditTextInputPercentageView.class);
    target.layoutDepositInfo = Utils.findRequiredViewAsType(source, R.id.layout_deposit_info, "field 'layoutDepositInfo'", ConstraintLayout.class);
    target.csvSendView = Utils.findRequiredViewAsType(source, R.id.csv_send_view, "field 'csvSendView'", FunctionxChainSendVIew.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.cbTerm = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.cb_term, "field 'cbTerm'", AppCompatCheckBox.class);
    View view;
    // One lookup serves both the field and the click handler; the view is kept in a local variable
    // so the listener can be attached after the cast to AppCompatTextView.
    target.tvTips1 = Utils.castView(view = Utils.findRequiredView(source, com.ralvovel.functionxTest.R.id.tv_tips1, "field 'tvTips1' and method 'onViewClicked'"), com.ralvovel.functionxTest.R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
    // DebouncingOnClickListener drops rapid repeat taps before calling onViewClicked on the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutBlur = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.layout_blur, "field 'layoutBlur'", FxBlurLayout.class);
  }

  /**
   * Clears nothing: the target's fields and the click listener stay assigned after unbind.
   */
  @Override
  public void unbind() {
  }
}
