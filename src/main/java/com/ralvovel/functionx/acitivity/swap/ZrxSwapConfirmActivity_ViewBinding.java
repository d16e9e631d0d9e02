/*
 * Binds ZrxSwapConfirmActivity's fields to views in the given root and routes clicks to it. Two
 * views carry both a field and a click handler: the confirm button and the refresh frame. Each is
 * looked up once, cast to its field type, and given a debouncing listener that calls onClick,
 * which then tells them apart by view id. Every other field is a plain required lookup and cast,
 * and a missing id or wrong widget type in the layout makes the constructor throw.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.shehuan.niv.NiceImageView;

import me.grantland.widget.AutofitTextView;

public class ZrxSwapConfirmActivity_ViewBinding implements Unbinder {
    public ZrxSwapConfirmActivity_ViewBinding(final ZrxSwapConfirmActivity zrxSwapConfirmActivity, View view) {
        // The description names both the field and the method, so a failed lookup reports both
        // uses of this id.
        View confirmView = Utils.findRequiredView(view, R.id.btn_swap_confirm, "field 'btnConfirm' and method 'onClick'");
        // castView reuses the view already found instead of searching the view tree a second time.
        zrxSwapConfirmActivity.btnConfirm = Utils.castView(confirmView, R.id.btn_swap_confirm, "field 'btnConfirm'", AppCompatTextView.class);
        // Debouncing drops taps that come in quick succession, so a double tap does not submit the
        // same quote twice.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                zrxSwapConfirmActivity.onClick(v);
            }
        });
        // Plain field bindings: each view must exist and match the declared type.
        zrxSwapConfirmActivity.ivFrom = Utils.findRequiredViewAsType(view, R.id.iv_from_icon, "field 'ivFrom'", NiceImageView.class);
        zrxSwapConfirmActivity.ivTo = Utils.findRequiredViewAsType(view, R.id.iv_to_icon, "field 'ivTo'", NiceImageView.class);
        zrxSwapConfirmActivity.tvFromNum = Utils.findRequiredViewAsType(view, R.id.tv_from_num, "field 'tvFromNum'", AutofitTextView.class);
        zrxSwapConfirmActivity.tvToNum = Utils.findRequiredViewAsType(view, R.id.tv_to_num, "field 'tvToNum'", AutofitTextView.class);
        zrxSwapConfirmActivity.tvFromName = Utils.findRequiredViewAsType(view, R.id.tv_from_name, "field 'tvFromName'", AppCompatTextView.class);
        zrxSwapConfirmActivity.tvToName = Utils.findRequiredViewAsType(view, R.id.tv_to_name, "field 'tvToName'", AppCompatTextView.class);
        zrxSwapConfirmActivity.tvRateValue = Utils.findRequiredViewAsType(view, R.id.tv_rate_value, "field 'tvRateValue'", AutofitTextView.class);
        zrxSwapConfirmActivity.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price_value, "field 'tvPrice'", AppCompatTextView.class);
        zrxSwapConfirmActivity.tvFee = Utils.findRequiredViewAsType(view, R.id.tv_fee_value, "field 'tvFee'", AppCompatTextView.class);
        zrxSwapConfirmActivity.tvRateLab = Utils.findRequiredViewAsType(view, R.id.tv_rate_lab, "field 'tvRateLab'", AppCompatTextView.class);
        zrxSwapConfirmActivity.mTvQuoteTips = Utils.findRequiredViewAsType(view, R.id.tv_quote_tips, "field 'mTvQuoteTips'", AppCompatTextView.class);
        zrxSwapConfirmActivity.mTvQuoteTips2 = Utils.findRequiredViewAsType(view, R.id.tv_quote_tips2, "field 'mTvQuoteTips2'", AppCompatTextView.class);
        // The refresh frame shares onClick with the confirm button, and for this id onClick
        // re-runs initData to request a new quote.
        View placeView = Utils.findRequiredView(view, R.id.btn_swap_confirm_FrameLayout, "field 'mBtnSwapConfirmPlace' and method 'onClick'");
        zrxSwapConfirmActivity.mBtnSwapConfirmPlace = Utils.castView(placeView, R.id.btn_swap_confirm_FrameLayout, "field 'mBtnSwapConfirmPlace'", FrameLayout.class);
        placeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                zrxSwapConfirmActivity.onClick(v);
            }
        });
        // The two bottom rows bound below are the ones the activity switches with setSubmitting.
        zrxSwapConfirmActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        zrxSwapConfirmActivity.mBtnSwapConfirmSubmitting = Utils.findRequiredViewAsType(view, R.id.btn_swap_confirm_submitting, "field 'mBtnSwapConfirmSubmitting'", AppCompatTextView.class);
        zrxSwapConfirmActivity.mLlSwapConfirmSubmitting = Utils.findRequiredViewAsType(view, R.id.ll_swap_confirm_submitting, "field 'mLlSwapConfirmSubmitting'", LinearLayout.class);
        zrxSwapConfirmActivity.mLlSwapConfirm = Utils.findRequiredViewAsType(view, R.id.ll_swap_confirm, "field 'mLlSwapConfirm'", LinearLayout.class);
        // The blur layout is passed to TransactionManager.create when a swap is submitted.
        zrxSwapConfirmActivity.fxBlurLayout = Utils.findRequiredViewAsType(view, R.id.layout_fx_blur, "field 'fxBlurLayout'", FxBlurLayout.class);
    }

    /**
     * Empty: the bound fields and click listeners are not cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}
