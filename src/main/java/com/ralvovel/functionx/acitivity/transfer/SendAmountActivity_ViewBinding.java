/*
 * Assigns the six annotated view fields of SendAmountActivity by looking up each id in the given
 * source view and casting it to the field's type. Each lookup is required, so a layout missing one
 * of these ids fails with an exception that names the field. ivSwitch and layoutSelect get
 * listeners in initView, so this binding must run before it.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

public class SendAmountActivity_ViewBinding implements Unbinder {
  public SendAmountActivity_ViewBinding(SendAmountActivity target, View source) {
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", RelativeLayout.class);
    target.layoutChain = Utils.findRequiredViewAsType(source, R.id.layout_chain, "field 'layoutChain'", FunctionxCoinChainView.class);
  }

  /**
   * Does nothing, so the bound fields keep their view references.
   */
  @Override
  public void unbind() {
  }
}
