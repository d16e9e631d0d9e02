/*
 * Binds the address list RecyclerView by id into MineFragment's rvMine field, throwing if the
 * layout lacks it. No click handlers are attached, and unbind has nothing to clear.
 */
package com.ralvovel.functionx.acitivity.transfer.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class MineFragment_ViewBinding implements Unbinder {
  public MineFragment_ViewBinding(MineFragment target, View view) {
    target.rvMine = Utils.findRequiredViewAsType(view, R.id.rv_mine, "field 'rvMine'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
