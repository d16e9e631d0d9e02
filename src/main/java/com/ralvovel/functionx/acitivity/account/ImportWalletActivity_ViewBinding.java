/*
 * Fills each bound field of ImportWalletActivity by looking it up in the given source view when
 * the binding is constructed. No listeners are set here; the activity attaches its own in
 * initView.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.LabelLayoutView;
import com.ralvovel.functionx.view.MnemonicPopTipsView;
import com.ralvovel.functionx.view.MnemonicTipsView;

/**
 * Butter Knife binding for ImportWalletActivity. Each lookup throws if the view is missing or has
 * a different type, and the field name appears in the message. btnConfirm and nsvScroll resolve
 * through com.ralvovel.functionxTest.R, so both IDs must exist in that R class for the lookups to
 * succeed.
 */
public class ImportWalletActivity_ViewBinding implements Unbinder {
  /**
   * Lookups run in this order. The first one that fails throws, so the fields after it remain
   * unset; the activity's initView dereferences these fields without null checks.
   */
  public ImportWalletActivity_ViewBinding(ImportWalletActivity target, View source) {
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.labelViewMnemonics = Utils.findRequiredViewAsType(source, R.id.label_view_mnemonics, "field 'labelViewMnemonics'", LabelLayoutView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    target.collToolbar = Utils.findRequiredViewAsType(source, R.id.coll_toolbar, "field 'collToolbar'", CollapsingToolbarLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.mtvMnemonicTips = Utils.findRequiredViewAsType(source, R.id.mtv_mnemonic_tips, "field 'mtvMnemonicTips'", MnemonicTipsView.class);
    target.mtvPopMnemonicTips = Utils.findRequiredViewAsType(source, R.id.mtv_pop_mnemonic_tips, "field 'mtvPopMnemonicTips'", MnemonicPopTipsView.class);
    target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
    target.nsvScroll = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    target.llLayoutAdvanceOption = Utils.findRequiredViewAsType(source, R.id.ll_layout_advance_option, "field 'llLayoutAdvanceOption'", LinearLayout.class);
  }

  /**
   * The body is empty, so unbinding leaves every field still pointing at its view.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
