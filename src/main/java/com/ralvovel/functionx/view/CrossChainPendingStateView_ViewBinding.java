package com.ralvovel.functionx.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class CrossChainPendingStateView_ViewBinding implements Unbinder {
  public CrossChainPendingStateView_ViewBinding(CrossChainPendingStateView target, View source) {
    target.crossChainStateViewForm = Utils.c(source, R.ViewIds.cross_chain_state_from, "field 'crossChainStateViewForm'", CrossChainStateView.class);
    target.crossChainStateViewTo = Utils.c(source, R.ViewIds.cross_chain_state_to, "field 'crossChainStateViewTo'", CrossChainStateView.class);
    target.ivProcess = Utils.c(source, R.ViewIds.iv_process, "field 'ivProcess'", ImageView.class);
  }
}
