/*
 * Wires a WalletConnectAuthFragment to its layout. Seven fields are looked up by id and cast to
 * their declared types, and the connect and cancel views send their clicks to clickView. Every
 * lookup is required, so a missing id or a view of the wrong class throws at bind time. The spacer
 * is bound as a plain View, so any view type with that id is accepted.
 */
package com.ralvovel.functionx.acitivity.connect;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class WalletConnectAuthFragment_ViewBinding implements Unbinder {
  public WalletConnectAuthFragment_ViewBinding(final WalletConnectAuthFragment fragment,
      View source) {
    fragment.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    fragment.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", AppCompatTextView.class);
    fragment.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    fragment.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", AppCompatTextView.class);
    // Bound as a plain View with no cast, so the only type requirement is the LinearLayout parent
    // that adjustObstacleHeight expects.
    fragment.viewObstacle = Utils.findRequiredView(source, R.id.view_obstacle, "field 'viewObstacle'");
    fragment.ivAuthbg = Utils.findRequiredViewAsType(source, R.id.iv_auth_bg, "field 'ivAuthbg'", ImageView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.clickView(p0);
      }
    });
    // The cancel view is bound twice: once as btnCancel, which the spacer sizing measures, and
    // again here as a click target.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.clickView(p0);
      }
    });
  }

  /**
   * Has an empty body, so fields assigned in the constructor stay set.
   */
  @Override
  public void unbind() {
  }
}
