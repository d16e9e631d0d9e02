/*
 * Sends a payment and shows its progress in a two-page pager that cannot be swiped. initView reads
 * the payment as JSON from the "key_data" extra and builds the check page at index 0 and the
 * progress page at index 1. initData moves to page 1 and hands the payment to TransactionManager2,
 * so it needs initView to have run first. Both pages call back through CreateUserPresenter.
 * Leaving the screen posts a TransactionEvent on the default EventBus.
 */
package com.ralvovel.functionx.acitivity.transfer;

import androidx.fragment.app.Fragment;

import app.transaction.TransactionManager2;

import listener.CreateUserPresenter;

import butterknife.BindView;

import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.functionx.R;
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

public class AllPayBlockActivity extends BasePayAnimActivity implements CreateUserPresenter {

    private PayBlockCheckFragment checkFragment;
    private PayBlockTxFragment txFragment;
    private PayTransactionModel payTransaction;
    @BindView(R.id.vp_block)
    NoScrollViewPager vpBlock;

    public AllPayBlockActivity() {
    }

    @Override
    public void onHide() {
        // Posts HIDE rather than BACK, so subscribers can tell hiding the progress apart from
        // backing out.
        EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.HIDE));
        finishAfterTransition();
    }

    @Override
    public void onEnforce() {
        // Called from the check page: moves to the progress page, then sends the same model that
        // initData sends.
        vpBlock.setCurrentItem(1);
        TransactionManager2.getInstance().sendTransaction(payTransaction);
    }

    public void postBackEvent() {
        EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_all_pay_block;
    }

    @Override
    protected void initData() {
        vpBlock.setCurrentItem(1);
        TransactionManager2.getInstance().sendTransaction(payTransaction);
    }

    @Override
    protected void initView() {
        payTransaction = GsonUtils.fromJson(getIntent().getStringExtra("key_data"), PayTransactionModel.class);
        List<Fragment> list = new ArrayList<>();
        // With swiping off, pages change only through setCurrentItem.
        vpBlock.setScroll(false);
        checkFragment = PayBlockCheckFragment.newInstance(this);
        txFragment = PayBlockTxFragment.newInstance(payTransaction,this);
        // The order of the list fixes the page indices: check is 0 and progress is 1.
        list.add(checkFragment);
        list.add(txFragment);
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), list);
        vpBlock.setAdapter(adapter);
    }

    @Override
    public void onAbort() {
        onBackPressed();
    }

    /**
     * BACK is posted after the activity starts finishing, both for the system back key and for
     * onAbort.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        postBackEvent();
    }
}
