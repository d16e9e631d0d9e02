/*
 * Finds the sidebar and the large letter text view by id in the source view and assigns them to
 * the target's fields, failing when either is missing or of the wrong type; unbind leaves the
 * fields set.
 */
package com.ralvovel.functionx.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class LayoutSideBarView_ViewBinding implements Unbinder {
  public LayoutSideBarView_ViewBinding(LayoutSideBarView target, View source) {
    target.sbSidebar = Utils.findRequiredViewAsType(source, R.id.sb_sidebar, "field 'sbSidebar'", SidebarView.class);
    target.tvLarge = Utils.findRequiredViewAsType(source, R.id.tv_large, "field 'tvLarge'", TextView.class);
  }

  @Override
  public void unbind() {
    // bindings are not cleared
  }
}
