/*
 * Fills the pay and minimum text fields and attaches debounced click listeners to the get-ETH and
 * confirm views. Both listeners forward the clicked view to onViewClicked, which tells them apart
 * by id.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class ZrxSwapRateNoteNoughDialogFragment_ViewBinding implements Unbinder {

  public ZrxSwapRateNoteNoughDialogFragment_ViewBinding(
      ZrxSwapRateNoteNoughDialogFragment target, View source) {
    target.mTvYoupay = Utils.findRequiredViewAsType(source, R.id.tv_youpay, "field 'mTvYoupay'", AppCompatTextView.class);
    target.mTvMinimumRate = Utils.findRequiredViewAsType(source, R.id.tv_Minimum_Rate, "field 'mTvMinimumRate'", AppCompatTextView.class);
    // The get-ETH view is only given a listener and is not stored in any field.
    View view = Utils.findRequiredView(source, R.id.tv_to_get_ETH, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Uses the same functionxTest R id as the fragment's id check, so the two must match for
    // confirm to reach onConfirm.
    View view2 = Utils.findRequiredView(source, com.ralvovel.functionxTest.R.id.btn_confirm, "method 'onViewClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears nothing; the bound fields and listeners remain after unbind.
   */
  @CallSuper
  @Override
  public void unbind() {
  }
}
