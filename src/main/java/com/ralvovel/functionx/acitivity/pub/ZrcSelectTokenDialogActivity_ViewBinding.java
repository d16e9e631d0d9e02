/*
 * Fills the activity's three @BindView fields by finding each id under source.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind does nothing,
 * so the fields keep their views after unbinding.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class ZrcSelectTokenDialogActivity_ViewBinding implements Unbinder {
  public ZrcSelectTokenDialogActivity_ViewBinding(ZrcSelectTokenDialogActivity target, View source) {
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
