/*
 * Butter Knife binder for SettingActivity. It looks up each required view by id in the given root,
 * stores it into the activity's package-visible fields and attaches click listeners that all
 * forward to onViewClicked, whose switch tells the rows apart by id. Rows that only need a click
 * (messages, networks, BTC change, help center, chat) get a listener but no field. A missing id
 * stops binding with an error naming the field or method it was for.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.functionx.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup is made against source, so the layout passed in must contain all of these ids for
   * the constructor to finish.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    View view;
    // findRequiredView throws with this description when the id is absent; castView then checks
    // that the view is a RelativeLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.layout_security, "field 'layoutSecurity' and method 'onViewClicked'");
    target.layoutSecurity = Utils.castView(view, R.id.layout_security, "field 'layoutSecurity'", RelativeLayout.class);
    // DebouncingOnClickListener drops any click that arrives before the next frame across all
    // listeners of this kind, so a fast double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back_up, "field 'layoutBackUp' and method 'onViewClicked'");
    target.layoutBackUp = Utils.castView(view, R.id.layout_back_up, "field 'layoutBackUp'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_language, "field 'layoutLanguage' and method 'onViewClicked'");
    target.layoutLanguage = Utils.castView(view, R.id.layout_language, "field 'layoutLanguage'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_currency, "field 'layoutCurrency' and method 'onViewClicked'");
    target.layoutCurrency = Utils.castView(view, R.id.layout_currency, "field 'layoutCurrency'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout_pos gets the same forwarding listener as the other rows, although onViewClicked has
    // no case for its id.
    view = Utils.findRequiredView(source, R.id.layout_pos, "field 'layoutPos' and method 'onViewClicked'");
    target.layoutPos = Utils.castView(view, R.id.layout_pos, "field 'layoutPos'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are fetched and type-checked in a single call.
    target.collToolbar = Utils.findRequiredViewAsType(source, R.id.coll_toolbar, "field 'collToolbar'", CollapsingToolbarLayout.class);
    target.tvLanguageName = Utils.findRequiredViewAsType(source, R.id.tv_language_name, "field 'tvLanguageName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", AppCompatTextView.class);
    target.tvBackUpTips = Utils.findRequiredViewAsType(source, R.id.tv_back_up_tips, "field 'tvBackUpTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUpdateTips = Utils.findRequiredViewAsType(source, R.id.tv_update_tips, "field 'tvUpdateTips'", TextView.class);
    target.tvNotUpdate = Utils.findRequiredViewAsType(source, R.id.tv_not_update, "field 'tvNotUpdate'", TextView.class);
    // From here on the rows are only click targets: each view is looked up to attach the listener
    // and is not stored in a field.
    view = Utils.findRequiredView(source, R.id.layout_message, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_networks, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change_btc, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help_center, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Does nothing, so the fields keep their view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
