/*
 * Looks up four views by id and assigns them to the fragment's fields. No click handlers are
 * attached. A missing id or a view of the wrong class throws when binding, and unbind does
 * nothing.
 */
package com.ralvovel.functionx.acitivity.connect;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class WalletConnectingFragment_ViewBinding implements Unbinder {
  public WalletConnectingFragment_ViewBinding(final WalletConnectingFragment fragment, View source) {
    fragment.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    fragment.imgIcon2 = Utils.findRequiredViewAsType(source, R.id.img_icon_2, "field 'imgIcon2'", ImageView.class);
    fragment.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", AppCompatTextView.class);
    fragment.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
