/*
 * Assigns the nine text view fields of FeeBarView from the view tree passed as source, one lookup
 * per id.
 */
package com.ralvovel.functionx.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class FeeBarView_ViewBinding implements Unbinder {
  /**
   * Each lookup is required and typed. A missing id or a view of another class makes binding fail,
   * and the quoted field name tells which field it was.
   */
  public FeeBarView_ViewBinding(FeeBarView target, View source) {
    target.tvSlow = Utils.findRequiredViewAsType(source, R.id.tv_slow, "field 'tvSlow'", AppCompatTextView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", AppCompatTextView.class);
    target.tvFast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tvFast'", AppCompatTextView.class);
    target.tvSlowGwei = Utils.findRequiredViewAsType(source, R.id.tv_slow_gwei, "field 'tvSlowGwei'", AppCompatTextView.class);
    target.tvNormalGwei = Utils.findRequiredViewAsType(source, R.id.tv_normal_gwei, "field 'tvNormalGwei'", AppCompatTextView.class);
    target.tvFastGwei = Utils.findRequiredViewAsType(source, R.id.tv_fast_gwei, "field 'tvFastGwei'", AppCompatTextView.class);
    target.tvSlowGweiTitle = Utils.findRequiredViewAsType(source, R.id.tv_slow_gwei_title, "field 'tvSlowGweiTitle'", AppCompatTextView.class);
    target.tvNormalGweiTitle = Utils.findRequiredViewAsType(source, R.id.tv_normal_gwei_title, "field 'tvNormalGweiTitle'", AppCompatTextView.class);
    target.tvFastGweiTitle = Utils.findRequiredViewAsType(source, R.id.tv_fast_gwei_title, "field 'tvFastGweiTitle'", AppCompatTextView.class);
  }

  /**
   * Nothing is released here, so the bound fields keep their view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
