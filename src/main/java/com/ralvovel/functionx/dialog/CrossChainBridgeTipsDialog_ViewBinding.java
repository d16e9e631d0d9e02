/*
 * Wires the two clickable views of CrossChainBridgeTipsDialog to its clickView method, which tells
 * them apart by view id. Each listener is a debouncing one, so rapid repeat taps are filtered out
 * before they reach the dialog.
 */
package com.ralvovel.functionx.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class CrossChainBridgeTipsDialog_ViewBinding implements Unbinder {
  public CrossChainBridgeTipsDialog_ViewBinding(CrossChainBridgeTipsDialog target, View source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, so a layout change
    // shows up at bind time.
    view = Utils.findRequiredView(source, R.id.btn_cross_chain_ok, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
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
