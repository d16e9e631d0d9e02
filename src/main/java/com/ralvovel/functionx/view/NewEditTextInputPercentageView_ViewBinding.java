/*
 * ButterKnife.bind uses this class for NewEditTextInputPercentageView. It assigns the amount
 * field, the four quick-pick buttons and the percentage layout from the inflated view, and routes
 * each button's clicks to onViewClicked. Each lookup throws if the id is missing or the view has
 * the wrong type.
 */
package com.ralvovel.functionx.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class NewEditTextInputPercentageView_ViewBinding implements Unbinder {
  public NewEditTextInputPercentageView_ViewBinding(NewEditTextInputPercentageView target,
      View source) {
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", AmountEditText.class);
    View view;
    // The button is looked up once as a plain View, so the same instance gets both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_percent25, "field 'tvPercent25' and method 'onViewClicked'");
    target.tvPercent25 = Utils.castView(view, R.id.tv_percent25, "field 'tvPercent25'", AppCompatTextView.class);
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_percent50, "field 'tvPercent50' and method 'onViewClicked'");
    target.tvPercent50 = Utils.castView(view, R.id.tv_percent50, "field 'tvPercent50'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_percent75, "field 'tvPercent75' and method 'onViewClicked'");
    target.tvPercent75 = Utils.castView(view, R.id.tv_percent75, "field 'tvPercent75'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_percent_max, "field 'tvPercentMax' and method 'onViewClicked'");
    target.tvPercentMax = Utils.castView(view, R.id.tv_percent_max, "field 'tvPercentMax'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPercent = Utils.findRequiredViewAsType(source, R.id.layout_percent, "field 'layoutPercent'", ConstraintLayout.class);
  }

  /**
   * Nothing is released here, so the bound fields keep their references.
   */
  @Override
  public void unbind() {
  }
}
