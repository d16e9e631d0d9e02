/*
 * Binds the activity's view fields by looking up each required view in the inflated layout and
 * casting it to the field's type. It also attaches debounced click listeners that forward clicks
 * on the terms text and the next button to onViewClicked.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.ralvovel.functionx.view.ValidatorTextView;

import me.grantland.widget.AutofitTextView;

public class RewardsActivity_ViewBinding implements Unbinder {
    /**
     * Each findRequiredView lookup throws if the id is absent from the source view. The fields are
     * assigned directly, so the activity's bound fields must stay non-private and in this package.
     */
    public RewardsActivity_ViewBinding(final RewardsActivity target, View source) {
        target.tvValidatorName = Utils.findRequiredViewAsType(source, R.id.tv_validator_name, "field 'tvValidatorName'", AppCompatTextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", ValidatorTextView.class);
        target.tvValidatorAddress = Utils.findRequiredViewAsType(source, R.id.tv_validator_address, "field 'tvValidatorAddress'", AppCompatTextView.class);
        target.iconCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'iconCoin'", ImageView.class);
        // The checkbox id comes from com.ralvovel.functionxTest.R, not com.ralvovel.functionx.R, so
        // that R must hold an id that exists in this layout.
        target.cbTerm = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.cb_term, "field 'cbTerm'", AppCompatCheckBox.class);
        target.layoutFxBlur = Utils.findRequiredViewAsType(source, R.id.layout_fx_blur, "field 'layoutFxBlur'", FxBlurLayout.class);
        View view;
        // The terms text is both a bound field and a click source, so it is looked up once as a
        // plain View and then cast.
        view = Utils.findRequiredView(source, R.id.tv_term_service, "field 'tvTermService' and method 'onViewClicked'");
        target.tvTermService = Utils.castView(view, R.id.tv_term_service, "field 'tvTermService'", AppCompatTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvFxcReward = Utils.findRequiredViewAsType(source, R.id.tv_fxc_reward, "field 'tvFxcReward'", AutofitTextView.class);
        target.tvFxusdReward = Utils.findRequiredViewAsType(source, R.id.tv_fxusd_reward, "field 'tvFxusdReward'", AutofitTextView.class);
        target.tvFxcRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_fxc_reward_title, "field 'tvFxcRewardTitle'", AppCompatTextView.class);
        target.tvFxusdRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_fxusd_reward_title, "field 'tvFxusdRewardTitle'", AppCompatTextView.class);
        target.viewObstacle = Utils.findRequiredView(source, R.id.view_obstacle, "field 'viewObstacle'");
        target.layoutTermService = Utils.findRequiredViewAsType(source, R.id.layout_term_service, "field 'layoutTermService'", LinearLayout.class);
        // The next button has no field of its own; only its listener is attached.
        Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Does nothing, so fields and listeners stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
