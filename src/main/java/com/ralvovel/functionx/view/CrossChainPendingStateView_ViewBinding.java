/*
 * Binds the two state views and the process image of CrossChainPendingStateView by id, throwing
 * from Utils.findRequiredViewAsType if any view is missing or has another type; unbind clears
 * nothing.
 */
package com.ralvovel.functionx.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class CrossChainPendingStateView_ViewBinding implements Unbinder {
  public CrossChainPendingStateView_ViewBinding(CrossChainPendingStateView target, View source) {
    target.crossChainStateViewForm = Utils.findRequiredViewAsType(source, R.id.cross_chain_state_from, "field 'crossChainStateViewForm'", CrossChainStateView.class);
    target.crossChainStateViewTo = Utils.findRequiredViewAsType(source, R.id.cross_chain_state_to, "field 'crossChainStateViewTo'", CrossChainStateView.class);
    target.ivProcess = Utils.findRequiredViewAsType(source, R.id.iv_process, "field 'ivProcess'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
