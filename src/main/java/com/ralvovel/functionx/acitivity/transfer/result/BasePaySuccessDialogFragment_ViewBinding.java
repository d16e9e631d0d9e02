/*
 * Looks up each required view of the pay-success layout inside a source view and stores it in the
 * matching field of a BasePaySuccessDialogFragment. It then routes clicks on four of those views
 * to the fragment's single clickView method. A lookup fails at once when its id is absent or the
 * view has another type, and the exception message quotes the field or method name. So a layout
 * edit that drops or retypes a view breaks binding instead of leaving a null field.
 * PayCrossChainSuccessDialogFragment_ViewBinding extends this class and calls this constructor
 * before binding its own views.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.utils.ResizableImageView;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

public class BasePaySuccessDialogFragment_ViewBinding implements Unbinder {

    /**
     * Fields are assigned in the order written, so if a lookup throws, the ones after it stay
     * unset. source must be the root that contains every id below, since none of them is optional.
     */
    public BasePaySuccessDialogFragment_ViewBinding(BasePaySuccessDialogFragment target, View source) {
        target.tvDigitalBalance = Utils.findRequiredViewAsType(source, R.id.tv_digital_balance, "field 'tvDigitalBalance'", FuncitonXAlignTextView.class);
        target.tvSendTo = Utils.findRequiredViewAsType(source, R.id.tv_send_to, "field 'tvSendTo'", AppCompatTextView.class);
        target.layoutFee = Utils.findRequiredViewAsType(source, R.id.layout_fee, "field 'layoutFee'", LinearLayout.class);
        target.tvDigitalFee = Utils.findRequiredViewAsType(source, R.id.tv_digital_fee, "field 'tvDigitalFee'", FuncitonXAlignTextView.class);
        target.tvFeeLegal = Utils.findRequiredViewAsType(source, R.id.tv_fee_legal, "field 'tvFeeLegal'", AppCompatTextView.class);
        target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", RelativeLayout.class);
        target.layoutAmount = Utils.findRequiredViewAsType(source, R.id.layout_amount, "field 'layoutAmount'", RelativeLayout.class);
        target.tvSendTitle = Utils.findRequiredViewAsType(source, R.id.tv_send_title, "field 'tvSendTitle'", AppCompatTextView.class);
        target.viewCoinChain = Utils.findRequiredViewAsType(source, R.id.view_coin_chain, "field 'viewCoinChain'", FunctionxCoinChainView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.tvTitleStatus = Utils.findRequiredViewAsType(source, R.id.tv_title_status, "field 'tvTitleStatus'", AppCompatTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field named linearLayout receives the layout_head view and is typed as
        // RelativeLayout, so the layout must keep that view a RelativeLayout.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'linearLayout'", RelativeLayout.class);
        target.bigLoading = Utils.findRequiredViewAsType(source, R.id.big_loading, "field 'bigLoading'", LoadingView.class);
        target.smallLoading = Utils.findRequiredViewAsType(source, R.id.small_loading, "field 'smallLoading'", LoadingView.class);
        target.bigCheck = Utils.findRequiredViewAsType(source, R.id.big_check, "field 'bigCheck'", ImageView.class);
        target.smallCheck = Utils.findRequiredViewAsType(source, R.id.small_check, "field 'smallCheck'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", AppCompatTextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", AppCompatTextView.class);
        target.tvBroadcastTxTitle = Utils.findRequiredViewAsType(source, R.id.tv_broadcast_tx_title, "field 'tvBroadcastTxTitle'", AppCompatTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        // This view is both a field and a click target. It is found once with findRequiredView and
        // cast separately with castView, and that same reference receives the listener.
        View view = Utils.findRequiredView(source, R.id.rl_layout_help, "field 'rlLayoutHelp' and method 'clickView'");
        target.rlLayoutHelp = Utils.castView(view, R.id.rl_layout_help, "field 'rlLayoutHelp'", RelativeLayout.class);
        // ButterKnife's debouncing listener drops a click that arrives before the previous
        // debounced click has been handled, so a double tap runs clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'clickView'");
        target.btnHome = Utils.castView(view, R.id.btn_home, "field 'btnHome'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        // imgNft is bound like the other fields even though it comes after the click wiring; the
        // order does not matter for plain field lookups.
        target.imgNft = Utils.findRequiredViewAsType(source, R.id.imgNft, "field 'imgNft'", ResizableImageView.class);
        target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tvAmountTitle'", AppCompatTextView.class);
        // tv_link and btn_done get listeners but no field. Because four views share clickView, the
        // fragment must branch on the clicked view's id.
        view = Utils.findRequiredView(source, R.id.tv_link, "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_done, "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    /**
     * Clears nothing; the fragment's fields keep their view references after this call.
     */
    @Override
    public void unbind() {
    }
}
