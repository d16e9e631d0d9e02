/*
 * Connects CrossChainDelegateTipsDialog to its inflated layout. Each of the six text views is
 * looked up by id and stored in the dialog's package-visible fields. Taps on the confirm button
 * and the close icon are routed through debounced listeners to clickView. The findRequired lookups
 * fail when an id is absent or has the wrong type, and their error message names the field or
 * method involved.
 */
package com.ralvovel.functionx.acitivity.delegator.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class CrossChainDelegateTipsDialog_ViewBinding implements Unbinder {
  public CrossChainDelegateTipsDialog_ViewBinding(final CrossChainDelegateTipsDialog target,
      View source) {
    target.tv_delegate_balance_tips_1 = Utils.findRequiredViewAsType(source, R.id.tv_delegate_balance_tips_1, "field 'tv_delegate_balance_tips_1'", AppCompatTextView.class);
    target.tv_delegate_balance_tips_2 = Utils.findRequiredViewAsType(source, R.id.tv_delegate_balance_tips_2, "field 'tv_delegate_balance_tips_2'", AppCompatTextView.class);
    target.tvEthfxBalance = Utils.findRequiredViewAsType(source, R.id.tv_ethfx_balance, "field 'tvEthfxBalance'", AppCompatTextView.class);
    target.tvChain = Utils.findRequiredViewAsType(source, R.id.tv_chain, "field 'tvChain'", AppCompatTextView.class);
    target.tvChainFrom = Utils.findRequiredViewAsType(source, R.id.tv_chain_from, "field 'tvChainFrom'", AppCompatTextView.class);
    target.tvDecs = Utils.findRequiredViewAsType(source, R.id.tv_decs, "field 'tvDecs'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cross_chain_ok, "method 'clickView'");
    // The debouncing listener collapses rapid repeated taps, so a quick double tap on confirm
    // reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View it) {
        target.clickView(it);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View it) {
        target.clickView(it);
      }
    });
  }

  /**
   * Nothing is cleared here, so the dialog's fields keep their view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
