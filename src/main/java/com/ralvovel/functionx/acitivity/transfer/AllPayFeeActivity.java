/*
 * Fee step of a payment, shown as a two-page pager: the fee estimate page at index 0 and the fee
 * options page at index 1. The payment is read as JSON from the "key_data" extra and the same
 * instance goes to both pages. Across state restore it is kept as a Serializable under the same
 * key. A confirm from either page opens the transaction screen, chosen by coin and transfer
 * action, with a scene transition and then closes this screen. Backing out posts a BACK
 * TransactionEvent on the default EventBus.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.pay.BasePayTransactionActivity;
import com.ralvovel.functionx.acitivity.transfer.pay.PayCrossChainTransactionActivity;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.ralvovel.functionx.adapter.FragmentListAdapter;

/**
 * 所有交易使用页
 */

public class AllPayFeeActivity extends BasePayAnimActivity implements PayFeeOptionsFragment.FeeOptionsListener,
        PayEstimateFeeFragment.FeeCallback {
    private PayTransactionModel payTransaction;

    private PayFeeOptionsFragment feeOptionsFragment;
    private PayEstimateFeeFragment estimateFeeFragment;

    @BindView(R.id.vp_fee)
    NoScrollViewPager vpFee;

    public AllPayFeeActivity() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_all_pay_fee;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        payTransaction = GsonUtils.fromJson(getIntent().getStringExtra("key_data"), PayTransactionModel.class);
        List<Fragment> list = new ArrayList<>();
        estimateFeeFragment = PayEstimateFeeFragment.newInstance(payTransaction, this);
        feeOptionsFragment = PayFeeOptionsFragment.newInstance(payTransaction, this);
        // This order sets the indices used by onBack (0) and openFeeOptions (1).
        list.add(estimateFeeFragment);
        list.add(feeOptionsFragment);
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), list);
        vpFee.setAdapter(adapter);
        Log.e("TAG", "showPayStartSuccess: initView" );
    }

    @Override
    public void onBack() {
        // Goes back from the options page to the estimate page without leaving the screen.
        vpFee.setCurrentItem(0);
    }

    @Override
    public void onCancel() {
       onBackPressed();
    }

    @Override
    public void openFeeOptions() {
        vpFee.setCurrentItem(1);
        // Calls the page's initData each time it is opened, not only when the fragment is first
        // set up.
        feeOptionsFragment.initData();
    }

    public void postBackEvent() {
        EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        postBackEvent();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the model parsed from the intent with the saved copy, which keeps the instance
        // state ahead of the extra after recreation.
        payTransaction = (PayTransactionModel) savedInstanceState.getSerializable("key_data");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key as the intent extra, but as a Serializable rather than JSON.
        outState.putSerializable("key_data", payTransaction);
    }

    @Override
    public void onConfirm() {
        startTransactionActivity();
    }

    @Override
    public void onConfirm2() {
        // Both confirm callbacks lead to the same screen change.
        startTransactionActivity();
    }

    /**
     * Only an Ethereum cross-chain transfer goes to PayCrossChainTransactionActivity. Any other
     * pair, such as Ethereum with a different action, goes to BasePayTransactionActivity. Both
     * screens receive the model as JSON under "key_data".
     */
    private void startTransactionActivity(){
        Intent intent;
        ActivityOptions options;
        if (payTransaction.getCoin() == Coin.ETHEREUM && payTransaction.getTransferAction() == NTransferAction.CROSS_CHAIN_TRANSANSFER) {
            intent = new Intent(mContext, PayCrossChainTransactionActivity.class);
            intent.putExtra("key_data", GsonUtils.toJson(payTransaction));
            options = ActivityOptions.makeSceneTransitionAnimation(this);
        } else {
            intent = new Intent(mContext, BasePayTransactionActivity.class);
            intent.putExtra("key_data", GsonUtils.toJson(payTransaction));
            options = ActivityOptions.makeSceneTransitionAnimation(this);
        }
        startActivity(intent, options.toBundle());
        // Finishing after the transition means that back from the next screen does not return
        // here.
        finishAfterTransition();
    }
}
