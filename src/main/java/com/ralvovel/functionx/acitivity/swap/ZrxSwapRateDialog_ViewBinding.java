/*
 * Binds the rate dialog's views to its annotated fields by id and sends cancel-button clicks to
 * onViewClicked. Each required lookup throws if the view is missing or has a different type.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;

import me.grantland.widget.AutofitTextView;

public class ZrxSwapRateDialog_ViewBinding implements Unbinder {

  public ZrxSwapRateDialog_ViewBinding(ZrxSwapRateDialog target, View source) {
    target.mAtvTitle = Utils.findRequiredViewAsType(source, R.id.atv_title, "field 'mAtvTitle'", AppCompatTextView.class);
    target.mTvExpectedRate = Utils.findRequiredViewAsType(source, R.id.tv_Expected_Rate, "field 'mTvExpectedRate'", AutofitTextView.class);
    target.mTvMinimumRate = Utils.findRequiredViewAsType(source, R.id.tv_Minimum_Rate, "field 'mTvMinimumRate'", AutofitTextView.class);
    target.mTvMaxPriceSlippage = Utils.findRequiredViewAsType(source, R.id.tvMax_Price_Slippage, "field 'mTvMaxPriceSlippage'", AppCompatTextView.class);
    target.mLayoutBaseShadow = Utils.findRequiredViewAsType(source, R.id.layout_base_shadow, "field 'mLayoutBaseShadow'", ShadowLayout.class);
    // The cancel view is looked up once. It fills the mBtnCancel field and also receives the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", ImageView.class);
    // The debouncing listener drops rapid repeated clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Does nothing, so the fields and the click listener stay in place after unbind.
   */
  @CallSuper
  @Override
  public void unbind() {
  }
}
