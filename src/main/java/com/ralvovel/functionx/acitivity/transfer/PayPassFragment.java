/*
 * Embeds the same identity check as a fragment and reports the outcome to a PayPassCallback
 * instead of navigating itself. initView ties the VerifyIdentityView to the fragment lifecycle.
 * initData sets it up on the child fragment manager and registers this fragment for its callbacks.
 * onDismiss and onComplete forward to onPassDismissed and onPassVerified.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.VerifyIdentityView;

public class PayPassFragment extends BaseFragment implements VerifyIdentityView.VerifyCallback {
    @BindView(R.id.v_verify)
    VerifyIdentityView vVerify;

    public interface PayPassCallback {
        void onPassDismissed();

        void onPassVerified();
    }

    private PayPassCallback callback;

    public static PayPassFragment newInstance(PayPassCallback callback) {
        return new PayPassFragment(callback);
    }

    /**
     * The callback is kept only in a field, not in the fragment arguments.
     */
    public PayPassFragment(PayPassCallback callback) {
        this.callback = callback;
    }

    public PayPassFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_pay_pass;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        getLifecycle().addObserver(vVerify);
    }

    @Override
    protected void initData() {
        vVerify.initFragments(5);
        vVerify.setupPager(getChildFragmentManager());
        vVerify.setOnVerifyIdentityCallBack(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss() {
        callback.onPassDismissed();
    }

    /**
     * The match count and password are discarded; only success is reported.
     */
    @Override
    public void onComplete(int matchAccountNum, String password) {
        callback.onPassVerified();
    }
}
