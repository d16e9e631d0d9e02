/*
 * Hosts a two-page pager that cannot be swiped inside a dialog: page 0 is a dapp connection
 * signing screen and page 1 a payment password screen. The child fragments call back into this
 * fragment, which switches pages on sign and on password dismissal. On each final outcome it
 * dismisses the dialog and reports to PublicSignListener: a verified password as onSignFinished,
 * back from the sign page as onSignCompleted, and deny, cancel or back press as onSignDismissed.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.connect.ConnectSignFragment;
import com.ralvovel.functionx.acitivity.transfer.PayPassFragment;
import com.ralvovel.functionx.model.MyDapp;
import com.ralvovel.functionx.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import com.ralvovel.functionx.adapter.FragmentListAdapter;

public class PubicSignDialogFragment extends BaseBlurDialogFragment implements PayPassFragment.PayPassCallback, ConnectSignFragment.ActionListener {
    @BindView(R.id.vp_pay)
    NoScrollViewPager viewPager;
    private MyDapp dapp;
    private ConnectSignFragment connectSignFragment;
    private PayPassFragment payPassFragment;

    private PublicSignListener listener;

    /**
     * The listener must be non-null, since every callback path calls it without a check.
     */
    public PubicSignDialogFragment(MyDapp dapp, PublicSignListener listener) {
        this.dapp = dapp;
        this.listener = listener;
    }

    public static PubicSignDialogFragment newInstance(MyDapp dapp, PublicSignListener listener) {
        PubicSignDialogFragment fragment = new PubicSignDialogFragment(dapp, listener);
        return fragment;
    }

    private void onDialogCancel(DialogInterface dialog) {
        listener.onSignDismissed();
        dismiss();
    }

    @Override
    public void onBack() {
        dismiss();
        listener.onSignCompleted();
    }

    @Override
    public void onDeny() {
        dismiss();
        listener.onSignDismissed();
    }

    @Override
    public void onSign() {
        // Moves to the password page. The pager has scrolling turned off, so only these calls
        // change the page.
        viewPager.setCurrentItem(1);
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_public_sign;
    }

    @Override
    public void onPassDismissed() {
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // The order of the fragments list sets the page indices that onSign and onPassDismissed
        // use: signing at 0, password at 1.
        viewPager.setScroll(false);
        List<Fragment> fragments = new ArrayList<>();
        connectSignFragment = ConnectSignFragment.newInstance(dapp, this);
        payPassFragment = PayPassFragment.newInstance(this);
        fragments.add(connectSignFragment);
        fragments.add(payPassFragment);
        // Using the child fragment manager ties the pages' lifecycle to this dialog.
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean isBlurEngine() {
        return false;
    }

    @Override
    public void onPassVerified() {
        dismiss();
        listener.onSignFinished();
    }

    @Override
    public void onBackClickListener() {
        super.onBackClickListener();
        listener.onSignDismissed();
    }

    @Override
    public void setDialogStyle() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(ContextCompat.getDrawable(mContext, android.R.color.transparent));
        // Resize mode lets the window shrink when the soft keyboard opens for password entry, so
        // the content stays visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Cancelling reports onSignDismissed before dismissing, the same outcome as deny.
        dialog.setOnCancelListener((dialog1) -> onDialogCancel(dialog1));
    }

    public interface PublicSignListener {
        void onSignFinished();

        void onSignDismissed();

        void onSignCompleted();
    }
}
