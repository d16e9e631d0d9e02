/*
 * Binds the recents RecyclerView by id into RecentsFragment's recyclerView field, throwing if the
 * layout lacks it. No listeners are set here, so unbind has nothing to undo.
 */
package com.ralvovel.functionx.acitivity.transfer.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class RecentsFragment_ViewBinding implements Unbinder {
  public RecentsFragment_ViewBinding(RecentsFragment target, View view) {
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_recents, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
