/*
 * Copies each view of the claim screen layout into StakingClaimActivity's fields and checks its
 * type on the way. It sets no listeners: button presses reach the activity through the listener
 * set in initData, and initView sets the terms tip click.
 */
package com.ralvovel.functionx.acitivity.staking;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;

/**
 * ButterKnife binder in which every view is required. A missing id or a different view type in the
 * inflated layout makes binding fail. IDs come from both com.ralvovel.functionx.R and
 * com.ralvovel.functionxTest.R, and each must resolve to a view in that layout.
 */
public class StakingClaimActivity_ViewBinding implements Unbinder {
    /**
     * Runs once with the inflated root as source. The activity's view fields are unset until this
     * constructor has run.
     */
    public StakingClaimActivity_ViewBinding(StakingClaimActivity target, View source) {
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.tvStackingAddress = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.tv_stacking_address, "field 'tvStackingAddress'", AppCompatTextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", AppCompatTextView.class);
        target.tvStackingAddressSymobl = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.tv_stacking_address_symobl, "field 'tvStackingAddressSymobl'", AppCompatTextView.class);
        target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", AppCompatTextView.class);
        target.chainSendVIew = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.staking_send_view, "field 'chainSendVIew'", FunctionxChainSendVIew.class);
        target.compatCheckBox = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.cb_term, "field 'compatCheckBox'", AppCompatCheckBox.class);
        target.fxBlurLayout = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.layout_blur, "field 'fxBlurLayout'", FxBlurLayout.class);
        target.tvTips1 = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
        // tv_chain_fee is the text that loadChainFee later fills from its background result.
        target.tvChainFee = Utils.findRequiredViewAsType(source, R.id.tv_chain_fee, "field 'tvChainFee'", AppCompatTextView.class);
    }

    /**
     * Clears no fields and detaches nothing, so the activity keeps its view references after
     * unbind.
     */
    @Override
    public void unbind() {
    }
}
