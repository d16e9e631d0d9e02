/*
 * Binds ImportWaletPathFragment's grid, scroll view and title, then routes clicks on four views
 * into its clickView, where three of them post an event.
 */
package com.ralvovel.functionx.acitivity.account.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class ImportWaletPathFragment_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if its id is missing from source or has the wrong type, so the layout must
   * contain all seven views named here.
   */
  public ImportWaletPathFragment_ViewBinding(final ImportWaletPathFragment target, View source) {
    target.rvPathIcon = Utils.findRequiredViewAsType(source, R.id.rv_path_icon, "field 'rvPathIcon'", RecyclerView.class);
    target.nsvScroll = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    target.tvImportPath = Utils.findRequiredViewAsType(source, R.id.tv_import_path, "field 'tvImportPath'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_option, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_toolbar_back, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // This id is resolved from com.ralvovel.functionxTest.R, as in the fragment's own switch.
    view = Utils.findRequiredView(source, com.ralvovel.functionxTest.R.id.btn_confirm, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Clicks here reach clickView but hit its default case, which returns without posting.
    view = Utils.findRequiredView(source, R.id.ll_layout_button, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Empty: the fields and listeners stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
