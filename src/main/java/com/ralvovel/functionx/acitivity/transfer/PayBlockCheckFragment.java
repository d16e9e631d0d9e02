/*
 * First page of the payment progress pager: it shows the current security-check step and passes
 * abort and enforce presses to a CreateUserPresenter. The presenter comes from newInstance or,
 * failing that, from the host context in onAttach when the host implements the interface.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import listener.CreateUserPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.BlockCircularView;

public class PayBlockCheckFragment extends BaseFragment {
    // 圆环
    @BindView(R.id.view_block)
    BlockCircularView viewBlock;
    @BindView(R.id.tv_block_title)
    AppCompatTextView tvBlockTitle;
    @BindView(R.id.btn_waiting)
    AppCompatButton btnWaiting;
    @BindView(R.id.tv_block_sub_title)
    AppCompatTextView tvBlockSubTitle;
    @BindView(R.id.tv_block_error_tips)
    AppCompatTextView tvBlockErrorTips;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    @BindView(R.id.tv_connection_verifi)
    AppCompatTextView tvConnectionVerifi;

    private CreateUserPresenter listener;

    /**
     * No-argument form for when the system recreates the fragment; the presenter then comes from
     * onAttach.
     */
    public PayBlockCheckFragment() {
    }

    public PayBlockCheckFragment(CreateUserPresenter listener) {
        this.listener = listener;
    }

    public static PayBlockCheckFragment newInstance(CreateUserPresenter listener) {
        return new PayBlockCheckFragment(listener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A presenter given to the constructor takes priority over the host. A host that is not a
        // CreateUserPresenter leaves the field null.
        if (listener == null && context instanceof CreateUserPresenter) {
            listener = (CreateUserPresenter) context;
        }
    }

    @OnClick
    public void clickView(View view) {
        // With AllPayBlockActivity as host, abort goes back and enforce moves to the progress page
        // and sends the payment.
        switch (view.getId()) {
            case R.id.btn_abort:
                listener.onAbort();
                break;
            case R.id.btn_enforce:
                listener.onEnforce();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_block_check;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Puts "1/3" into the step placeholder, so the line reads as the first of three steps.
        tvConnectionVerifi.setText(String.format(getString(R.string.broadcast_tx_security_checking_step),"1/3"));
    }

}
