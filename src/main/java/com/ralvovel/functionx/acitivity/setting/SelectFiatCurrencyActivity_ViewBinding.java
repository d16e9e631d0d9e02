/*
 * Finds the recycler view and the sidebar by id in the layout and assigns them to the activity's
 * fields. Each lookup fails with the quoted field description if the view is missing or of another
 * type.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.LayoutSideBarView;

public class SelectFiatCurrencyActivity_ViewBinding implements Unbinder {
  @Override
  public void unbind() {
  }

  public SelectFiatCurrencyActivity_ViewBinding(SelectFiatCurrencyActivity target, View source) {
    target.rvPublicRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_public_recyclerview, "field 'rvPublicRecyclerview'", RecyclerView.class);
    target.sbSidebar = Utils.findRequiredViewAsType(source, R.id.layout_sidebar, "field 'sbSidebar'", LayoutSideBarView.class);
  }
}
