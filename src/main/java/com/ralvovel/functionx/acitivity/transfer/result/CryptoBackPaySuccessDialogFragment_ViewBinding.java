/*
 * Fills each bound field of CryptoBackPaySuccessDialogFragment from the given root view. It also
 * sends taps on tv_link, btn_my_deposits and btn_home to the fragment's clickView; these are the
 * same three ids the fragment switches on. Each lookup throws, quoting the field name, when the id
 * is missing or the view has another type, so the layout must hold every id used here.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

public class CryptoBackPaySuccessDialogFragment_ViewBinding implements Unbinder {

    /**
     * target is final because the anonymous listeners below keep it and call clickView on it after
     * this constructor has returned.
     */
    public CryptoBackPaySuccessDialogFragment_ViewBinding(final CryptoBackPaySuccessDialogFragment target, View view) {
        target.tvAmountTitle = Utils.findRequiredViewAsType(view, R.id.tv_amount_title, "field 'tvAmountTitle'", TextView.class);
        target.tvDigitalBalance = Utils.findRequiredViewAsType(view, R.id.tv_digital_balance, "field 'tvDigitalBalance'", FuncitonXAlignTextView.class);
        target.layoutAmount = Utils.findRequiredViewAsType(view, R.id.layout_amount, "field 'layoutAmount'", RelativeLayout.class);
        target.tvApyTitle = Utils.findRequiredViewAsType(view, R.id.tv_apy_title, "field 'tvApyTitle'", TextView.class);
        target.tvApy = Utils.findRequiredViewAsType(view, R.id.tv_apy, "field 'tvApy'", AppCompatTextView.class);
        target.tvSendTitle = Utils.findRequiredViewAsType(view, R.id.tv_send_title, "field 'tvSendTitle'", TextView.class);
        target.tvSend = Utils.findRequiredViewAsType(view, R.id.tv_send, "field 'tvSend'", AppCompatTextView.class);
        target.tvTxStatusTitle = Utils.findRequiredViewAsType(view, R.id.tv_tx_status_title, "field 'tvTxStatusTitle'", TextView.class);
        target.tvTxStatus = Utils.findRequiredViewAsType(view, R.id.tv_tx_status, "field 'tvTxStatus'", AppCompatTextView.class);
        // Each clickable view is looked up once and cast into its field with castView. That same
        // reference gets the listener, so the field and the click target are always one view.
        View linkView = Utils.findRequiredView(view, R.id.tv_link, "field 'tvLink' and method 'clickView'");
        target.tvLink = Utils.castView(linkView, R.id.tv_link, "field 'tvLink'", TextView.class);
        // The debouncing listener ignores a tap that arrives before the previous debounced tap was
        // handled, so a double tap on the link opens one page.
        linkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.layoutBaseShadow = Utils.findRequiredViewAsType(view, R.id.layout_base_shadow, "field 'layoutBaseShadow'", ShadowLayout.class);
        // rlLayoutPay must be bound before initView uses it, since initView hides it for
        // withdrawals.
        target.rlLayoutPay = Utils.findRequiredViewAsType(view, R.id.rl_layout_pay, "field 'rlLayoutPay'", RelativeLayout.class);
        View myDepositsView = Utils.findRequiredView(view, R.id.btn_my_deposits, "field 'btnMyDeposits' and method 'clickView'");
        target.btnMyDeposits = Utils.castView(myDepositsView, R.id.btn_my_deposits, "field 'btnMyDeposits'", AppCompatButton.class);
        myDepositsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View homeView = Utils.findRequiredView(view, R.id.btn_home, "field 'btnHome' and method 'clickView'");
        target.btnHome = Utils.castView(homeView, R.id.btn_home, "field 'btnHome'", AppCompatButton.class);
        homeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.tvSuccessTitle = Utils.findRequiredViewAsType(view, R.id.tv_success_title, "field 'tvSuccessTitle'", AppCompatTextView.class);
        // The field is coinChainView while the id is view_coin_chain; the quoted text names the
        // field for the exception message.
        target.coinChainView = Utils.findRequiredViewAsType(view, R.id.view_coin_chain, "field 'coinChainView'", FunctionxCoinChainView.class);
    }

    /**
     * Releases nothing and leaves the fields holding their views.
     */
    @Override
    public void unbind() {
    }
}
