/*
 * Connects PayFxFeeActivity's bound fields to the views of an inflated layout and routes two
 * clickable views to its clickView method. Each lookup goes through Utils.findRequiredView or
 * findRequiredViewAsType, which throws with the quoted field description when an id is absent or
 * the view has another type. The layout must therefore contain every id used here. btn_ok is both
 * stored in btnOk and given a listener, while layout_back is only wired for clicks.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.AppCompatChangeTextView;
import com.ralvovel.functionx.view.FeeBarView;
import com.ralvovel.functionx.view.style.FuncitonxEditText;

public class PayFxFeeActivity_ViewBinding implements Unbinder {
    public PayFxFeeActivity_ViewBinding(PayFxFeeActivity target, View source) {
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.layout_base_shadow, "field 'baseLayout'", ShadowLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_fee, "field 'scrollView'", ScrollView.class);
        target.tvLegalAmount = Utils.findRequiredViewAsType(source, R.id.tv_legal_amount, "field 'tvLegalAmount'", AppCompatChangeTextView.class);
        target.tvDigitalAmount = Utils.findRequiredViewAsType(source, R.id.tv_digital_amount, "field 'tvDigitalAmount'", AppCompatTextView.class);
        target.tvShowGas = Utils.findRequiredViewAsType(source, R.id.edit_gas, "field 'tvShowGas'", AppCompatTextView.class);
        target.editGasLimit = Utils.findRequiredViewAsType(source, R.id.edit_gas_limit, "field 'editGasLimit'", FuncitonxEditText.class);
        // btn_ok is looked up once as a plain View, so the same instance is cast into btnOk and
        // receives the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'clickView'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AppCompatButton.class);
        // DebouncingOnClickListener suppresses rapid repeat clicks and hands the clicked view to
        // clickView, which tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.tvGasLimitLeast = Utils.findRequiredViewAsType(source, R.id.tv_gas_limit_least, "field 'tvGasLimitLeast'", AppCompatTextView.class);
        // vTopSeat is kept as a plain View, so no type check is made for it.
        target.vTopSeat = Utils.findRequiredView(source, R.id.v_top_seat, "field 'vTopSeat'");
        target.feeBarView = Utils.findRequiredViewAsType(source, R.id.view_fee_bar, "field 'feeBarView'", FeeBarView.class);
        target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
        target.tvTips1 = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
        target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", AppCompatTextView.class);
        target.tvFeeSymbol = Utils.findRequiredViewAsType(source, R.id.tv_fee_symbol, "field 'tvFeeSymbol'", AppCompatTextView.class);
        // layout_back gets a click listener but no field, since the activity declares none for it.
        Utils.findRequiredView(source, R.id.layout_back, "method 'clickView'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
