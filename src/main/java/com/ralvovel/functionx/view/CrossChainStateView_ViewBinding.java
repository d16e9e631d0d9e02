/*
 * Fills CrossChainStateView's seven view fields from a source view, each found by its layout id
 * and checked against the field's type. ButterKnife.bind(this) in the view's initView locates and
 * runs it.
 */
package com.ralvovel.functionx.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.common.view.LoadingView;
import com.ralvovel.functionx.R;

public class CrossChainStateView_ViewBinding implements Unbinder {
  public CrossChainStateView_ViewBinding(CrossChainStateView target, View source) {
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted string names the field in that message, so every one of these
    // ids must exist in the inflated layout.
    target.imgChain = Utils.findRequiredViewAsType(source, R.id.img_chain, "field 'imgChain'", ImageView.class);
    target.tvhainName = Utils.findRequiredViewAsType(source, R.id.tv_chain_name, "field 'tvhainName'", FunctionXMarqueeTextView.class);
    target.layoutOutBg = Utils.findRequiredViewAsType(source, R.id.layout_out_bg, "field 'layoutOutBg'", LinearLayout.class);
    target.instMarquee = Utils.findRequiredViewAsType(source, R.id.inst_marquee, "field 'instMarquee'", InstructionsView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.view_cross_chain_loading, "field 'loadingView'", LoadingView.class);
    target.tvCrossChainState = Utils.findRequiredViewAsType(source, R.id.tv_cross_chain_state, "field 'tvCrossChainState'", AppCompatTextView.class);
    target.imgCrossChainCheck = Utils.findRequiredViewAsType(source, R.id.img_cross_chain_check, "field 'imgCrossChainCheck'", ImageView.class);
  }

  /**
   * Nothing is released, so the target's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
