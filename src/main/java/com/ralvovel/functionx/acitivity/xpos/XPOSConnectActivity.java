/*
 * Runs the connect-and-authorize flow as a series of fragments swapped into one container: address
 * selection, store name (step 1/2), staff name (step 2/2), authorization with signing, then
 * success. Each step reports back through a listener interface or a ConfigurationCallback. The
 * activity stores the address, store name and staff name it receives and passes them forward when
 * it shows the authorization and success steps. Each step's onCancel, and the back icon, finish
 * the activity. Touches outside a focused text field hide the keyboard.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import callback.ConfigurationCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.functionx.R;

public class XPOSConnectActivity extends BaseActivity
        implements XPOSAuthorizeStartFragment.AddressSelectionListener,
        XPOSAuthorizingConfiguration1Fragment.StoreNameListener,
        XPOSAuthorizingConfiguration2Fragment.ConfirmListener {
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_configuration_step)
    AppCompatTextView tv_configuration_step;

    private XPOSAuthorizeStartFragment startFragment;
    private XPOSAuthorizeSuccessFragment successFragment;
    private XPOSAuthorizingFragment authorizingFragment;
    private XPOSAuthorizingConfiguration1Fragment configuration1Fragment;
    private XPOSAuthorizingConfiguration2Fragment configuration2Fragment;
    private String data;
    private String storeName;
    private String staffName;
    private AddressModel address;


    /**
     * Only the start of a press (ACTION_DOWN) is checked. The event always goes on to super, so
     * the touched view still receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isOutsideEditText(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The edges are strict. A field at window position (40, 300) sized 200x60 spans x 40..240 and
     * y 300..360, so a touch at (40, 320) counts as outside and hides the keyboard.
     */
    protected boolean isOutsideEditText(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略它。
        return false;
    }

    /**
     * Without a token there is no window to hide the keyboard from, so nothing is done.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_xpos_connect;
    }

    @Override
    protected void initView() {
        // The "key_data" extra is kept only to pass to the success step, and it is null if the
        // caller did not supply it.
        data = getIntent().getStringExtra("key_data");
        startFragment = new XPOSAuthorizeStartFragment();
        authorizingFragment = new XPOSAuthorizingFragment();
        successFragment = new XPOSAuthorizeSuccessFragment();
        startFragment.setAddressSelectionListener(this);
        // Reaching success needs an address; without one, onNext leaves the authorization screen
        // in place.
        authorizingFragment.setFlowListener(new ConfigurationCallback() {
            @Override
            public void onNext() {
                if (address != null) {
                    successFragment.setAuthorizeData(data, address, storeName, staffName);
                    showFragment(successFragment);
                }
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        // The start step is shown before the configuration fragments are created.
        // onAddressSelected skips the switch while configuration1Fragment is still null.
        showFragment(startFragment);
        configuration1Fragment = new XPOSAuthorizingConfiguration1Fragment();
        configuration1Fragment.setStoreNameListener(this);
        // This callback reads configuration2Fragment when it fires, not now, so it sees the
        // instance assigned below.
        configuration1Fragment.setCallback(new ConfigurationCallback() {
            @Override
            public void onNext() {
                showFragment(configuration2Fragment);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        configuration2Fragment = new XPOSAuthorizingConfiguration2Fragment();
        configuration2Fragment.setConfirmListener(this);
        // The staff name is already stored here, because the second step calls onConfirm before
        // onNext. Without an address, nothing happens.
        configuration2Fragment.setFlowListener(new ConfigurationCallback() {
            @Override
            public void onNext() {
                if (address != null) {
                    authorizingFragment.setAuthorizationData(address, storeName, staffName);
                    showFragment(authorizingFragment);
                }
            }

            @Override
            public void onCancel() {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
    }

    @OnClick
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * The title and step indicator are chosen by the fragment's class, and any other fragment is
     * treated as the start step. replace drops the previous step and adds no back-stack entry.
     * commitAllowingStateLoss lets the switch run even after the activity state was saved, and
     * such a change can be lost on restore.
     */
    private void showFragment(Fragment fragment) {
        if (fragment instanceof XPOSAuthorizeSuccessFragment) {
            tvTitle.setText(getString(R.string.authorize));
            tv_configuration_step.setVisibility(View.GONE);
        } else if (fragment instanceof XPOSAuthorizingConfiguration1Fragment) {
            tvTitle.setText(getString(R.string.dexpos_configuration_title));
            tv_configuration_step.setVisibility(View.VISIBLE);
            tv_configuration_step.setText("1/2");
        } else if (fragment instanceof XPOSAuthorizingConfiguration2Fragment) {
            tvTitle.setText(getString(R.string.dexpos_configuration_title));
            tv_configuration_step.setVisibility(View.VISIBLE);
            tv_configuration_step.setText("2/2");
        } else {
            tvTitle.setText(getString(R.string.dexpos_connect_title));
            tv_configuration_step.setVisibility(View.GONE);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Storing the address before switching lets the later steps check it for null before moving
     * on.
     */
    @Override
    public void onAddressSelected(AddressModel addressModel) {
        this.address = addressModel;
        if (configuration1Fragment != null) {
            showFragment(configuration1Fragment);
        }
    }

    /**
     * Only stores the name; moving on is driven by the first step's own callback.
     */
    @Override
    public void onStoreNameEntered(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public void onConfirm(String staffName) {
        this.staffName = staffName;
    }
}
