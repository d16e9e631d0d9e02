/*
 * Binds each annotated field of CrossChainImgView to the view with the matching id inside source
 * and checks that the view has the declared type. Utils.findRequiredViewAsType throws an exception
 * naming the field when an id is missing or the view has another type, so every listed id must be
 * present in the layout. unbind is empty, so the fields keep their views after it is called.
 */
package com.ralvovel.functionx.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class CrossChainImgView_ViewBinding implements Unbinder {
  /**
   * Fields are assigned in this order, and the first missing view stops the later fields from
   * being bound.
   */
  public CrossChainImgView_ViewBinding(CrossChainImgView target, View source) {
    target.tvCrossChainFromTitle = Utils.findRequiredViewAsType(source, R.id.tv_cross_chain_from_title, "field 'tvCrossChainFromTitle'", AppCompatTextView.class);
    target.tvCrossChainToTitle = Utils.findRequiredViewAsType(source, R.id.tv_cross_chain_to_title, "field 'tvCrossChainToTitle'", AppCompatTextView.class);
    target.ivCrossChainFrom = Utils.findRequiredViewAsType(source, R.id.iv_crosschain_from, "field 'ivCrossChainFrom'", ImageView.class);
    target.ivCrossChainFromName = Utils.findRequiredViewAsType(source, R.id.iv_crosschain_from_name, "field 'ivCrossChainFromName'", FunctionXMarqueeTextView.class);
    target.ivCrossChainTo = Utils.findRequiredViewAsType(source, R.id.iv_crosschain_to, "field 'ivCrossChainTo'", ImageView.class);
    target.ivCrossChainToName = Utils.findRequiredViewAsType(source, R.id.iv_crosschain_to_name, "field 'ivCrossChainToName'", FunctionXMarqueeTextView.class);
    target.layout_cross_chain_bg_left = Utils.findRequiredViewAsType(source, R.id.layout_cross_chain_bg_left, "field 'layout_cross_chain_bg_left'", LinearLayout.class);
    target.layout_cross_chain_bg_right = Utils.findRequiredViewAsType(source, R.id.layout_cross_chain_bg_right, "field 'layout_cross_chain_bg_right'", LinearLayout.class);
    target.imgCenteArrrow = Utils.findRequiredViewAsType(source, R.id.img_center_arrow, "field 'imgCenteArrrow'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
