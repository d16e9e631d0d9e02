/*
 * Connects a DelegateActivity to its inflated layout. The constructor looks up each required view
 * in the given root and stores it in the matching activity field. It also attaches click listeners
 * to the Next button and the terms-of-service text. Both listeners forward to the activity's
 * single onViewClicked method, which must tell the two sources apart by the view it receives.
 * Every lookup is required, so a missing id or a view of the wrong type throws an exception naming
 * the field.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.ralvovel.functionx.view.NewEditTextInputPercentageView;
import com.ralvovel.functionx.view.ValidatorTextView;

public class DelegateActivity_ViewBinding implements Unbinder {

  public DelegateActivity_ViewBinding(DelegateActivity target, View view) {
    target.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.editTextInputPercentageView = Utils.findRequiredViewAsType(view, com.ralvovel.functionxTest.R.id.ed_percentage_view_edit_text, "field 'editTextInputPercentageView'", NewEditTextInputPercentageView.class);
    target.tvValidatorName = Utils.findRequiredViewAsType(view, R.id.tv_validator_name, "field 'tvValidatorName'", AppCompatTextView.class);
    target.tvState = Utils.findRequiredViewAsType(view, R.id.tv_state, "field 'tvState'", ValidatorTextView.class);
    target.layoutValidatorInfo = Utils.findRequiredViewAsType(view, R.id.layout_validator_info, "field 'layoutValidatorInfo'", RelativeLayout.class);
    // The button is fetched once as a plain View so that one reference can both be cast into
    // btnNext and receive the listener. The description names both the field and the method, so a
    // missing view reports both.
    View view2 = Utils.findRequiredView(view, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view2, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap on Next reaches onViewClicked once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
	});
    target.cbTerm = Utils.findRequiredViewAsType(view, com.ralvovel.functionxTest.R.id.cb_term, "field 'cbTerm'", AppCompatCheckBox.class);
    target.tvValidatorAddress = Utils.findRequiredViewAsType(view, R.id.tv_validator_address, "field 'tvValidatorAddress'", AppCompatTextView.class);
    target.iconCoin = Utils.findRequiredViewAsType(view, R.id.iv_coin, "field 'iconCoin'", ImageView.class);
    target.layoutFxBlur = Utils.findRequiredViewAsType(view, R.id.layout_fx_blur, "field 'layoutFxBlur'", FxBlurLayout.class);
    // The terms text is bound the same way as the Next button and shares its click handler.
    View view3 = Utils.findRequiredView(view, R.id.tv_term_service, "field 'tvTermService' and method 'onViewClicked'");
    target.tvTermService = Utils.castView(view3, R.id.tv_term_service, "field 'tvTermService'", AppCompatTextView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
	});
    // The balance values and their titles are plain required lookups with no listeners.
    target.tvAvailableBalance = Utils.findRequiredViewAsType(view, R.id.tv_available_balance, "field 'tvAvailableBalance'", AppCompatTextView.class);
    target.tvDelegateBalance = Utils.findRequiredViewAsType(view, R.id.tv_delegate_balance, "field 'tvDelegateBalance'", AppCompatTextView.class);
    target.tvRewardsBalance = Utils.findRequiredViewAsType(view, R.id.tv_rewards_balance, "field 'tvRewardsBalance'", AppCompatTextView.class);
    target.tvDelegateBalanceTitle = Utils.findRequiredViewAsType(view, R.id.tv_delegate_balance_title, "field 'tvDelegateBalanceTitle'", AppCompatTextView.class);
    target.tvRewardsBalanceTitle = Utils.findRequiredViewAsType(view, R.id.tv_rewards_balance_title, "field 'tvRewardsBalanceTitle'", AppCompatTextView.class);
    target.tvAvailableBalanceTitle = Utils.findRequiredViewAsType(view, R.id.tv_available_balance_title, "field 'tvAvailableBalanceTitle'", AppCompatTextView.class);
  }

  @Override
  @UiThread
  public void unbind() {
  }
}
