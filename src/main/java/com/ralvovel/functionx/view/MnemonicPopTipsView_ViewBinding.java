/*
 * ButterKnife.bind uses this class for MnemonicPopTipsView. It looks up rv_mnemonic in the
 * inflated layout and throws if the view is missing or is not a RecyclerView; unbind releases
 * nothing.
 */
package com.ralvovel.functionx.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class MnemonicPopTipsView_ViewBinding implements Unbinder {
  public MnemonicPopTipsView_ViewBinding(MnemonicPopTipsView target, View source) {
    target.rvMnemonic = Utils.findRequiredViewAsType(source, R.id.rv_mnemonic, "field 'rvMnemonic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
