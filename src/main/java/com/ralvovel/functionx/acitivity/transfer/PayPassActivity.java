/*
 * Hosts the identity check shown before a payment is sent and passes the payment on once the check
 * succeeds. initView decodes the PayTransactionModel from the "key_data" extra. initData calls
 * initFragments with 5, sets up the pager, registers this activity as the callback and ties the
 * view to the activity lifecycle. onComplete forwards the model as JSON to AllPayBlockActivity.
 * Dismissing, pressing back or turning to portrait posts a TransactionEvent BACK on the default
 * EventBus.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import butterknife.BindView;

import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.view.VerifyIdentityView;

import org.greenrobot.eventbus.EventBus;

public class PayPassActivity extends BasePayAnimActivity implements VerifyIdentityView.VerifyCallback {

    @BindView(R.id.v_verify)
    VerifyIdentityView vVerify;
    private PayTransactionModel transactionModel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_pass;
    }

    @Override
    protected void initView() {
        transactionModel = GsonUtils.fromJson(getIntent().getStringExtra("key_data"), PayTransactionModel.class);
    }

    /**
     * Lets super finish the activity first, then tells EventBus subscribers that the payment step
     * was backed out of.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        postBackEvent();
    }

    @Override
    protected void initData() {
        vVerify.initFragments(5);
        vVerify.setupPager(getSupportFragmentManager());
        vVerify.setOnVerifyIdentityCallBack(this);
        getLifecycle().addObserver(vVerify);
    }

    /**
     * Routes dismissal through onBackPressed, so it also posts the BACK event.
     */
    @Override
    public void onDismiss() {
        onBackPressed();
    }

    /**
     * Both arguments are ignored; any completion moves on to the next screen.
     */
    @Override
    public void onComplete(int matchedCount, String message) {
        Log.e("TAG", "onVerifyIdentitySuccess: 111111");
        navigateToBlock();
    }

    private void navigateToBlock() {
        Intent intent = new Intent(mContext, AllPayBlockActivity.class);
        intent.putExtra("key_data", GsonUtils.toJson(transactionModel));
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        finishAfterTransition();
    }

    /**
     * A change to landscape only logs; a change to portrait posts BACK and finishes without a
     * transition.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("TAG", "onConfigurationChanged: 横屏");
        } else {
            Log.e("TAG", "onConfigurationChanged: 竖屏");
            EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK));
            finish();
        }
    }

    public void postBackEvent() {
        EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK));
    }
}
