/*
 * Attaches SendNftAddressActivity's @BindView fields to the views found by id under source.
 * Utils.findRequiredViewAsType fails when a view is missing or has another type. It also routes
 * clicks on btn_ok, iv_scan and img_cross_chain_info to clickView through
 * DebouncingOnClickListener, so a burst of repeated clicks calls clickView once.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.CrossChainImgView;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SendNftAddressActivity_ViewBinding implements Unbinder {
  public SendNftAddressActivity_ViewBinding(SendNftAddressActivity target, View source) {
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", AppCompatEditText.class);
    target.rvName = Utils.findRequiredViewAsType(source, R.id.rv_name, "field 'rvName'", RecyclerView.class);
    // btn_ok is looked up once and serves both as the btnOk field, type-checked by castView, and
    // as a click source.
    View view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'clickView'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.layoutCrossChain = Utils.findRequiredViewAsType(source, R.id.layout_cross_chain, "field 'layoutCrossChain'", LinearLayout.class);
    target.pbCrossChainLoad = Utils.findRequiredViewAsType(source, R.id.cross_chain_loading, "field 'pbCrossChainLoad'", LoadingView.class);
    target.chainSendVIew = Utils.findRequiredViewAsType(source, R.id.view_chain, "field 'chainSendVIew'", FunctionxChainSendVIew.class);
    target.fxBlurLayout = Utils.findRequiredViewAsType(source, R.id.layout_fx_blur, "field 'fxBlurLayout'", FxBlurLayout.class);
    target.crossChainImgView = Utils.findRequiredViewAsType(source, R.id.view_cross_chain_img, "field 'crossChainImgView'", CrossChainImgView.class);
    // magic_indicator and tv_approve_tips are resolved from com.ralvovel.functionxTest.R rather than
    // com.ralvovel.functionx.R, so those ids must exist in that R class.
    target.magicIndicator = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpAddress = Utils.findRequiredViewAsType(source, R.id.vp_address, "field 'vpAddress'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.mDetailAppBar, "field 'appBarLayout'", AppBarLayout.class);
    target.tvApproveTips = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.tv_approve_tips, "field 'tvApproveTips'", TextView.class);
    target.tvSendExchange = Utils.findRequiredViewAsType(source, R.id.ll_send_exchange, "field 'tvSendExchange'", LinearLayout.class);
    // The same local is reused for views needed only for their clicks; no field keeps them.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // clickView has no case for img_cross_chain_info, so this click ends in its default branch.
    view = Utils.findRequiredView(source, R.id.img_cross_chain_info, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  /**
   * unbind resets nothing: the fields and listeners stay attached.
   */
  @Override
  public void unbind() {
  }
}
