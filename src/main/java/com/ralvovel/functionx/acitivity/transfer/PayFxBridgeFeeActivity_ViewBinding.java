/*
 * Finds each view PayFxBridgeFeeActivity uses by its resource id in the given root and assigns it
 * to the activity's field, then routes taps on the OK button and on the back layout to clickView.
 * Each lookup is required and typed, so a missing id or a view of another type fails construction
 * with the field name in the message. Once this returns, every field the activity's text watcher
 * touches is set.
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
import com.ralvovel.functionx.view.FeeBarView;
import com.ralvovel.functionx.view.style.FuncitonxEditText;

public class PayFxBridgeFeeActivity_ViewBinding implements Unbinder {
  public PayFxBridgeFeeActivity_ViewBinding(final PayFxBridgeFeeActivity target, View source) {
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.layout_base_shadow, "field 'baseLayout'", ShadowLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_fee, "field 'scrollView'", ScrollView.class);
    target.vTopSeat = Utils.findRequiredView(source, R.id.v_top_seat, "field 'vTopSeat'");
    target.tvLegalAmount = Utils.findRequiredViewAsType(source, R.id.tv_legal_amount, "field 'tvLegalAmount'", AppCompatTextView.class);
    target.tvDigitalAmount = Utils.findRequiredViewAsType(source, R.id.tv_digital_amount, "field 'tvDigitalAmount'", AppCompatTextView.class);
    target.editGas = Utils.findRequiredViewAsType(source, R.id.edit_gas, "field 'editGas'", FuncitonxEditText.class);
    target.feeBarView = Utils.findRequiredViewAsType(source, R.id.view_fee_bar, "field 'feeBarView'", FeeBarView.class);
    View view;
    // Fetched as a plain View so the same instance can be cast into btnOk and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'clickView'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AppCompatButton.class);
    // The listener is debounced: a repeat tap before the main thread re-enables clicks is dropped.
    // This keeps a double tap from calling clickView twice, and each call starts a new activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvGasLimitLeast = Utils.findRequiredViewAsType(source, R.id.tv_gas_limit_least, "field 'tvGasLimitLeast'", AppCompatTextView.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", AppCompatTextView.class);
    target.tvFeeSymbol = Utils.findRequiredViewAsType(source, R.id.tv_fee_symbol, "field 'tvFeeSymbol'", AppCompatTextView.class);
    // The back layout is not kept in a field because it only needs the listener.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
