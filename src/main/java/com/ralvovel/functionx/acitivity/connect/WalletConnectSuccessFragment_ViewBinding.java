/*
 * Connects a WalletConnectSuccessFragment to its layout. Eight fields are looked up by id and cast
 * to their declared types, and only the disconnect view gets a click listener, which forwards to
 * clickView. Every lookup is required, so a missing id throws at bind time. So does a view of the
 * wrong class, such as a balance list that is not a MaxRecyclerView or a chain view that is not a
 * FunctionxCoinChainView.
 */
package com.ralvovel.functionx.acitivity.connect;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.MaxRecyclerView;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

public class WalletConnectSuccessFragment_ViewBinding implements Unbinder {
  public WalletConnectSuccessFragment_ViewBinding(final WalletConnectSuccessFragment fragment,
      View source) {
    fragment.rvBalance = Utils.findRequiredViewAsType(source, R.id.rv_balance, "field 'rvBalance'", MaxRecyclerView.class);
    fragment.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    fragment.imgIcon2 = Utils.findRequiredViewAsType(source, R.id.img_icon_2, "field 'imgIcon2'", ImageView.class);
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    fragment.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", AppCompatTextView.class);
    fragment.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    fragment.ivConnectBg = Utils.findRequiredViewAsType(source, R.id.iv_connect_bg, "field 'ivConnectBg'", ImageView.class);
    fragment.coinChainView = Utils.findRequiredViewAsType(source, R.id.view_coin_chain, "field 'coinChainView'", FunctionxCoinChainView.class);

    View view;
    // The only click target on this screen. clickView checks the id again before calling
    // onDisconnect.
    view = Utils.findRequiredView(source, R.id.btn_disconnect, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.clickView(p0);
      }
    });
  }

  /**
   * Empty, so nothing bound in the constructor is cleared.
   */
  @Override
  public void unbind() {
  }
}
