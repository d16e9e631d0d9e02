/*
 * Assigns every @BindView field of DappWebViewActivity by looking up its id in the given root
 * view, casting to the field's type where that type is narrower than View. A view missing from the
 * layout makes the required lookup fail, and the quoted field name is used in its message.
 */
package com.ralvovel.functionx.web3.dapp.web3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coolindicator.sdk.CoolIndicator;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.FxBlurLayout;

public class DappWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Must run before initView, which uses web3View and the other fields at once; vBar and
   * vToolbarSet are plain View fields, so they need no type argument.
   */
  public DappWebViewActivity_ViewBinding(DappWebViewActivity target, View source) {
    target.web3View = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'web3View'", Web3View.class);
    target.mCoolIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mCoolIndicator'", CoolIndicator.class);
    target.fxlayout = Utils.findRequiredViewAsType(source, R.id.fxlayout, "field 'fxlayout'", FxBlurLayout.class);
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.vToolbarSet = Utils.findRequiredView(source, R.id.v_toolbar_set, "field 'vToolbarSet'");
    target.rlLayoutBack = Utils.findRequiredViewAsType(source, R.id.rl_layout_back, "field 'rlLayoutBack'", RelativeLayout.class);
    target.ivAppletFavorite = Utils.findRequiredViewAsType(source, R.id.iv_applet_favorite, "field 'ivAppletFavorite'", AppCompatImageView.class);
    target.slLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.sl_layout_toolbar, "field 'slLayoutToolbar'", ShadowLayout.class);
    target.llLayoutButton = Utils.findRequiredViewAsType(source, R.id.ll_layout_button, "field 'llLayoutButton'", LinearLayout.class);
    target.ivAppletClose = Utils.findRequiredViewAsType(source, R.id.iv_applet_close, "field 'ivAppletClose'", AppCompatImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
  }

  /**
   * The bound fields stay assigned after this call, because nothing here clears them.
   */
  @Override
  public void unbind() {
  }
}
