/*
 * Binds InputPassWordFragment's fields from the inflated source view and sends clicks on iv_close,
 * tv_touch_id and btn_confirm to onViewClicked. Every lookup is required, so a missing id throws
 * while binding, naming the field. btn_confirm is looked up through com.ralvovel.functionxTest.R,
 * the same class the fragment's annotations and its click check compare against, so the ids agree.
 */
package com.ralvovel.functionx.acitivity.pub.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;

public class InputPassWordFragment_ViewBinding implements Unbinder {
  public InputPassWordFragment_ViewBinding(final InputPassWordFragment target, View source) {
    View view;
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.layout_base_shadow, "field 'baseLayout'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Debouncing ignores a second tap in the same frame, so two quick confirm taps cannot post
    // "complete" twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.tv_touch_id, "field 'tvTouchId' and method 'onViewClicked'");
    target.tvTouchId = Utils.castView(view2, R.id.tv_touch_id, "field 'tvTouchId'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_password_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    // edPassword must be bound before any click can fire, since every confirm path reads its text.
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, com.ralvovel.functionxTest.R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, com.ralvovel.functionxTest.R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutBackground = Utils.findRequiredViewAsType(source, R.id.layout_background, "field 'layoutBackground'", ConstraintLayout.class);
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    // Kept as a plain View because showToast only changes its visibility and alpha.
    target.toast = Utils.findRequiredView(source, R.id.toast, "field 'toast'");
    // R.id.tv_title here is the toast's text; the sheet title is the tv_password_title view bound
    // above.
    target.tvToastTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvToastTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Views stay bound for the fragment's lifetime.
  }
}
