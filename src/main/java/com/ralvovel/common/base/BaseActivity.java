/*
 * Abstract base activity for the app's screens. attachBaseContext applies the stored app language,
 * or "EN" when none is stored, and wraps the context with ViewPump. onCreate then runs addAnim,
 * inflates getContentViewId, binds ButterKnife views, makes the status bar transparent and dark,
 * and builds the loading dialog before calling initView and then initData. Last, it registers the
 * activity with ActivityManager, and onDestroy unregisters it and closes the dialog. Subclasses
 * call initToolbar to wire the shared toolbar views and override the toolbar hooks to change icons
 * and click handling.
 */
package com.ralvovel.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.transition.Explode;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.AppLanguageUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.StatusBarUtil;
import com.ralvovel.opensource.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";

    public static final String KEY_PASS = "key_pass";
    public static final String KEY_ACCOUNT = "key_account";

    public static final String KEY_TOUCH_ID = "key_touch";

    public static final String KEY_UPDATA = "key_updata";
    public static final String KEY_CONTANT = "key_contant";


    public static final String KEY_ADDRESS = "key_address";

    public static final String KEY_ADDRESS_PATH = "key_address_path";

    public static final String KEY_ACTION = "key_action";

    public static final String KEY_DAPP = "key_dapp";

    public static final String KEY_COIN = "key_coin";

    public static final String KEY_DATA = "key_data";

    public static final String KEY_DATA2 = "key_data2";

    public static final String KEY_DATA3 = "key_data3";

    public static final String KEY_TO_ADDRESS = "key_to_address";

    public static final String KEY_URL = "key_url";

    public static final String KEY_AMOUNT = "key_amount";

    public static final String KEY_CHAIN = "key_chain";

    public static final String KEY_CHAIN_COIN = "key_chain_coin";

    public static final String KEY_OPEN_DAPP = "Key_Open_Dapp";

    public static final String KEY_PERMISSION = "key_permission";

    public static final int REQUEST_CODE_BACK_QR = 1000;
    public static final int REQUEST_CODE_QR = 1001;
    public static final int REQUEST_CODE_ADD_DAPP = 1002;
    public static final int REQUEST_CODE_CHANGE_ADRESS = 1003;
    public static final int REQUEST_CODE_ADD_FRIEND = 1004;
    public static final int REQUEST_CODE_ADD_GIFT = 1005;
    public static final int REQUEST_CODE_UPDAT_LAST_CHAT = 1006;
    public static final int REQUEST_CODE_CLOUD = 1007;
    public static final int REQUEST_CODE_SWAP_APPROVE = 1008;
    public static final int REQUEST_CODE_SWAP_APPROVE_NUM = 1009;
    public static final int REQUEST_CODE_SWAP__STATUS = 1010;
    public static final int REQUEST_CODE_RESEST_STATUS = 1011;

    public static final int REQUEST_REMOVE_COIN = 1011;
    /**
     * Sentinel returned by the default toolbarLeftResources and toolbarRightResources; initToolbar
     * skips setting an icon when it sees this value.
     */
    private final int NONE = -1;
    /**
     * Assigned to this in onCreate, so it is null before onCreate runs.
     */
    public Context mContext;
    /**
     * Kept from onCreate so initView and initData can read it; null on a fresh launch.
     */
    public Bundle savedInstanceState;
    /**
     * This field and the title and image views below are filled lazily by initToolbar; they stay
     * null until it runs or when the layout lacks those ids.
     */
    public Toolbar toolbar;

    public TextView tvTitleCenter;

    public TextView tvSubTitleCenter;

    public ImageView imgToolbarRight;
    /**
     * Loading dialog built once in onCreate and closed by cancelDialog or onDestroy.
     */
    private Dialog dialog;

    /**
     * The callers treat an empty result as meaning no language has been chosen.
     */
    private String getAppLanguage(Context context) {
        return PreferencesUtil.getStringData(context, "function_language");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so the language must be applied here for resources to use it
        // from the first inflation. Both branches wrap the localized context with
        // ViewPumpContextWrapper so that inflation passes through ViewPump.
        String appLanguage = getAppLanguage(newBase);
        if (appLanguage.equals("")) {
            String language = "EN";
            Context context = AppLanguageUtils.attachBaseContext(newBase, language);
            super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
        } else {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(
                    AppLanguageUtils.attachBaseContext(newBase, getAppLanguage(newBase))));
            // Runs after super.attachBaseContext, once this activity has a base context, and
            // passes the stored code through getSupportLanguage first.
            AppLanguageUtils.changeAppLanguage(this, AppLanguageUtils.getSupportLanguage(appLanguage));
        }
    }

    /**
     * Empty hook called before super.onCreate and setContentView, so subclasses can set up window
     * transitions (for example from buildEnterExplodeTransition) while that is still possible.
     */
    public void addAnim() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addAnim();
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Binding must follow setContentView because ButterKnife looks views up in the inflated
        // layout.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);

        // Built before initView and initData so that those hooks may call showDialog.
        createDialog();
        mContext = this;
        this.savedInstanceState = savedInstanceState;

        initView();
        initData();
        ActivityManager.getInstance().pushActivity(this);
    }

    /**
     * Combines a 200 ms explode with a 150 ms fade. The status bar and navigation bar backgrounds
     * are excluded so they stay still during the transition.
     */
    public Transition buildEnterExplodeTransition(){
        TransitionSet transitionSet = new TransitionSet();
        Explode explode = new Explode();
        explode.setDuration(200);
        transitionSet.addTransition(explode);
        Fade f = new Fade();
        f.setDuration(150);
        transitionSet.excludeTarget(android.R.id.navigationBarBackground, true);
        transitionSet.excludeTarget(android.R.id.statusBarBackground, true);
        transitionSet.addTransition(f);
        return transitionSet;
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so only cancelDialog or
     * onDestroy closes it.
     */
    private void createDialog() {
        dialog = new Dialog(this, R.style.loadingDialog);
        dialog.setContentView(R.layout.dialog_loading_1);
        String waitting= getResources().getString(R.string.loading);
        TextView textView = dialog.findViewById(R.id.progressbar_text);
        textView.setText(waitting);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * Layout resource passed to setContentView in onCreate, before initView and initData run in
     * that order.
     */
    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Lookups run only while toolbar is null, so repeated calls return the same toolbar. If the
     * layout has no R.id.toolbar, it returns null and a later call tries again. The navigation
     * click goes to toolBarLeftListener, and the subtitle is hidden until a subtitle setter shows
     * it. The left navigation icon and the right image are configured only when img_toolbar_right
     * exists in the layout.
     */
    public Toolbar initToolbar() {
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(view -> toolBarLeftListener());
                imgToolbarRight = findViewById(R.id.img_toolbar_right);
                tvTitleCenter = findViewById(R.id.tv_title_center);
                tvSubTitleCenter = findViewById(R.id.tv_sub_title_center);
                if (null != tvSubTitleCenter) {
                    tvSubTitleCenter.setVisibility(View.GONE);
                }
                if (null != imgToolbarRight) {
                    if (NONE != toolbarRightResources()) {
                        imgToolbarRight.setImageResource(toolbarRightResources());
                    }
                    if (NONE != toolbarLeftResources()) {
                        toolbar.setNavigationIcon(toolbarLeftResources());
                    }
                    if (toolbarRightShow()) {
                        imgToolbarRight.setVisibility(View.VISIBLE);
                    } else {
                        imgToolbarRight.setVisibility(View.GONE);
                    }
                    imgToolbarRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toolBarRightListener();
                        }
                    });
                }
            }
        }
        return toolbar;
    }

    /**
     * Default for the navigation click and for the home menu item: close this screen.
     */
    public void toolBarLeftListener() {
        finish();
    }

    public int toolbarLeftResources() {
        return NONE;
    }

    public int toolbarRightResources() {
        return NONE;
    }

    /**
     * By default the right toolbar image is visible; override to hide it.
     */
    public boolean toolbarRightShow() {
        return true;
    }

    public void setToolbarTransparent() {
        if (null != toolbar) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    /**
     * FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
     */
    public void setFlagSecureMode() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * The title and subtitle setters need initToolbar to have found the matching view first.
     */
    public void setToolBarCenterTitle(String title) {
        tvTitleCenter.setText(title);
    }

    public void setToolBarCenterTitle(@StringRes int title) {
        tvTitleCenter.setText(title);
    }


    public void setToolBarCenterSubTitle(String title) {
        // Reverses the GONE that initToolbar sets on the subtitle.
        tvSubTitleCenter.setVisibility(View.VISIBLE);
        tvSubTitleCenter.setText(title);
    }

    public void setToolBarCenterSubTitle(@StringRes int title) {
        tvSubTitleCenter.setVisibility(View.VISIBLE);
        tvSubTitleCenter.setText(title);
    }

    public void setToolBarLeftTitle(String title) {
        toolbar.setTitle(title);
    }

    public void setToolBarLeftTitle(@StringRes int title) {
        toolbar.setTitle(title);
    }

    /**
     * Empty by default; initToolbar routes right-image clicks here.
     */
    public void toolBarRightListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters what onCreate pushed, then dismisses the loading dialog if it is showing.
        ActivityManager.getInstance().popActivity(this);
        cancelDialog();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Routes the action bar home item to the same handler as the toolbar navigation click.
        if (item.getItemId() == android.R.id.home) {
            toolBarLeftListener();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only valid after onCreate, because the dialog is created there.
     */
    public void showDialog() {
        dialog.show();
    }

    /**
     * Does nothing when the dialog is missing or already hidden, so repeated calls are harmless.
     */
    public void cancelDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
