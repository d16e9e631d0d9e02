/*
 * Attaches debounced click listeners for the ok, close and cancel views, each forwarding to
 * ReDelegateTipsDialog.clickView. No fields are bound, because the dialog finds its text view
 * itself. A missing id makes the binding fail with a message naming clickView.
 */
package com.ralvovel.functionx.acitivity.delegator.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class ReDelegateTipsDialog_ViewBinding implements Unbinder {
  public ReDelegateTipsDialog_ViewBinding(final ReDelegateTipsDialog target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'clickView'");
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
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View it) {
        target.clickView(it);
      }
    });
  }

  /**
   * The binding holds no references of its own, so there is nothing to release.
   */
  @Override
  public void unbind() {
  }
}
