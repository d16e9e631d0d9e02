/*
 * Binds the seven view fields of ResetWalletActivity and attaches the confirm button's click
 * handler. Most IDs come from com.ralvovel.functionx.R; the imported R supplies the remaining two.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.functionxTest.R;

public class ResetWalletActivity_ViewBinding implements Unbinder {
  /**
   * Butter Knife binding for ResetWalletActivity. The R import here is com.ralvovel.functionxTest.R,
   * so only nsvScroll and btnConfirm use it; the other IDs come from com.ralvovel.functionx.R.
   */
  public ResetWalletActivity_ViewBinding(ResetWalletActivity target, View source) {
    target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.edUserName = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.ed_user_name, "field 'edUserName'", EditText.class);
    View view;
    // The button is first looked up as a plain View, so the same instance gets both the field and
    // the listener. castView then throws if that view is not an AppCompatButton.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    // Butter Knife's DebouncingOnClickListener drops repeated clicks that arrive in quick
    // succession, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.llLayoutDescribe = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.ll_layout_describe, "field 'llLayoutDescribe'", LinearLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.collToolbar = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.coll_toolbar, "field 'collToolbar'", CollapsingToolbarLayout.class);
  }

  /**
   * The body is empty, so the fields and the click listener stay in place after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
