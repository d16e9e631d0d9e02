/*
 * Binds the swap screen's views into ZrxSwapActivity fields and sends clicks from eleven views to
 * the activity's single onClick(View), which must tell them apart by id. Plain fields use
 * findRequiredViewAsType. Each clickable view is looked up once with findRequiredView, stored in
 * its field with castView when it has one, and then given a debouncing listener. Every lookup is
 * required, so a missing id or a wrong view type in the layout stops binding.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.AppCompatChangeTextView;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.shehuan.niv.NiceImageView;
import com.victorminerva.widget.edittext.AutofitEdittext;

import me.grantland.widget.AutofitTextView;

public class ZrxSwapActivity_ViewBinding implements Unbinder {
    /**
     * Sets fields and listeners in one pass, and every lookup is required, so none of these fields
     * is null once it returns.
     */
    public ZrxSwapActivity_ViewBinding(final ZrxSwapActivity activity, View source) {
        // Reused for each clickable view; it holds the untyped view so the listener can be
        // attached after castView has stored the typed field.
        View view;

        activity.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", AppCompatTextView.class);
        activity.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", AppCompatTextView.class);
        // AppCompatChangeTextView is a custom type; the layout must declare this exact class at
        // tv_swap_from_balance, or the type check fails.
        activity.tvFromBalance = Utils.findRequiredViewAsType(source, R.id.tv_swap_from_balance, "field 'tvFromBalance'", AppCompatChangeTextView.class);
        activity.ivFromCoin = Utils.findRequiredViewAsType(source, R.id.iv_swap_from_coin, "field 'ivFromCoin'", NiceImageView.class);
        // The description names both the field and the method, so a failure message says which
        // bindings the missing view breaks.
        view = Utils.findRequiredView(source, R.id.btn_swap, "field 'btnSwap' and method 'onClick'");
        // castView checks the same view against AppCompatTextView without a second lookup.
        activity.btnSwap = Utils.castView(view, R.id.btn_swap, "field 'btnSwap'", AppCompatTextView.class);
        // ButterKnife's debouncing listener drops clicks that arrive before the previous one has
        // been passed on, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        // The id tv_swap_from_coin is stored in btnFromCoin. Field names here do not follow the
        // ids, so search by id when editing the layout.
        view = Utils.findRequiredView(source, R.id.tv_swap_from_coin, "field 'btnFromCoin' and method 'onClick'");
        activity.btnFromCoin = Utils.castView(view, R.id.tv_swap_from_coin, "field 'btnFromCoin'", AppCompatTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        // AutofitEdittext must be used at et_from_coin_num; no listener is attached to it here.
        activity.etFromCoinNum = Utils.findRequiredViewAsType(source, R.id.et_from_coin_num, "field 'etFromCoinNum'", AutofitEdittext.class);
        // The click target is the RelativeLayout rl_max. tv_btn_max, bound next, is a plain field
        // with no listener of its own.
        view = Utils.findRequiredView(source, R.id.rl_max, "field 'rlBtnMax' and method 'onClick'");
        activity.rlBtnMax = Utils.castView(view, R.id.rl_max, "field 'rlBtnMax'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        activity.tv_btn_max = Utils.findRequiredViewAsType(source, R.id.tv_btn_max, "field 'tv_btn_max'", AppCompatTextView.class);
        // ll_swap_select_to_coin and tv_swap_to_coin both send clicks to onClick, so the activity
        // can receive either id.
        view = Utils.findRequiredView(source, R.id.ll_swap_select_to_coin, "field 'llSelecttoCoin' and method 'onClick'");
        activity.llSelecttoCoin = Utils.castView(view, R.id.ll_swap_select_to_coin, "field 'llSelecttoCoin'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        activity.tvToBalance = Utils.findRequiredViewAsType(source, R.id.tv_swap_to_balance, "field 'tvToBalance'", AppCompatChangeTextView.class);
        activity.ivToCoin = Utils.findRequiredViewAsType(source, R.id.iv_swap_to_coin, "field 'ivToCoin'", NiceImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_swap_to_coin, "field 'btnToCoin' and method 'onClick'");
        activity.btnToCoin = Utils.castView(view, R.id.tv_swap_to_coin, "field 'btnToCoin'", AppCompatTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        // The id ll_price is stored as llPirce; the field name keeps that spelling.
        view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPirce' and method 'onClick'");
        activity.llPirce = Utils.castView(view, R.id.ll_price, "field 'llPirce'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        activity.pbApprove = Utils.findRequiredViewAsType(source, R.id.pb_approve, "field 'pbApprove'", ProgressBar.class);
        activity.ll_price_to_Balance = Utils.findRequiredViewAsType(source, R.id.ll_price_to_Balance, "field 'll_price_to_Balance'", LinearLayout.class);
        activity.llSelectFrom = Utils.findRequiredViewAsType(source, R.id.ll_select_from, "field 'llSelectFrom'", LinearLayout.class);
        activity.llSelectTo = Utils.findRequiredViewAsType(source, R.id.ll_select_to, "field 'llSelectTo'", LinearLayout.class);
        // Toolbar views are bound here as well, so the layout must contain tv_title_center,
        // tv_sub_title_center, img_toolbar_right and toolbar.
        activity.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
        activity.mTvSubTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_center, "field 'mTvSubTitleCenter'", TextView.class);
        activity.mImgToolbarRight = Utils.findRequiredViewAsType(source, R.id.img_toolbar_right, "field 'mImgToolbarRight'", ImageView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.etToCoinNum = Utils.findRequiredViewAsType(source, R.id.et_to_coin_num, "field 'etToCoinNum'", AutofitEdittext.class);
        activity.mTvApprove = Utils.findRequiredViewAsType(source, R.id.tv_approve, "field 'mTvApprove'", AppCompatTextView.class);
        // Same pattern on the from side: ll_swap_select_from_coin and tv_swap_from_coin each reach
        // onClick with their own id.
        view = Utils.findRequiredView(source, R.id.ll_swap_select_from_coin, "field 'llSelectFromCoin' and method 'onClick'");
        activity.llSelectFromCoin = Utils.castView(view, R.id.ll_swap_select_from_coin, "field 'llSelectFromCoin'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        activity.rlBtnSwap = Utils.findRequiredViewAsType(source, R.id.rl_btn_swap, "field 'rlBtnSwap'", RelativeLayout.class);
        activity.rlApprove = Utils.findRequiredViewAsType(source, R.id.rl_approve, "field 'rlApprove'", RelativeLayout.class);
        // ll_approve_btn and ll_approve_swap are separate click targets with separate ids, both
        // handled by onClick.
        view = Utils.findRequiredView(source, R.id.ll_approve_btn, "field 'llApproveBtn' and method 'onClick'");
        activity.llApproveBtn = Utils.castView(view, R.id.ll_approve_btn, "field 'llApproveBtn'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_approve_swap, "field 'llApproveSwap' and method 'onClick'");
        activity.llApproveSwap = Utils.castView(view, R.id.ll_approve_swap, "field 'llApproveSwap'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        activity.tvApproveSwap = Utils.findRequiredViewAsType(source, R.id.tv_btn_approve_swap, "field 'tvApproveSwap'", AppCompatTextView.class);
        activity.tvApproveStatu1 = Utils.findRequiredViewAsType(source, R.id.tv_approve_status_1, "field 'tvApproveStatu1'", AppCompatTextView.class);
        activity.tvApproveStatu2 = Utils.findRequiredViewAsType(source, R.id.tv_approve_status_2, "field 'tvApproveStatu2'", AppCompatTextView.class);
        activity.ivApproveStatusOk = Utils.findRequiredViewAsType(source, R.id.iv_approve_status_ok, "field 'ivApproveStatusOk'", ImageView.class);
        // Bound with findRequiredView and no type check, so any view type at line_approve_status
        // is accepted.
        activity.lineApproveStatus = Utils.findRequiredView(source, R.id.line_approve_status, "field 'lineApproveStatus'");
        activity.tvApproveStep1 = Utils.findRequiredViewAsType(source, R.id.tv_approve_step1, "field 'tvApproveStep1'", AppCompatTextView.class);
        activity.tvApproveStep2 = Utils.findRequiredViewAsType(source, R.id.tv_approve_step2, "field 'tvApproveStep2'", AppCompatTextView.class);
        activity.tv_to_value = Utils.findRequiredViewAsType(source, R.id.tv_to_value, "field 'tv_to_value'", AppCompatTextView.class);
        // AutofitTextView comes from the me.grantland widget library and is not an
        // AppCompatTextView; the layout must use it at tv_price_per_value.
        activity.mTvPricePerValue = Utils.findRequiredViewAsType(source, R.id.tv_price_per_value, "field 'mTvPricePerValue'", AutofitTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_change, "field 'ivBtnChange' and method 'onClick'");
        activity.ivBtnChange = Utils.castView(view, R.id.iv_btn_change, "field 'ivBtnChange'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        activity.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        activity.img_success = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'img_success'", AppCompatImageView.class);
        activity.progressBarFrom = Utils.findRequiredViewAsType(source, R.id.pb_et_from, "field 'progressBarFrom'", ProgressBar.class);
        activity.progressBarTo = Utils.findRequiredViewAsType(source, R.id.pb_et_to, "field 'progressBarTo'", ProgressBar.class);
        activity.constraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'constraintLayout'", ConstraintLayout.class);
        // Uses the id layout_fx_blur, unlike the claim screen's layout_blur.
        activity.fxBlurLayout = Utils.findRequiredViewAsType(source, R.id.layout_fx_blur, "field 'fxBlurLayout'", FxBlurLayout.class);

        // Gets a listener but no field, so ll_Advanced_Settings is reached only through onClick.
        view = Utils.findRequiredView(source, R.id.ll_Advanced_Settings, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
    }

    /**
     * No fields are nulled and no listeners are removed, so the views and the activity stay
     * referenced after unbind.
     */
    @Override
    public void unbind() {
    }
}
