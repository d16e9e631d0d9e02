/*
 * Connects the views in PayBtcFeeActivity's layout to its package-visible fields and sends clicks
 * to clickView. The constructor looks up each id in source and assigns the view directly to the
 * matching field. A lookup fails with an exception quoting the given description if the view is
 * missing or has the wrong type, so source must already contain every id bound here. Six ids get a
 * DebouncingOnClickListener that forwards to clickView, and btn_ok is the only one of them also
 * stored in a field.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.AppCompatChangeTextView;

public class PayBtcFeeActivity_ViewBinding implements Unbinder {
    /**
     * All lookups run in a single pass, and the first missing or mistyped view stops binding with
     * a message naming the field or method.
     */
    public PayBtcFeeActivity_ViewBinding(PayBtcFeeActivity target, View source) {
        target.tvLegalAmount = Utils.findRequiredViewAsType(source,
                R.id.tv_legal_amount, "field 'tvLegalAmount'", AppCompatChangeTextView.class);
        target.tvDigitalAmount = Utils.findRequiredViewAsType(source,
                R.id.tv_digital_amount, "field 'tvDigitalAmount'", AppCompatTextView.class);
        target.tvFastGw = Utils.findRequiredViewAsType(source,
                R.id.tv_fast_gw, "field 'tvFastGw'", AppCompatTextView.class);
        target.tvNormalGw = Utils.findRequiredViewAsType(source,
                R.id.tv_normal_gw, "field 'tvNormalGw'", AppCompatTextView.class);
        target.tvSlowGw = Utils.findRequiredViewAsType(source,
                R.id.tv_slow_gw, "field 'tvSlowGw'", AppCompatTextView.class);
        target.ivSlow = Utils.findRequiredViewAsType(source,
                R.id.iv_slow, "field 'ivSlow'", ImageView.class);
        target.ivNormal = Utils.findRequiredViewAsType(source,
                R.id.iv_normal, "field 'ivNormal'", ImageView.class);
        target.ivFast = Utils.findRequiredViewAsType(source,
                R.id.iv_fast, "field 'ivFast'", ImageView.class);
        target.layoutError = Utils.findRequiredViewAsType(source,
                R.id.layout_error, "field 'layoutError'", LinearLayout.class);
        // Holder reused for each view that gets a click listener.
        View view;
        // btn_ok is first fetched untyped so that the same View can be cast for the field and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.btn_ok,
                "field 'btnOk' and method 'clickView'");
        target.btnOk = Utils.castView(view, R.id.btn_ok,
                "field 'btnOk'", AppCompatButton.class);
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap on OK reaches clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        // The id for tvTips1 comes from com.ralvovel.functionxTest.R, the same class named in the
        // field's @BindView.
        target.tvTips1 = Utils.findRequiredViewAsType(source,
                com.ralvovel.functionxTest.R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
        target.tvTips2 = Utils.findRequiredViewAsType(source,
                R.id.tv_tips2, "field 'tvTips2'", AppCompatTextView.class);
        target.tvFastTimer = Utils.findRequiredViewAsType(source,
                R.id.tv_fast_timer, "field 'tvFastTimer'", TextView.class);
        target.tvNormalTimer = Utils.findRequiredViewAsType(source,
                R.id.tv_normal_timer, "field 'tvNormalTimer'", TextView.class);
        target.tvLowTimer = Utils.findRequiredViewAsType(source,
                R.id.tv_low_timer, "field 'tvLowTimer'", TextView.class);
        target.tvFeeOption = Utils.findRequiredViewAsType(source,
                R.id.tv_fee_option, "field 'tvFeeOption'", AppCompatButton.class);
        // No cast is needed here because vTopSeat is declared as a plain View.
        target.vTopSeat = Utils.findRequiredView(source,
                R.id.v_top_seat, "field 'vTopSeat'");
        target.llButtonMargin = Utils.findRequiredViewAsType(source,
                R.id.ll_button_margin, "field 'llButtonMargin'", LinearLayout.class);
        // layout_back, the three tier rows and btn_cancle have no fields; they are looked up only
        // to attach the listener.
        view = Utils.findRequiredView(source, R.id.layout_back,
                "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_slow,
                "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_normal,
                "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_fast,
                "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancle,
                "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    /**
     * Empty body: the fields and listeners stay as they are after unbind.
     */
    @Override
    public void unbind() {
    }
}
