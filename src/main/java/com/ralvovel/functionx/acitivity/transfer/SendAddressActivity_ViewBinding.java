/*
 * Connects the fields of SendAddressActivity to views in its inflated layout and routes three
 * views to its clickView method: btn_ok, iv_scan and img_cross_chain_info. Every lookup goes
 * through Utils.findRequiredView or findRequiredViewAsType, which throws with the quoted
 * description when an id is missing or the view has another type. The layout therefore has to
 * supply every id below.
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

public class SendAddressActivity_ViewBinding implements Unbinder {
    public SendAddressActivity_ViewBinding(SendAddressActivity target, View source) {
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", AppCompatEditText.class);
        target.rvName = Utils.findRequiredViewAsType(source, R.id.rv_name, "field 'rvName'", RecyclerView.class);
        // btn_ok is looked up once so the same view is both cast into the btnOk field and given
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'clickView'");
        // btnOk is cast to AppCompatTextView, so the view behind btn_ok must be that type or a
        // subclass of it.
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AppCompatTextView.class);
        // Each DebouncingOnClickListener here suppresses rapid repeat clicks and passes the
        // clicked view to clickView, which can tell the three sources apart by id.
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
        target.magicIndicator = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.vpAddress = Utils.findRequiredViewAsType(source, R.id.vp_address, "field 'vpAddress'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.mDetailAppBar, "field 'appBarLayout'", AppBarLayout.class);
        target.tvApproveTips = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.tv_approve_tips, "field 'tvApproveTips'", TextView.class);
        // The cast follows the LinearLayout type argument, so the ll_send_exchange view must be a
        // LinearLayout.
        target.tvSendExchange = Utils.findRequiredViewAsType(source, R.id.ll_send_exchange, "field 'tvSendExchange'", LinearLayout.class);
        // iv_scan and img_cross_chain_info are only wired for clicks; no field holds them.
        Utils.findRequiredView(source, R.id.iv_scan, "method 'clickView'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        Utils.findRequiredView(source, R.id.img_cross_chain_info, "method 'clickView'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
