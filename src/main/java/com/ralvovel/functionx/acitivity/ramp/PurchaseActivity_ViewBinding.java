/*
 * Fills PurchaseActivity's eight view fields from source by resource id. It also wires three
 * clickable views, tv_tips1, btn_next_buy and rl_select_address, each through a
 * DebouncingOnClickListener to onViewClicked(View). That method then branches on the clicked
 * view's id. Each required lookup fails if the id is missing or the view has the wrong type.
 */
package com.ralvovel.functionx.acitivity.ramp;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionxTest.R;

public class PurchaseActivity_ViewBinding implements Unbinder {
  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    target.cbTerm = Utils.findRequiredViewAsType(source, R.id.cb_term, "field 'cbTerm'", AppCompatCheckBox.class);
    View view;
    // A single lookup supplies both the tvTips1 field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_tips1, "field 'tvTips1' and method 'onViewClicked'");
    target.tvTips1 = Utils.castView(view, R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCoin = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_currency_name, "field 'tvSymbol'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.etBuyNum = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.et_buy_num, "field 'etBuyNum'", AppCompatEditText.class);
    // A view holds only one click listener, so this one and the one PurchaseActivity.initView sets
    // on btnBuy replace each other. Whichever runs last is the one used.
    view = Utils.findRequiredView(source, com.ralvovel.functionx.R.id.btn_next_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, com.ralvovel.functionx.R.id.btn_next_buy, "field 'btnBuy'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutInputEditText = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.layout_input_edit_text, "field 'layoutInputEditText'", ConstraintLayout.class);
    // rl_select_address has no field and is looked up only to attach its listener.
    view = Utils.findRequiredView(source, com.ralvovel.functionx.R.id.rl_select_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Leaves the fields and listeners in place.
   */
  @Override
  public void unbind() {

  }
}
