/*
 * Finds the title, the description and the BottomTabSelectView in the source view and assigns them
 * to WelcomePageActivity's fields. A missing or wrongly typed view throws, with the field name in
 * the message. No click listeners are set here, because tab clicks go through the callback set in
 * initView. unbind clears nothing.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.BottomTabSelectView;

public class WelcomePageActivity_ViewBinding implements Unbinder {
  public WelcomePageActivity_ViewBinding(WelcomePageActivity target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tabSelectView = Utils.findRequiredViewAsType(source, R.id.tab_select_view, "field 'tabSelectView'", BottomTabSelectView.class);
  }

  @Override
  public void unbind() {
  }
}
