/*
 * Looks up every view the validator overview screen uses inside the given root view, stores each
 * in a field of the activity, and routes clicks from eight of them to the activity's single
 * onViewClicked method. Each lookup goes through Butter Knife's Utils, which fails at once with
 * the quoted field description if an id is absent or the view has the wrong class, so the layout
 * and these fields must stay in step. The constructor does all the work in one pass on an already
 * inflated hierarchy, and nothing is released afterwards.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.ValidatorTextView;

public class ValidatorOverviewActivity_ViewBinding implements Unbinder {
    /**
     * Fields are assigned directly on the activity, so they must be non-private members of it; the
     * view argument is the root searched for every id below.
     */
    public ValidatorOverviewActivity_ViewBinding(ValidatorOverviewActivity validatorOverviewActivity, View view) {
        // A view that is both stored and clickable is fetched once as a plain View and then cast
        // separately, so the listener goes on the same instance; the description names both uses
        // so a failure message shows what needed the view.
        View btnNothingDelegateView = Utils.findRequiredView(view, R.id.btn_nothing_delegate, "field 'btnNothingDelegate' and method 'onViewClicked'");
        validatorOverviewActivity.btnNothingDelegate = Utils.castView(btnNothingDelegateView, R.id.btn_nothing_delegate, "field 'btnNothingDelegate'", AppCompatButton.class);
        // DebouncingOnClickListener keeps one enable flag shared by all its instances and
        // re-enables it on the next main-thread message, so a second tap on any bound view in that
        // gap is dropped instead of reaching onViewClicked twice.
        btnNothingDelegateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every clickable view forwards to the same handler with itself as the argument,
                // so onViewClicked has to tell the sources apart from the view it receives.
                validatorOverviewActivity.onViewClicked(view);
            }
        });
        View btnDelegateView = Utils.findRequiredView(view, R.id.btn_delegate, "field 'btnDelegate' and method 'onViewClicked'");
        validatorOverviewActivity.btnDelegate = Utils.castView(btnDelegateView, R.id.btn_delegate, "field 'btnDelegate'", AppCompatButton.class);
        btnDelegateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                validatorOverviewActivity.onViewClicked(view);
            }
        });
        View btnUndelegateView = Utils.findRequiredView(view, R.id.btn_undelegate, "field 'btnUndelegate' and method 'onViewClicked'");
        validatorOverviewActivity.btnUndelegate = Utils.castView(btnUndelegateView, R.id.btn_undelegate, "field 'btnUndelegate'", AppCompatButton.class);
        btnUndelegateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                validatorOverviewActivity.onViewClicked(view);
            }
        });
        // Display-only views are found and cast in one call, and no listener is attached to them.
        validatorOverviewActivity.layoutButtonView = Utils.findRequiredViewAsType(view, R.id.layout_button_view, "field 'layoutButtonView'", LinearLayout.class);
        validatorOverviewActivity.ivMiddleLine = Utils.findRequiredViewAsType(view, R.id.iv_middle_line, "field 'ivMiddleLine'", ImageView.class);
        validatorOverviewActivity.ivMiddleFilling = Utils.findRequiredViewAsType(view, R.id.iv_middle_filling, "field 'ivMiddleFilling'", ImageView.class);
        validatorOverviewActivity.ivRewardsIcon = Utils.findRequiredViewAsType(view, R.id.iv_rewards_icon, "field 'ivRewardsIcon'", ImageView.class);
        View layoutRewardsView = Utils.findRequiredView(view, R.id.layout_rewards, "field 'layoutRewards' and method 'onViewClicked'");
        validatorOverviewActivity.layoutRewards = Utils.castView(layoutRewardsView, R.id.layout_rewards, "field 'layoutRewards'", LinearLayout.class);
        layoutRewardsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                validatorOverviewActivity.onViewClicked(view);
            }
        });
        validatorOverviewActivity.layoutDelegateBottomView = Utils.findRequiredViewAsType(view, R.id.layout_delegate_bottom_view, "field 'layoutDelegateBottomView'", RelativeLayout.class);
        validatorOverviewActivity.tvValidatorName = Utils.findRequiredViewAsType(view, R.id.tv_validator_name, "field 'tvValidatorName'", AppCompatTextView.class);
        validatorOverviewActivity.tvState = Utils.findRequiredViewAsType(view, R.id.tv_state, "field 'tvState'", ValidatorTextView.class);
        View tvValidatorAddressView = Utils.findRequiredView(view, R.id.tv_validator_address, "field 'tvValidatorAddress' and method 'onViewClicked'");
        validatorOverviewActivity.tvValidatorAddress = Utils.castView(tvValidatorAddressView, R.id.tv_validator_address, "field 'tvValidatorAddress'", AppCompatTextView.class);
        tvValidatorAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                validatorOverviewActivity.onViewClicked(view);
            }
        });
        validatorOverviewActivity.tvValidatorNameDescription = Utils.findRequiredViewAsType(view, R.id.tv_validator_name_description, "field 'tvValidatorNameDescription'", AppCompatTextView.class);
        validatorOverviewActivity.tvDescription = Utils.findRequiredViewAsType(view, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
        View tvWebSiteView = Utils.findRequiredView(view, R.id.tv_web_site, "field 'tvWebSite' and method 'onViewClicked'");
        validatorOverviewActivity.tvWebSite = Utils.castView(tvWebSiteView, R.id.tv_web_site, "field 'tvWebSite'", AppCompatTextView.class);
        tvWebSiteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                validatorOverviewActivity.onViewClicked(view);
            }
        });
        // The two divider views are kept as plain View, so no class check is made for them.
        validatorOverviewActivity.vLien1 = Utils.findRequiredView(view, R.id.v_lien1, "field 'vLien1'");
        validatorOverviewActivity.tvTotalStake = Utils.findRequiredViewAsType(view, R.id.tv_total_stake, "field 'tvTotalStake'", AppCompatTextView.class);
        validatorOverviewActivity.tvVotingPower = Utils.findRequiredViewAsType(view, R.id.tv_voting_power, "field 'tvVotingPower'", AppCompatTextView.class);
        validatorOverviewActivity.vLien2 = Utils.findRequiredView(view, R.id.v_lien2, "field 'vLien2'");
        validatorOverviewActivity.tvRewards = Utils.findRequiredViewAsType(view, R.id.tv_rewards, "field 'tvRewards'", AppCompatTextView.class);
        validatorOverviewActivity.tvSelfStake = Utils.findRequiredViewAsType(view, R.id.tv_self_stake, "field 'tvSelfStake'", AppCompatTextView.class);
        validatorOverviewActivity.tvValidator = Utils.findRequiredViewAsType(view, R.id.tv_validator, "field 'tvValidator'", AppCompatTextView.class);
        validatorOverviewActivity.tvUptime = Utils.findRequiredViewAsType(view, R.id.tv_uptime, "field 'tvUptime'", AppCompatTextView.class);
        validatorOverviewActivity.tvCurrentCommissionRate = Utils.findRequiredViewAsType(view, R.id.tv_current_commission_rate, "field 'tvCurrentCommissionRate'", AppCompatTextView.class);
        validatorOverviewActivity.tvMaxCommissionRate = Utils.findRequiredViewAsType(view, R.id.tv_max_commission_rate, "field 'tvMaxCommissionRate'", AppCompatTextView.class);
        validatorOverviewActivity.tvMaxDailyCommissionChange = Utils.findRequiredViewAsType(view, R.id.tv_max_daily_commission_change, "field 'tvMaxDailyCommissionChange'", AppCompatTextView.class);
        validatorOverviewActivity.tvLastCommissionChange = Utils.findRequiredViewAsType(view, R.id.tv_last_commission_change, "field 'tvLastCommissionChange'", AppCompatTextView.class);
        validatorOverviewActivity.icon_coin = Utils.findRequiredViewAsType(view, R.id.icon_coin, "field 'icon_coin'", ImageView.class);
        validatorOverviewActivity.layoutDelegateDetails = Utils.findRequiredViewAsType(view, R.id.layout_delegate_details, "field 'layoutDelegateDetails'", LinearLayout.class);
        validatorOverviewActivity.imgDelegateArrow = Utils.findRequiredViewAsType(view, R.id.img_delegate_arrow, "field 'imgDelegateArrow'", ImageView.class);
        validatorOverviewActivity.tvDelegateMoreInfo = Utils.findRequiredViewAsType(view, R.id.tv_delegate_more_info, "field 'tvDelegateMoreInfo'", AppCompatTextView.class);
        validatorOverviewActivity.layoutReward = Utils.findRequiredViewAsType(view, R.id.layout_reward, "field 'layoutReward'", LinearLayout.class);
        validatorOverviewActivity.tvDelegateBalance = Utils.findRequiredViewAsType(view, R.id.tv_delegate_balance, "field 'tvDelegateBalance'", AppCompatTextView.class);
        validatorOverviewActivity.tvFxcReward = Utils.findRequiredViewAsType(view, R.id.tv_fxc_reward, "field 'tvFxcReward'", AppCompatTextView.class);
        validatorOverviewActivity.tvFxusdReward = Utils.findRequiredViewAsType(view, R.id.tv_fxusd_reward, "field 'tvFxusdReward'", AppCompatTextView.class);
        validatorOverviewActivity.tvFxRewardTitle = Utils.findRequiredViewAsType(view, R.id.tv_fx_reward_title, "field 'tvFxRewardTitle'", AppCompatTextView.class);
        validatorOverviewActivity.tvFxusdRewardTitle = Utils.findRequiredViewAsType(view, R.id.tv_fxusd_reward_title, "field 'tvFxusdRewardTitle'", AppCompatTextView.class);
        // These two views get a click listener but no field, so the activity can reach them only
        // through the view passed to onViewClicked.
        Utils.findRequiredView(view, R.id.btn_redeleagte, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                validatorOverviewActivity.onViewClicked(view);
            }
        });
        Utils.findRequiredView(view, R.id.layout_deleagate_more, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                validatorOverviewActivity.onViewClicked(view);
            }
        });
    }

    /**
     * Does nothing, so the activity's fields keep their view references and every listener stays
     * attached after this is called.
     */
    @Override
    public void unbind() {
    }
}
