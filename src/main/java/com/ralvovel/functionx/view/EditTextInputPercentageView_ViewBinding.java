/*
 * Binds EditTextInputPercentageView's ten view fields from a source view and wires the four
 * percentage buttons to its onViewClicked. Each button is found once, cast to its field type and
 * given a click listener, so one lookup serves both field and handler; the remaining fields are
 * found by id and type. ButterKnife.bind(this, view) in initView runs this before the inflated
 * view is added.
 */
package com.ralvovel.functionx.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class EditTextInputPercentageView_ViewBinding implements Unbinder {
  public EditTextInputPercentageView_ViewBinding(EditTextInputPercentageView target, View source) {
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", AmountEditText.class);
    View view;
    // The message names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_percent25, "field 'tvPercent25' and method 'onViewClicked'");
    target.tvPercent25 = Utils.castView(view, R.id.tv_percent25, "field 'tvPercent25'", AppCompatTextView.class);
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap applies a shortcut once; doClick passes the clicked view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_percent50, "field 'tvPercent50' and method 'onViewClicked'");
    target.tvPercent50 = Utils.castView(view, R.id.tv_percent50, "field 'tvPercent50'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_percent75, "field 'tvPercent75' and method 'onViewClicked'");
    target.tvPercent75 = Utils.castView(view, R.id.tv_percent75, "field 'tvPercent75'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The max button shares the handler; onViewClicked tells it apart by R.id.tv_percent_max.
    view = Utils.findRequiredView(source, R.id.tv_percent_max, "field 'tvPercentMax' and method 'onViewClicked'");
    target.tvPercentMax = Utils.castView(view, R.id.tv_percent_max, "field 'tvPercentMax'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutPercent = Utils.findRequiredViewAsType(source, R.id.layout_percent, "field 'layoutPercent'", ConstraintLayout.class);
    target.tvMaxBalance = Utils.findRequiredViewAsType(source, R.id.tv_max_balance, "field 'tvMaxBalance'", AppCompatTextView.class);
    target.layoutMaxBalance = Utils.findRequiredViewAsType(source, R.id.layout_max_balance, "field 'layoutMaxBalance'", LinearLayout.class);
    target.tvVerticalTitle = Utils.findRequiredViewAsType(source, R.id.tv_vertical_title, "field 'tvVerticalTitle'", AppCompatTextView.class);
    target.tvVerticalBalance = Utils.findRequiredViewAsType(source, R.id.tv_vertical_balance, "field 'tvVerticalBalance'", AppCompatTextView.class);
  }

    /**
     * Empty, so the target keeps its bound views and the buttons keep their listeners.
     */
    @Override
    public void unbind() {
    }
}
