/*
 * Butter Knife binder for SettingMessageActivity. It fetches the toolbar views, the three
 * switches, their labels and the child-row container by id into the activity's fields, and gives
 * the three row views debounced click listeners that forward to onViewClicked. A missing id stops
 * binding with an error naming the field or method it was for.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.ralvovel.functionx.R;

public class SettingMessageActivity_ViewBinding implements Unbinder {
  public SettingMessageActivity_ViewBinding(final SettingMessageActivity target, View source) {
    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvSubTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_center, "field 'tvSubTitleCenter'", TextView.class);
    target.imgToolbarRight = Utils.findRequiredViewAsType(source, R.id.img_toolbar_right, "field 'imgToolbarRight'", ImageView.class);
    // Each row view is stored as a plain View and serves as the click target; the SwitchButton
    // beside it is bound as a field only and gets no listener here.
    view = Utils.findRequiredView(source, R.id.v_open_message, "field 'vOpenMessage' and method 'onViewClicked'");
    target.vOpenMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scSwitchOpenMessage = Utils.findRequiredViewAsType(source, R.id.sc_switch_open_message, "field 'scSwitchOpenMessage'", SwitchButton.class);
    target.tvOpenMessageNotification = Utils.findRequiredViewAsType(source, R.id.tv_open_message_notification, "field 'tvOpenMessageNotification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_account_changes, "field 'vAccountChanges' and method 'onViewClicked'");
    target.vAccountChanges = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scSwitchAccountChanges = Utils.findRequiredViewAsType(source, R.id.sc_switch_account_changes, "field 'scSwitchAccountChanges'", SwitchButton.class);
    target.tvAccountChanges = Utils.findRequiredViewAsType(source, R.id.tv_account_changes, "field 'tvAccountChanges'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_system_message, "field 'vSystemMessage' and method 'onViewClicked'");
    target.vSystemMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scSwitchSystemMessage = Utils.findRequiredViewAsType(source, R.id.sc_switch_system_message, "field 'scSwitchSystemMessage'", SwitchButton.class);
    target.tvSystemMessage = Utils.findRequiredViewAsType(source, R.id.tv_system_message, "field 'tvSystemMessage'", TextView.class);
    // layoutPushVarious is the container the activity shows or hides to reveal the two child rows.
    target.layoutPushVarious = Utils.findRequiredViewAsType(source, R.id.layout_push_various, "field 'layoutPushVarious'", LinearLayout.class);
  }

  /**
   * Empty, so the bound fields are not cleared on unbind.
   */
  @Override
  public void unbind() {
  }
}
