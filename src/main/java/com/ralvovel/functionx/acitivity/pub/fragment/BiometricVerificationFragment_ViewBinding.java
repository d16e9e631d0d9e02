/*
 * Wires BiometricVerificationFragment to its inflated view: each field's id is looked up in source
 * and cast to the field's type, and clicks on layout_coin, tv_password and rl_layout_close are
 * routed to onViewClicked. Every lookup is required, so a layout lacking one of these ids fails
 * here with an exception naming the field, before the fragment touches any view.
 */
package com.ralvovel.functionx.acitivity.pub.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;

public class BiometricVerificationFragment_ViewBinding implements Unbinder {
  public BiometricVerificationFragment_ViewBinding(final BiometricVerificationFragment target,
      View source) {
    View view;
    // iv_close is bound as a field only; clicks on it do not reach onViewClicked.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    // layout_coin is both the ivCoin field and a click target, so it is found once, cast, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.layout_coin, "field 'ivCoin' and method 'onViewClicked'");
    target.ivCoin = Utils.castView(view, R.id.layout_coin, "field 'ivCoin'", ImageView.class);
    // The debouncing listener ignores a second click in the same frame, so a double tap cannot
    // start checkPassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.tv_password, "field 'tvPassword' and method 'onViewClicked'");
    target.tvPassword = Utils.castView(view2, R.id.tv_password, "field 'tvPassword'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutBackground = Utils.findRequiredViewAsType(source, R.id.layout_background, "field 'layoutBackground'", ConstraintLayout.class);
    target.tvDescribeError = Utils.findRequiredViewAsType(source, R.id.tv_describe_error, "field 'tvDescribeError'", TextView.class);
    target.layoutBaseShadow = Utils.findRequiredViewAsType(source, R.id.layout_base_shadow, "field 'layoutBaseShadow'", ShadowLayout.class);
    // rl_layout_close has no field; only its click is bound, which is the sole path for the
    // "close" event.
    view = Utils.findRequiredView(source, R.id.rl_layout_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Views stay bound for the fragment's lifetime.
  }
}
