/*
 * Binds the only view field, the chain list recycler, and throws if the id is missing or the view
 * has the wrong type.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

/** chain network activity View Binding. */
public class ChainNetworksActivity_ViewBinding implements Unbinder {

  public ChainNetworksActivity_ViewBinding(ChainNetworksActivity target, View source) {
    target.rvChainListView = Utils.findRequiredViewAsType(source,R.id.rv_chain_list,"field 'rvChainListView'", RecyclerView.class);
  }

  /**
   * Does nothing, so the recycler field stays set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
