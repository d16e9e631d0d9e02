/*
 * Shows an approval-success dialog and reports the user's choice through an ApproveCallback.
 * initData puts the buy symbol of the transaction's amount into the title and subtitle. So
 * transactionModel must be set by the constructor, or restored in onCreate from key_data1, before
 * initData runs. The Back and View buttons each call the matching callback method and then dismiss
 * the dialog. onBackClickListener also forwards to onBack after the base handling.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.PayTransactionModel;

import io.reactivex.disposables.CompositeDisposable;

public class PayZrxSuccessApproveDialogFragment extends BaseBlurDialogFragment {
    @BindView(R.id.ib_top_img)
    ImageButton mIbTopImg;
    @BindView(R.id.top_view)
    TextView mTopView;
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    AppCompatTextView mTvSubTitle;
    @BindView(R.id.btn_back)
    AppCompatButton mBtnBack;
    @BindView(R.id.btn_view)
    AppCompatButton mBtnView;
    @BindView(R.id.btn_hide)
    AppCompatButton mBtnHide;
    @BindView(R.id.layout_base_shadow)
    ShadowLayout mLayoutBaseShadow;
    @BindView(R.id.tv_title2)
    AppCompatTextView mTvTitle2;
    @BindView(R.id.btn_Retry)
    AppCompatButton mBtnRetry;
    @BindView(R.id.layout_btn_approve_ok)
    LinearLayout mLayoutBtnApproveOk;

    PayTransactionModel transactionModel;
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private ApproveCallback callback;

    /**
     * onBack is reached from the Back button and from onBackClickListener; onView is reached from
     * the View button.
     */
    public interface ApproveCallback {
        void onBack();

        void onView();
    }

    /**
     * Needed so the framework can recreate the fragment; such an instance has no model until
     * onCreate reads it.
     */
    public PayZrxSuccessApproveDialogFragment() {
    }

    /**
     * transationResult is accepted but not stored. callback may be null, and every use checks it;
     * a recreated dialog has none and reads transactionModel back from its saved state.
     */
    public PayZrxSuccessApproveDialogFragment(PayTransactionModel payTransactionModel, TransationResult transationResult,ApproveCallback callback) {
        this.transactionModel = payTransactionModel;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is read only when the constructor did not supply a model.
        if (transactionModel == null) {
            transactionModel = (PayTransactionModel) savedInstanceState.getSerializable("key_data1");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putSerializable("key_data1", transactionModel);
    }

    public static PayZrxSuccessApproveDialogFragment newInstance(PayTransactionModel payTransactionModel, TransationResult transationResult,ApproveCallback callback) {
        return new PayZrxSuccessApproveDialogFragment(payTransactionModel, transationResult,callback);
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_zrxswap_fragment_approve_successfully;
    }

    @Override
    public void initData() {
        AmountModel amountModel = transactionModel.getTransactionShowData().getAmount();
        // Each string resource is used as a format pattern with the buy symbol as its one
        // argument.
        mTvTitle.setText(String.format(getContext().getString(R.string.ox_approve_title),amountModel.getBuySymbol()));
        mTvSubTitle.setText(String.format(getContext().getString(R.string.ox_approve_subtitle),amountModel.getBuySymbol()));
    }

    @Override
    public void initView(View view) {
    }

    @OnClick({R.id.btn_back, R.id.btn_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (callback!=null){
                    callback.onBack();
                }
                break;
            case R.id.btn_view:
                if (callback!=null){
                    callback.onView();
                }
                break;
        }
        // Runs after either callback, so the callback executes while the dialog is still showing.
        this.dismiss();
    }
    @Override
    public void onBackClickListener() {
        // The base handling runs before onBack is forwarded.
        super.onBackClickListener();
        if (callback!=null){
            callback.onBack();
        }
    }
}
