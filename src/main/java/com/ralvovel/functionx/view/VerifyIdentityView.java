/*
 * Hosts a non-swipeable pager of identity-verification pages (biometric and password fragments)
 * and moves between them in response to VerifyEvent messages from EventBus. Callers must first
 * fill the page list with initFragments, optionally followed by addBiometricFragment, and then
 * call setupPager, because the adapter is built on that list. Events arrive only between ON_RESUME
 * and ON_PAUSE, since the view registers and unregisters itself on those lifecycle events, which
 * requires it to be added as an observer to a Lifecycle. Results leave through VerifyCallback:
 * onComplete reports a finished authorization and onDismiss reports a close request.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.account.User;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.fragment.BiometricVerificationFragment;
import com.ralvovel.functionx.acitivity.pub.fragment.InputPassWordFragment;

import app.helper.BiometricStatusHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.ralvovel.functionx.adapter.FragmentListAdapter;

import event.VerifyEvent;

public class VerifyIdentityView extends RelativeLayout implements LifecycleObserver {
    @BindView(R.id.view_pager_pay)
    NoScrollViewPager viewPagerPay;

    private FragmentListAdapter pagerAdapter;

    /**
     * Holds the pager pages in display order. It is shared with the adapter in setupPager and read
     * by index in the event handler and in getFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set only when both password and biometric are enabled and two alternative first pages exist;
     * setupPager then picks which of the two to show.
     */
    private boolean restoreLastPage;

    private VerifyCallback verifyCallback;

    /**
     * Resolves the target page from the event, inspects that page's fragment to decide whether the
     * step counts as authorized, and then acts on the command. A position of -1 means "advance one
     * page", clamped to the last page: on page 1 of 2, the index becomes 2 and is clamped to 1.
     * Any other position is 1-based, so position 2 maps to index 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VerifyIdentityEvent(VerifyEvent event) {
        int currentPosition = event.getPosition();
        String command = event.getCommand();
        int type = event.getType();
        if (currentPosition == -1) {
            currentPosition = viewPagerPay.getCurrentItem() + 1;
            if (currentPosition >= fragments.size()) {
                currentPosition = fragments.size() - 1;
            }
        } else {
            currentPosition = currentPosition - 1;
        }
        // The fragment checked here is the target page, not necessarily the page currently shown.
        Fragment fragment = fragments.get(currentPosition);
        String pwd = (String) event.getData();
        boolean isAuthorize = false;
        // For a password page, the step counts as authorized only in password-setting mode, in
        // which case the entered value is also stored as the first password. Type 5 additionally
        // passes the value on as the password to verify.
        if (fragment instanceof InputPassWordFragment) {
            InputPassWordFragment fragment1 = (InputPassWordFragment) fragment;
            boolean settingPassword = fragment1.isSettingPassword();
            isAuthorize = settingPassword;
            if (settingPassword) {  //设置密码时
                fragment1.setFirstPassword(pwd);
            }
            if(type == 5){
                fragment1.setVerifyPassword(pwd);
            }
        }else if(fragment instanceof  BiometricVerificationFragment){
            boolean biometricEnabled = ((BiometricVerificationFragment) fragment).isBiometricEnabled();
            isAuthorize = biometricEnabled;
        }

        // "complete" ends the flow through the callback only when the step is authorized;
        // otherwise it falls through to "next" and pages forward. Any other command is ignored.
        switch (command){
            case "complete":
                //进行授权
                if (isAuthorize) {
                    if (verifyCallback != null) {
                        verifyCallback.onComplete(type, pwd);
                    }
                    break;
                }
                // 未授权时按 next 处理
            case "next":
                viewPagerPay.setCurrentItem(currentPosition, true);
                break;
            case "close":
                if (verifyCallback != null) {
                    verifyCallback.onDismiss();
                }
                break;
        }

    }

    public VerifyIdentityView(Context context) {
        super(context);
        initView();
    }

    public VerifyIdentityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerifyIdentityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Returns the fragment of the page currently shown.
     */
    public Fragment getFragment() {
        return fragments.get(viewPagerPay.getCurrentItem());
    }

    /**
     * Appends the pages for the given flow type; the list is not cleared, so each call adds more
     * pages. Type 5 shows one verification page, or biometric then password when both are enabled.
     * Type 4 does the same with different flags and then adds two password pages. Type 3 adds only
     * the two password pages, and any other type adds nothing. When password is disabled, the
     * biometric page is used regardless of the biometric setting.
     */
    public void initFragments(int type) {
        UserInfoModel userInfo = User.getUserInfo();
        boolean enablePassWord = false;
        boolean enableBiometric = false;
        if (userInfo != null) {
            enablePassWord = userInfo.isPassWordState();
            enableBiometric = userInfo.isBiometricState();
        }
        // Reset on every call so that a two-page start from an earlier call does not leak into the
        // next setupPager.
        restoreLastPage = false;
        switch (type) {
            case 5:{
                if(enablePassWord && enableBiometric){
                    restoreLastPage = true;
                    fragments.add(BiometricVerificationFragment.newInstance(6, true));
                    fragments.add(InputPassWordFragment.newInstance(5, true));
                }else{
                    fragments.add(enablePassWord ? InputPassWordFragment.newInstance(5, true) : BiometricVerificationFragment.newInstance(6, true));
                }
                break;
            }
            case 4:{
                if(enablePassWord && enableBiometric){
                    restoreLastPage = true;
                    fragments.add(BiometricVerificationFragment.newInstance(5, false));
                    fragments.add(InputPassWordFragment.newInstance(5, false));
                }else{
                    fragments.add(enablePassWord ? InputPassWordFragment.newInstance(5, false) : BiometricVerificationFragment.newInstance(6, false));
                }
                fragments.add(InputPassWordFragment.newInstance(3, false));

                fragments.add(InputPassWordFragment.newInstance(3, true));
                break;
            }
            case 3:
                fragments.add(InputPassWordFragment.newInstance(3, false));
                fragments.add(InputPassWordFragment.newInstance(3, true));
                break;
        }
    }

    public void addBiometricFragment(int type){
        fragments.add(BiometricVerificationFragment.newInstance(type, true));
    }

    /**
     * Turns off swiping and attaches the adapter over the current page list. The offscreen limit
     * of 4 keeps every page alive in the largest flow (type 4 with both methods enabled has four
     * pages).
     */
    public void setupPager(FragmentManager fragmentManager) {
        viewPagerPay.setVelocity(200);
        viewPagerPay.setScroll(false);
        pagerAdapter = new FragmentListAdapter(fragmentManager, fragments);
        viewPagerPay.setAdapter(pagerAdapter);
        viewPagerPay.setOffscreenPageLimit(4);
        // With two alternative first pages, the pager opens on the password page (index 1) if no
        // biometrics are enrolled on the device. Otherwise it opens on the page whose class name
        // matches the user's last recorded method, and stays on index 0 when there is no match or
        // no record.
        if (restoreLastPage) {
            UserInfoModel userInfo = User.getUserInfo();
            if(userInfo != null){
                String lastTimeRecord = userInfo.getLastTimeRecord();
                Logs.e("--->>>"+lastTimeRecord);
                if(BiometricStatusHelper.isNoneEnrolled(getContext())){
                    viewPagerPay.setCurrentItem(1, false);
                }else if(lastTimeRecord != null){
                    if(lastTimeRecord.equals(InputPassWordFragment.class.getName())){
                        viewPagerPay.setCurrentItem(1, false);
                    }else if(lastTimeRecord.equals(BiometricVerificationFragment.class.getName())){
                        viewPagerPay.setCurrentItem(0, false);
                    }
                }
            }
        }
    }

    /**
     * Inflates the pager layout and binds viewPagerPay through ButterKnife; this must run before
     * any other method touches the pager.
     */
    public void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View layout = layoutInflater.inflate(R.layout.public_layout_viewpager, null);
        ButterKnife.bind(this, layout);
        addView(layout);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onVerifyDestroy() {
        Logs.e("--->>>onDestroy");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onVerifyPause() {
        Logs.e("--->>>onPause");
        // Unregistering while paused means events posted during that time never reach this view.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onVerifyResume() {
        Logs.e("--->>>onResume");
        // Checking first avoids registering the same subscriber twice after a pause-resume cycle,
        // because EventBus rejects duplicate registration.
        if(!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)){
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onVerifyStart() {
        Logs.e("--->>>onStart");
    }

    public void setOnVerifyIdentityCallBack(VerifyCallback verifyCallback) {
        this.verifyCallback = verifyCallback;
    }

    public interface VerifyCallback {
        void onComplete(int type, String pwd);

        void onDismiss();
    }
}
