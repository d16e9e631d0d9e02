/*
 * Binds views in the cross-chain confirmation layout to the activity's fields by resource id, and
 * routes taps on cancel, confirm, fee setting, bridge-fee tip, close and bridge-fee setting to the
 * activity's single onClick. All lookups run in the constructor against the source view, so the
 * layout must contain every one of these ids.
 */
package com.ralvovel.functionx.acitivity.transfer.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

public class PayCrossChainTransactionActivity_ViewBinding implements Unbinder {

    /**
     * Each findRequired call throws IllegalStateException, quoting its description string, when
     * the id is missing from source. castView and findRequiredViewAsType throw when the view is
     * not of the requested class.
     */
    public PayCrossChainTransactionActivity_ViewBinding(final PayCrossChainTransactionActivity target, View source) {
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", FuncitonXAlignTextView.class);
        target.tvCrossChainFromTitle = Utils.findRequiredViewAsType(source, R.id.tv_cross_chain_from_title, "field 'tvCrossChainFromTitle'", AppCompatTextView.class);
        target.tvCrossChainToTitle = Utils.findRequiredViewAsType(source, R.id.tv_cross_chain_to_title, "field 'tvCrossChainToTitle'", AppCompatTextView.class);
        target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'tvFromAddress'", AppCompatTextView.class);
        target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'tvToAddress'", AppCompatTextView.class);
        target.tvFromFee = Utils.findRequiredViewAsType(source, R.id.tv_from_fee, "field 'tvFromFee'", AppCompatTextView.class);
        target.tvCrossChainFeeLegalBalance = Utils.findRequiredViewAsType(source, R.id.tv_cross_chain_fee_legal_balance, "field 'tvCrossChainFeeLegalBalance'", AppCompatTextView.class);
        View view;
        // Finds the view once, then both casts it into the field and attaches the listener, so the
        // field and the listener target the same object.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", AppCompatButton.class);
        // DebouncingOnClickListener suppresses rapid repeated taps before forwarding to doClick.
        // onClick then dispatches on the view id, so every listener here can share the same target
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.ralvovel.functionxTest.R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, com.ralvovel.functionxTest.R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'linearLayout'", AppCompatImageButton.class);
        target.coinChainViewFx = Utils.findRequiredViewAsType(source, R.id.view_coin_chain_fx, "field 'coinChainViewFx'", FunctionxCoinChainView.class);
        target.viewChainCoinEth = Utils.findRequiredViewAsType(source, R.id.view_chain_coin_eth, "field 'viewChainCoinEth'", FunctionxCoinChainView.class);
        target.layoutBridgeFee = Utils.findRequiredViewAsType(source, R.id.layout_bridge_fee, "field 'layoutBridgeFee'", LinearLayout.class);
        target.tvBridgeFee = Utils.findRequiredViewAsType(source, R.id.tv_bridge_fee, "field 'tvBridgeFee'", AppCompatTextView.class);
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", AppCompatTextView.class);
        // The divider is kept as a plain View, so no cast is needed; initView only changes its
        // visibility.
        target.viewBridgeFeeLine = Utils.findRequiredView(source, R.id.view_bridge_fee_line, "field 'viewBridgeFeeLine'");
        view = Utils.findRequiredView(source, R.id.img_fee_setting, "field 'imgFeeSetting' and method 'onClick'");
        target.imgFeeSetting = Utils.castView(view, R.id.img_fee_setting, "field 'imgFeeSetting'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_brdige_fee, "field 'imgBrdigeFee' and method 'onClick'");
        target.imgBrdigeFee = Utils.castView(view, R.id.img_brdige_fee, "field 'imgBrdigeFee'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutBottomButton = Utils.findRequiredViewAsType(source, R.id.layout_bottom_button, "field 'layoutBottomButton'", LinearLayout.class);
        target.layoutBottomError = Utils.findRequiredViewAsType(source, R.id.layout_bottom_error, "field 'layoutBottomError'", LinearLayout.class);
        target.tvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvErrorTips'", AppCompatTextView.class);
        // Close and bridge-fee setting get listeners but no field. The bridge-fee setting id is
        // separate from the img_brdige_fee tip icon, and each opens a different branch of onClick.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_bridge_fee_setting, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
