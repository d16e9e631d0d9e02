/*
 * Connects the views of the security layout to SecurityActivity's fields and routes clicks from
 * four views to its onViewClicked. Each view is found by id in the source view. A lookup fails
 * with the quoted description if the view is missing or of another type. All four click listeners
 * are debounced.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.ralvovel.functionx.R;

public class SecurityActivity_ViewBinding implements Unbinder {
  @Override
  public void unbind() {
  }

  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    target.tvSetPassword = Utils.findRequiredViewAsType(source, R.id.tv_set_password, "field 'tvSetPassword'", TextView.class);
    // layout_change_password is both a field and a click source, so it is looked up once and cast
    // for the field. The same local variable is reused for later click sources.
    View view = Utils.findRequiredView(source, R.id.layout_change_password, "field 'layoutChangePassword' and method 'onViewClicked'");
    target.layoutChangePassword = Utils.castView(view, R.id.layout_change_password, "field 'layoutChangePassword'", RelativeLayout.class);
    // DebouncingOnClickListener filters repeated clicks in quick succession before forwarding the
    // click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both switches are bound as fields only, with no listeners. Their clicks reach the activity
    // through the v_touch_id and v_start_verification views instead.
    target.scSwitchTouchId = Utils.findRequiredViewAsType(source, R.id.sc_switch_touch_id, "field 'scSwitchTouchId'", SwitchButton.class);
    target.scStartTouchId = Utils.findRequiredViewAsType(source, R.id.sc_start_touch_id, "field 'scStartTouchId'", SwitchButton.class);
    target.tvTouchId = Utils.findRequiredViewAsType(source, R.id.tv_touch_id, "field 'tvTouchId'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.layoutTouchId = Utils.findRequiredViewAsType(source, R.id.layout_touch_id, "field 'layoutTouchId'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_reset, "field 'layoutReset' and method 'onViewClicked'");
    target.layoutReset = Utils.castView(view, R.id.layout_reset, "field 'layoutReset'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_touch_id and v_start_verification have no matching field and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.v_touch_id, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_start_verification, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
