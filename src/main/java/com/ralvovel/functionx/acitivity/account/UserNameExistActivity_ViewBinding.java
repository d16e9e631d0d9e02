/*
 * Assigns five view fields of UserNameExistActivity from the source view and forwards clicks on
 * the confirm button to the no-argument onViewClicked. The confirm button's id comes from
 * com.ralvovel.functionxTest.R, while every other id comes from com.ralvovel.functionx.R, so both
 * resource classes have to resolve to ids present in the inflated layout. Each lookup throws if
 * the view is missing, naming the field in the message.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class UserNameExistActivity_ViewBinding implements Unbinder {
  public UserNameExistActivity_ViewBinding(final UserNameExistActivity target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    View view;
    // The confirm button is looked up a second time to attach the listener; the clicked view is
    // dropped because onViewClicked takes no argument.
    view = Utils.findRequiredView(source, com.ralvovel.functionxTest.R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
