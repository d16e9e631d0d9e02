/*
 * Fills an UnDelegateActivity's view fields from an inflated layout and clears them again. The
 * constructor looks up each required view by id under the given root view, casts it to the field's
 * type and assigns it to the activity. Two of the views, the next button and the terms text, also
 * get a debouncing click listener that forwards to the activity's onViewClicked. unbind nulls the
 * held activity and every field it set. A second unbind call throws, so the constructor must run
 * once after inflation and unbind once afterwards.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class UnDelegateActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how unbind knows the bindings
     * were already cleared.
     */
    private UnDelegateActivity target;

    /**
     * Each required lookup fails with an exception naming the quoted field description if the id
     * is absent or the view has another type, so a layout change surfaces at bind time rather than
     * as a later null field.
     */
    public UnDelegateActivity_ViewBinding(UnDelegateActivity unDelegateActivity, View view) {
        this.target = unDelegateActivity;
        unDelegateActivity.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        // This lookup and cbTerm take their ids from com.ralvovel.functionxTest.R rather than R, so
        // the inflated layout must contain views under those ids.
        unDelegateActivity.editTextInputPercentageView = Utils.findRequiredViewAsType(view, com.ralvovel.functionxTest.R.id.ed_percentage_view_edit_text, "field 'editTextInputPercentageView'", NewEditTextInputPercentageView.class);
        unDelegateActivity.tvValidatorName = Utils.findRequiredViewAsType(view, R.id.tv_validator_name, "field 'tvValidatorName'", AppCompatTextView.class);
        unDelegateActivity.tvState = Utils.findRequiredViewAsType(view, R.id.tv_state, "field 'tvState'", ValidatorTextView.class);
        unDelegateActivity.layoutValidatorInfo = Utils.findRequiredViewAsType(view, R.id.layout_validator_info, "field 'layoutValidatorInfo'", RelativeLayout.class);
        // The view is fetched as a plain View first so that the same instance can be cast into the
        // field and also receive the click listener; the description names both uses for the error
        // message.
        View btnNextView = Utils.findRequiredView(view, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        unDelegateActivity.btnNext = Utils.castView(btnNextView, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
        // The debouncing listener suppresses rapid repeated clicks, so a fast double tap on next
        // does not start the flow twice.
        btnNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Both clickable views call the same onViewClicked, which therefore has to tell
                // them apart by the view's id.
                unDelegateActivity.onViewClicked(view2);
            }
        });
        unDelegateActivity.cbTerm = Utils.findRequiredViewAsType(view, com.ralvovel.functionxTest.R.id.cb_term, "field 'cbTerm'", AppCompatCheckBox.class);
        unDelegateActivity.tvValidatorAddress = Utils.findRequiredViewAsType(view, R.id.tv_validator_address, "field 'tvValidatorAddress'", AppCompatTextView.class);
        unDelegateActivity.iconCoin = Utils.findRequiredViewAsType(view, R.id.iv_coin, "field 'iconCoin'", ImageView.class);
        unDelegateActivity.layoutFxBlur = Utils.findRequiredViewAsType(view, R.id.layout_fx_blur, "field 'layoutFxBlur'", FxBlurLayout.class);
        View termServiceView = Utils.findRequiredView(view, R.id.tv_term_service, "field 'tvTermService' and method 'onViewClicked'");
        unDelegateActivity.tvTermService = Utils.castView(termServiceView, R.id.tv_term_service, "field 'tvTermService'", AppCompatTextView.class);
        termServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unDelegateActivity.onViewClicked(view2);
            }
        });
        unDelegateActivity.tvAvailableBalanceTitle = Utils.findRequiredViewAsType(view, R.id.tv_available_balance_title, "field 'tvAvailableBalanceTitle'", AppCompatTextView.class);
        unDelegateActivity.tvAvailableBalance = Utils.findRequiredViewAsType(view, R.id.tv_available_balance, "field 'tvAvailableBalance'", AppCompatTextView.class);
        unDelegateActivity.tvDelegateBalance = Utils.findRequiredViewAsType(view, R.id.tv_delegate_balance, "field 'tvDelegateBalance'", AppCompatTextView.class);
        unDelegateActivity.tvRewardsBalance = Utils.findRequiredViewAsType(view, R.id.tv_rewards_balance, "field 'tvRewardsBalance'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before the views are released,
        // so a repeated call finds null and reaches the throw below.
        UnDelegateActivity unDelegateActivity = this.target;
        if (unDelegateActivity != null) {
            this.target = null;
            unDelegateActivity.nestedScrollView = null;
            unDelegateActivity.editTextInputPercentageView = null;
            unDelegateActivity.tvValidatorName = null;
            unDelegateActivity.tvState = null;
            unDelegateActivity.layoutValidatorInfo = null;
            unDelegateActivity.btnNext = null;
            unDelegateActivity.cbTerm = null;
            unDelegateActivity.tvValidatorAddress = null;
            unDelegateActivity.iconCoin = null;
            unDelegateActivity.layoutFxBlur = null;
            unDelegateActivity.tvTermService = null;
            unDelegateActivity.tvAvailableBalanceTitle = null;
            unDelegateActivity.tvAvailableBalance = null;
            unDelegateActivity.tvDelegateBalance = null;
            unDelegateActivity.tvRewardsBalance = null;
            return;
        }
        // Reached only when unbind runs again after a successful unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
