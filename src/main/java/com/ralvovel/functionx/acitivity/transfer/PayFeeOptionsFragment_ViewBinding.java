/*
 * Looks up each view the fragment uses by its resource id in the given root view and stores it in
 * the matching field of PayFeeOptionsFragment, then sends taps on the OK button and on the back
 * layout to the fragment's clickView. Every lookup is required, so the fields are all set once the
 * constructor returns. A layout that lacks one of these ids, or holds it as another view type,
 * makes construction fail rather than leaving a null field.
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

public class PayFeeOptionsFragment_ViewBinding implements Unbinder {
  /**
   * Lookups run in order, and the first failing id stops the rest; the description string names
   * that field or method in the error message.
   */
  public PayFeeOptionsFragment_ViewBinding(final PayFeeOptionsFragment target, View source) {
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.layout_base_shadow, "field 'baseLayout'", ShadowLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_fee, "field 'scrollView'", ScrollView.class);
    target.tvLegalAmount = Utils.findRequiredViewAsType(source, R.id.tv_legal_amount, "field 'tvLegalAmount'", AppCompatChangeTextView.class);
    target.tvDigitalAmount = Utils.findRequiredViewAsType(source, R.id.tv_digital_amount, "field 'tvDigitalAmount'", AppCompatTextView.class);
    target.editMax = Utils.findRequiredViewAsType(source, R.id.edit_max, "field 'editMax'", FuncitonxEditText.class);
    target.editMaxPriority = Utils.findRequiredViewAsType(source, R.id.edit_max_priority, "field 'editMaxPriority'", FuncitonxEditText.class);
    target.editGasLimit = Utils.findRequiredViewAsType(source, R.id.edit_gas_limit, "field 'editGasLimit'", FuncitonxEditText.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    View view;
    // The OK button is fetched once as a plain View so the same instance can be cast into btnOk
    // and also given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'clickView'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AppCompatButton.class);
    // The listener is debounced: a second tap that arrives before the main thread re-enables
    // clicks is dropped, so a quick double tap reaches clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvTips1 = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", AppCompatTextView.class);
    target.tvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvErrorTips'", AppCompatTextView.class);
    target.vTopSeat = Utils.findRequiredView(source, R.id.v_top_seat, "field 'vTopSeat'");
    target.feeBarView = Utils.findRequiredViewAsType(source, R.id.view_fee_bar, "field 'feeBarView'", FeeBarView.class);
    // The back layout only needs a listener, so it is not stored in a field.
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
