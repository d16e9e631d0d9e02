/*
 * Wires AssetsOverviewActivity's package-private view fields to views in the inflated layout by id
 * and routes deposit-button clicks to onViewClicked. Every lookup is a required one that throws if
 * the id is absent or the view is of another type, so any layout change must keep these ids and
 * types. The activity's initView and refreshDepositInfo depend on these fields being set first.
 * rvDepositsInfo and the text fields are plain assignments; only the deposit button also gets a
 * listener.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class AssetsOverviewActivity_ViewBinding implements Unbinder {
    public AssetsOverviewActivity_ViewBinding(AssetsOverviewActivity target, View source) {
        View view;
        // Looked up first as a plain View so the same reference can be cast into the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.btn_deposit, "field 'btnDeposit' and method 'onViewClicked'");
        target.btnDeposit = Utils.castView(
                view, R.id.btn_deposit, "field 'btnDeposit'", AppCompatButton.class);
        // The debouncing listener drops a click that arrives too soon after another, so the coin
        // picker is not opened twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Each lookup assigns the field directly, which is why the activity's bound fields cannot
        // be private.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'",  ImageView.class);
        target.tvCoinName = Utils.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'tvCoinName'",  AppCompatTextView.class);
        target.tvChainName = Utils.findRequiredViewAsType(source, R.id.tv_chain_name, "field 'tvChainName'",  AppCompatTextView.class);
        target.tvDepositApy = Utils.findRequiredViewAsType(source, R.id.tv_deposit_apy, "field 'tvDepositApy'",  AppCompatTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",  AppCompatTextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'",  AppCompatTextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'",  AppCompatTextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'",  AppCompatTextView.class);
        target.tvLiquidityPrice = Utils.findRequiredViewAsType(source, R.id.tv_liquidity_price, "field 'tvLiquidityPrice'",  AppCompatTextView.class);
        target.tvAssetPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_asset_price_title, "field 'tvAssetPriceTitle'",  AppCompatTextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'",  AppCompatTextView.class);
        target.rlLayoutDepositInfo = Utils.findRequiredViewAsType(source, R.id.rl_layout_deposit_info, "field 'rlLayoutDepositInfo'",  RelativeLayout.class);
        target.ivAddIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_icon, "field 'ivAddIcon'",  ImageView.class);
        target.tvAddTips = Utils.findRequiredViewAsType(source, R.id.tv_add_tips, "field 'tvAddTips'",  AppCompatTextView.class);
        target.tvAddSubTips = Utils.findRequiredViewAsType(source, R.id.tv_add_sub_tips, "field 'tvAddSubTips'",  AppCompatTextView.class);
        target.llNotCurrencyLayoutInfo = Utils.findRequiredViewAsType(source, R.id.ll_not_currency_layout_info, "field 'llNotCurrencyLayoutInfo'",  LinearLayout.class);
        // Assigned here so initView can attach the layout manager, decoration and adapter to it.
        target.rvDepositsInfo = Utils.findRequiredViewAsType(source, R.id.rv_deposits_info, "field 'rvDepositsInfo'",  RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
