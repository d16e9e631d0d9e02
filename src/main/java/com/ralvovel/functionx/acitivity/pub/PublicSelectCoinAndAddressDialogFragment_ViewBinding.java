/*
 * Copies the four views the dialog declares with @BindView out of its inflated layout, by id, into
 * its fields; each lookup throws when the view is missing or has another type.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.functionx.R;

public class PublicSelectCoinAndAddressDialogFragment_ViewBinding implements Unbinder {
  public PublicSelectCoinAndAddressDialogFragment_ViewBinding(
      PublicSelectCoinAndAddressDialogFragment target, View view) {
    target.rvAddress = Utils.findRequiredViewAsType(view, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(view, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(view, com.yt.tronadk.R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  /**
   * Nothing is released here, so the dialog's view fields keep their references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
