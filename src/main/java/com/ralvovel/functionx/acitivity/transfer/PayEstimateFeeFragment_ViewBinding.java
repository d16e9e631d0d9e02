/*
 * Binds the fee fragment's annotated fields to views in its inflated layout and routes its clicks
 * to clickView. The constructor looks up each id in the given root, casts it to the field type,
 * and fails if an id is missing. Eight ids get a DebouncingOnClickListener that calls clickView.
 * unbind clears the target and every bound field, and a second call throws.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.AppCompatChangeTextView;

public class PayEstimateFeeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PayEstimateFeeFragment target;

  /**
   * view is the layout root. ButterKnife's findRequired* calls throw IllegalStateException with
   * the given description when an id is absent.
   */
  public PayEstimateFeeFragment_ViewBinding(PayEstimateFeeFragment target, View view) {
    this.target = target;
    target.tvLegalAmount = Utils.findRequiredViewAsType(view, R.id.tv_legal_amount, "field 'tvLegalAmount'", AppCompatChangeTextView.class);
    target.tvDigitalAmount = Utils.findRequiredViewAsType(view, R.id.tv_digital_amount, "field 'tvDigitalAmount'", AppCompatTextView.class);
    target.tvFastGw = Utils.findRequiredViewAsType(view, R.id.tv_fast_gw, "field 'tvFastGw'", AppCompatTextView.class);
    target.tvNormalGw = Utils.findRequiredViewAsType(view, R.id.tv_normal_gw, "field 'tvNormalGw'", AppCompatTextView.class);
    target.tvSlowGw = Utils.findRequiredViewAsType(view, R.id.tv_slow_gw, "field 'tvSlowGw'", AppCompatTextView.class);
    target.ivSlow = Utils.findRequiredViewAsType(view, R.id.iv_slow, "field 'ivSlow'", ImageView.class);
    target.ivNormal = Utils.findRequiredViewAsType(view, R.id.iv_normal, "field 'ivNormal'", ImageView.class);
    target.ivFast = Utils.findRequiredViewAsType(view, R.id.iv_fast, "field 'ivFast'", ImageView.class);
    target.layoutError = Utils.findRequiredViewAsType(view, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    // btn_ok is both a field and a click target, so it is looked up once, cast for the field, and
    // then given its listener.
    View btnOkView = Utils.findRequiredView(view, R.id.btn_ok, "field 'btnOk' and method 'clickView'");
    target.btnOk = Utils.castView(btnOkView, R.id.btn_ok, "field 'btnOk'", AppCompatButton.class);
    // The debouncing listener drops rapid repeat taps, so a double tap on confirm reaches
    // clickView once.
    btnOkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // This id is read from the com.ralvovel.functionxTest R class, matching the field's
    // annotation.
    target.tvTips1 = Utils.findRequiredViewAsType(view, com.ralvovel.functionxTest.R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(view, R.id.tv_tips2, "field 'tvTips2'", AppCompatTextView.class);
    target.tvFastTimer = Utils.findRequiredViewAsType(view, R.id.tv_fast_timer, "field 'tvFastTimer'", TextView.class);
    target.tvNormalTimer = Utils.findRequiredViewAsType(view, R.id.tv_normal_timer, "field 'tvNormalTimer'", TextView.class);
    target.tvLowTimer = Utils.findRequiredViewAsType(view, R.id.tv_low_timer, "field 'tvLowTimer'", TextView.class);
    target.layoutEthereumDetails = Utils.findRequiredViewAsType(view, R.id.layout_ethereum_details, "field 'layoutEthereumDetails'",
        ShadowLayout.class);
    // Uses the same find, cast and listen sequence as btn_ok, because the details text is both a
    // field and a click target.
    View detailsView = Utils.findRequiredView(view, R.id.tv_ethereum_details, "field 'tvEthereumDetails' and method 'clickView'");
    target.tvEthereumDetails = Utils.castView(detailsView, R.id.tv_ethereum_details, "field 'tvEthereumDetails'",
        AppCompatTextView.class);
    detailsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // No cast is needed here, since the field is a plain View.
    target.vTopSeat = Utils.findRequiredView(view, R.id.v_top_seat, "field 'vTopSeat'");
    target.llButtonMargin = Utils.findRequiredViewAsType(view, R.id.ll_button_margin, "field 'llButtonMargin'", LinearLayout.class);
    // Click-only ids keep no field; a listener is attached directly to each view found.
    Utils.findRequiredView(view, R.id.layout_back, "method 'clickView'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    Utils.findRequiredView(view, R.id.layout_slow, "method 'clickView'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    Utils.findRequiredView(view, R.id.layout_normal, "method 'clickView'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    Utils.findRequiredView(view, R.id.layout_fast, "method 'clickView'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    Utils.findRequiredView(view, R.id.btn_cancle, "method 'clickView'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    Utils.findRequiredView(view, R.id.tv_fee_option, "method 'clickView'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayEstimateFeeFragment target = this.target;
    // Calling unbind twice fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference keeps the fragment from holding views after the layout is gone.
    target.tvLegalAmount = null;
    target.tvDigitalAmount = null;
    target.tvFastGw = null;
    target.tvNormalGw = null;
    target.tvSlowGw = null;
    target.ivSlow = null;
    target.ivNormal = null;
    target.ivFast = null;
    target.layoutError = null;
    target.btnOk = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.tvFastTimer = null;
    target.tvNormalTimer = null;
    target.tvLowTimer = null;
    target.layoutEthereumDetails = null;
    target.tvEthereumDetails = null;
    target.vTopSeat = null;
    target.llButtonMargin = null;
  }
}
