/*
 * Copies the list and the close icon out of the dialog's inflated layout into its @BindView
 * fields, throwing when either is missing or has another type.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class PublicSelectErc20AddressDialogFragment_ViewBinding implements Unbinder {
  public PublicSelectErc20AddressDialogFragment_ViewBinding(
      PublicSelectErc20AddressDialogFragment target, View view) {
    target.rvAddress = Utils.findRequiredViewAsType(view, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  /**
   * Nothing is released, so the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
