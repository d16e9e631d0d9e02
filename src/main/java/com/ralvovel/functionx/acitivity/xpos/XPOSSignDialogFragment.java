/*
 * Shows a PayPassFragment in a dialog and reports the outcome to a SignResultListener.
 * Verification dismisses the dialog and reports onSigned. Denying or cancelling reports
 * onCancelled, and going back reports onDismissed. The page sits in a view pager, and the
 * callbacks either move the pager between items or close the dialog.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.connect.ConnectSignFragment;
import com.ralvovel.functionx.acitivity.transfer.PayPassFragment;
import com.ralvovel.functionx.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import com.ralvovel.functionx.adapter.FragmentListAdapter;

public class XPOSSignDialogFragment extends BaseBlurDialogFragment
        implements PayPassFragment.PayPassCallback, ConnectSignFragment.ActionListener {

    @BindView(R.id.vp_pay)
    NoScrollViewPager viewPager;

    private SignResultListener signListener;
    private PayPassFragment payPassFragment;

    /**
     * Every result callback uses signListener without a null check, so it must not be null.
     */
    public XPOSSignDialogFragment(String dataToSign, String chainCode, SignResultListener signListener) {

        this.signListener = signListener;
    }

    public static XPOSSignDialogFragment show2(String dataToSign, String chainCode, SignResultListener signListener) {
        return new XPOSSignDialogFragment(dataToSign, chainCode, signListener);
    }

    /**
     * Runs when the dialog is cancelled, for example by the back key. The listener hears
     * onCancelled before the dialog is dismissed.
     */
    private void onCancelDialog(DialogInterface dialog) {
        signListener.onCancelled();
        dismiss();
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_public_sign;
    }

    @Override
    public void initData() {

    }

    /**
     * Dismisses before reporting, so the listener runs while the dialog is already closing.
     */
    @Override
    public void onBack() {
        dismiss();
        signListener.onDismissed();
    }

    @Override
    public void onBackClickListener() {
        super.onBackClickListener();
        signListener.onCancelled();
    }

    /**
     * On a verified password, the dialog is dismissed before onSigned lets the caller advance.
     */
    @Override
    public void onPassVerified() {
        dismiss();
        signListener.onSigned();
    }

    @Override
    public void onPassDismissed() {
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onSign() {
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onDeny() {
        dismiss();
        signListener.onCancelled();
    }

    /**
     * PayPassFragment receives this dialog as its callback, so onPassVerified and onPassDismissed
     * arrive here.
     */
    @Override
    public void initView(View rootView) {
        viewPager.setScroll(false);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(payPassFragment = PayPassFragment.newInstance(this));
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentListAdapter);
    }

    /**
     * Sets a transparent background, full width and content height. ADJUST_RESIZE resizes the
     * window when the keyboard appears. The cancel listener needs the dialog instance, so it is
     * attached here.
     */
    @Override
    public void setDialogStyle() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(mContext, android.R.color.transparent));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        dialog.setOnCancelListener(d -> onCancelDialog(d));
    }

    public interface SignResultListener {
        void onSigned();

        void onCancelled();

        void onDismissed();
    }
}
