/*
 * Binds PublicSelectAddressDialogFragment's progress bar, address list, collapsing toolbar,
 * coordinator layout and close icon to views found in the source view. Each lookup is required and
 * fails with its quoted field description when the id is missing. No click handlers are attached
 * here; the fragment sets its close listener itself in initView.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.functionx.R;

public class PublicSelectAddressDialogFragment_ViewBinding implements Unbinder {
  public PublicSelectAddressDialogFragment_ViewBinding(final PublicSelectAddressDialogFragment target,
      View source) {
    target.pbAddress = Utils.findRequiredViewAsType(source, R.id.pb_address, "field 'pbAddress'", ProgressBar.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // The coordinator id comes from the com.yt.tronadk R class, the same id the fragment's
    // annotation names.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, com.yt.tronadk.R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
