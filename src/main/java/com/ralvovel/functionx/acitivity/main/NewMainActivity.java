/*
 * Hosts the wallet's main screen: a two-page pager (wallet page and chain list) switched only by
 * two bottom buttons, and a floating button that morphs into a blurred card of quick actions such
 * as send, receive, scan and swap. initView reads the launch extras in routeFromLauncher, which
 * may open a pushed route, the backup page, the lock screen or a scheme URL. It then builds the
 * pager and registers a receiver that toggles an offline banner. initData subscribes to EventBus
 * notices and starts the push opt-in flow. Push, notification-settings, backup and upgrade prompts
 * each go through DialogTaskManager with priorities 1 to 4. The status bar color is chosen in
 * onBarStateChanged from the requested state and the wallet page's own state.
 */
package com.ralvovel.functionx.acitivity.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.fragment.app.Fragment;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvovel.account.User;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.model.PushModel;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.http.receiver.NetWorkReceiver;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.DialogTaskManager;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.common.utils.StatusBarUtil;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.account.BackupMnemonicActivity;
import com.ralvovel.functionx.acitivity.main.fragment.WalletMainFragment;
import com.ralvovel.functionx.acitivity.main.fragment.WalletMainFragment.BARSTATE;
import com.ralvovel.functionx.acitivity.main.fragment.ChainListFragment;
import com.ralvovel.functionx.acitivity.pub.PublicSelectChainDialog;
import com.ralvovel.functionx.acitivity.pub.SelectAddressDialog;
import com.ralvovel.functionx.acitivity.receive.ReceiveAddressActivity2;
import com.ralvovel.functionx.acitivity.setting.NetworkStatusActivity;
import com.ralvovel.functionx.acitivity.swap.ZrxSwapActivity;
import com.ralvovel.functionx.acitivity.transfer.SendAmountActivity;
import com.ralvovel.functionx.base.BaseWalletConnectActivity;
import com.ralvovel.functionx.http.fx.ApiRepository;
import com.ralvovel.functionx.model.AppVersionModel;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.ralvovel.functionx.view.NoScrollViewPager;
import com.ralvovel.functionx.viewmodel.ConfigViewModel;
import app.staking.ResourceSync;
import com.ralvovel.functionx.web3.dapp.ContainerActivity;

import contract.StringResultContract;

import permissions.dispatcher.PermissionRequest;

import io.alterac.blurkit.BlurLayout;

import com.google.android.material.transition.MaterialContainerTransform;

import wallet.WalletManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import push.IntentRouter;
import push.NotificationHelper;

import com.ralvovel.functionx.adapter.FragmentListAdapter;

/**
 * Registers this screen with the router under this path, so it can be opened by path as well as by
 * class.
 */
@Route(path = "/app/functionx/NewMainActivity")
public class NewMainActivity extends BaseWalletConnectActivity implements ViewPager.OnPageChangeListener, WalletMainFragment.WalletFragmentListener {

    /**
     * Created along with the activity, so posted runnables such as showFabRunnable run on that
     * thread; showFabMenu removes any pending post before posting again.
     */
    private final Handler handler = new Handler();
    /**
     * Swiping is turned off in initView, so pages change only through setCurrentItem in clickView.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.ib_coin)
    ImageButton ibCoin;
    @BindView(R.id.ib_dapp)
    ImageButton ibDapp;
    @BindView(R.id.fab_select)
    FloatingActionButton fabSelect;
    /**
     * Returned by both getBlurLayout and getBlurLayout2.
     */
    @BindView(R.id.fxBlurLayout)
    FxBlurLayout fxBlurLayout;
    /**
     * Blur overlay behind the quick-action card; showFabMenu starts its blur, and the show and
     * hide animations fade it and toggle its visibility.
     */
    @BindView(R.id.rlBlurLayout)
    BlurLayout rlBlurLayout;
    @BindView(R.id.blurBgLayout)
    RelativeLayout blurBgLayout;
    /**
     * The quick-action card that fabSelect morphs into when the menu opens and back out of when it
     * closes.
     */
    @BindView(R.id.card_view)
    MaterialCardView cardView;
    /**
     * Its visibility doubles as the open flag of the quick-action menu: onExitActivity and
     * onResume test it before calling hideFabMenu.
     */
    @BindView(R.id.fab_close)
    FloatingActionButton fabClose;
    @BindView(R.id.layout_bg)
    LinearLayout layoutBg;
    /**
     * Offline banner: shown when the network receiver reports -1, hidden for any other status;
     * tapping it opens NetworkStatusActivity.
     */
    @BindView(R.id.rl_network_view)
    RelativeLayout rlNetworkView;
    /**
     * Overwritten in routeFromLauncher by the "schemeOpen" extra, so it can become null; every use
     * goes through TextUtils.isEmpty, which treats null and "" alike.
     */
    private String schemeUrl = "";
    private WalletMainFragment mainFragment;
    private ChainListFragment chainListFragment;
    /**
     * Starting at 0 means the first back press is always more than 2000 ms later, so it shows the
     * toast instead of finishing.
     */
    private long lastBackTime = 0;
    /**
     * Debounce timestamp shared by the open and close taps; only those cases reach the assignment
     * at the end of clickView.
     */
    private long lastClickTime;
    private NetWorkReceiver networkReceiver;
    /**
     * Registered in routeFromLauncher; its string result is delivered to routeIntent.
     */
    private ActivityResultLauncher<String> launcher;
    /**
     * Read from the "isFirst" extra in initView before setupViewPager hands it to
     * WalletMainFragment.
     */
    private boolean isFirst;

    /**
     * Posted 100 ms after showFabMenu. It makes the overlay views visible and morphs fabSelect
     * into the card. It fades the blur layers in over 100 ms. After a 200 ms delay it slides the
     * close button up and fades in the action rows.
     */
    private final Runnable showFabRunnable = new Runnable() {
        @Override
        public void run() {
            rlBlurLayout.setVisibility(View.VISIBLE);
            blurBgLayout.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);

            // The transform is built with fabSelect as start view and cardView as end view,
            // animated within cardView.
            ViewCompat.setTransitionName(fabSelect, "fab");
            MaterialContainerTransform transform = createTransition();
            transform.setStartView(fabSelect);
            transform.setEndView(cardView);
            transform.addTarget(fabSelect);
            TransitionManager.beginDelayedTransition(cardView, transform);

            // Alpha is reset to 0 first, so the fade starts from transparent even if an earlier
            // hide left a partial value.
            rlBlurLayout.setAlpha(0.0F);
            ViewCompat.animate(rlBlurLayout).alpha(1.0F)
                    .setDuration(100).start();
            blurBgLayout.setAlpha(0.0F);
            ViewCompat.animate(blurBgLayout).alpha(1.0F)
                    .setDuration(100).setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                        }

                        @Override
                        public void onAnimationCancel(View view) {
                        }
                    }).start();
            // Action rows start transparent and fade in only after the 200 ms delay below.
            layoutBg.setAlpha(0.0F);
            fabClose.setVisibility(View.VISIBLE);
            // The close button starts 300 px lower and slides back to its laid-out position.
            fabClose.setTranslationY(300.0F);
            // The 200 ms start delay lets the 100 ms blur fades finish before the close button and
            // the rows appear.
            ViewCompat.animate(fabClose).translationY(0.0F).alpha(1.0F).setDuration(200).setStartDelay(200).start();
            ViewCompat.animate(layoutBg).alpha(1.0F).setDuration(200).setStartDelay(200).start();
        }
    };

    /**
     * A scrim color of 0 is fully transparent, so no dimming is drawn behind the morphing views.
     */
    private MaterialContainerTransform createTransition() {
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setScrimColor(0);
        return transform;
    }

    /**
     * Reverses the menu: the rows vanish within 50 ms, and the blur layers fade over 200 ms after
     * a 200 ms delay. The blur layers are set GONE only when their fade ends. The card and close
     * button go GONE at once inside the delayed transition, which morphs the card back into
     * fabSelect. There is no open check here; onStop calls it without one.
     */
    private void hideFabMenu() {
        //动画
        ViewCompat.animate(rlBlurLayout).alpha(0.0F)
                .setDuration(200).setStartDelay(200).start();
        ViewCompat.animate(layoutBg).alpha(0.0F).setDuration(50).start();

        ViewCompat.animate(blurBgLayout).alpha(0.0F)
                .setDuration(200).setStartDelay(200).setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {

                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        rlBlurLayout.setVisibility(View.GONE);
                        blurBgLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                }).start();

        // Transition name is set again because this path can run without the show runnable ever
        // having run.
        ViewCompat.setTransitionName(fabSelect, "fab");
        MaterialContainerTransform transform = this.createTransition();
        transform.setStartView(cardView);
        transform.setEndView(fabSelect);
        transform.addTarget(fabSelect);

        // The transition must begin before the GONE changes below, because those changes are what
        // it animates.
        TransitionManager.beginDelayedTransition(cardView, transform);
        cardView.setVisibility(View.GONE);
        fabClose.setVisibility(View.GONE);
    }

    /**
     * The order of the list sets the page indexes: 0 is the wallet page and 1 the chain list,
     * matching ib_coin, ib_dapp and onPageSelected.
     */
    private void setupViewPager() {
        mainFragment = new WalletMainFragment(this, isFirst);
        chainListFragment = new ChainListFragment();
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(mainFragment);
        fragments.add(chainListFragment);
        FragmentListAdapter mFragmentAdapter2 = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mFragmentAdapter2);
        viewPager.addOnPageChangeListener(this);
        // With two pages, a limit of 3 keeps both fragments alive, so switching pages never
        // recreates them.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onHideFinished() {
        // Listener callback from the wallet page, answered by reloading its assets.
        mainFragment.refreshAssets();
    }

    @Override
    public void setFloatVisible(boolean floatVisible) {
        // Example: true maps to NONE, giving the grey color when the wallet page reports GARY and
        // -1 otherwise; false maps to WHITE, which always gives -1.
        onBarStateChanged(floatVisible ? BARSTATE.NONE : BARSTATE.WHITE);
    }

    @Override
    public void onNftAction() {
        // Hands the request to StoragePermissionHelper; onRequestPermissionsResult passes the
        // outcome back to the same helper.
        StoragePermissionHelper.requestStoragePermission(this);
    }

    @Override
    public FxBlurLayout getBlurLayout2() {
        return fxBlurLayout;
    }

    /**
     * Listens for Wi-Fi state, network state and connectivity broadcasts; the receiver is kept in
     * a field so onDestroy can unregister it.
     */
    private void registerNetworkReceiver() {
        networkReceiver = new NetWorkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
        networkReceiver.setNetworkStatus(new NetWorkReceiver.NetworkStatusCallBack() {
            @Override
            public void onNetworkStatus(int netStatus) {
                // Only -1 shows the banner; every other status value hides it.
                if (netStatus == -1) {
                    rlNetworkView.setVisibility(View.VISIBLE);
                } else {
                    rlNetworkView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Result handler of the lock-screen launcher. The returned string is only logged. When a
     * scheme URL was given, it is opened in ContainerActivity only after the lock screen returns.
     */
    private void routeIntent(String intentRoute){
        Log.e("intentRoute",intentRoute);
        if(!TextUtils.isEmpty(schemeUrl)){
            Intent intent = new Intent(this, ContainerActivity.class);
            intent.putExtra("dappUrl", schemeUrl);
            startActivity(intent);
        }
    }

    /**
     * registerForActivityResult must be called before the activity is started, which is why the
     * launcher is created here, from initView. Both lock and needCheckBackup default to true.
     */
    public void routeFromLauncher() {
        launcher = registerForActivityResult(new StringResultContract(),this::routeIntent);
        Intent mIntent = getIntent();
        boolean lock = true;
        boolean needCheckBackup = true;
        if (mIntent != null) {
            boolean isBackup = mIntent.getBooleanExtra("isBackUp", false);
            PushModel push;
            // When a push payload is present, IntentRouter builds the target intent from its url.
            // Any failure while building or starting it is printed and ignored, and the rest of
            // the launch still runs.
            if ((push = (PushModel) mIntent.getSerializableExtra("pushModel")) != null) {
                try {
                    Intent newIntent = IntentRouter.getInstance().buildIntent(this, push.url, push);
                    startActivity(newIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Opening the backup page here also suppresses the later backup reminder dialog.
            if (isBackup) {
                startActivity(new Intent(mContext, BackupMnemonicActivity.class));
                needCheckBackup = false;
            }
            // An absent "isLock" extra counts as true.
            lock = mIntent.getBooleanExtra("isLock", true);

            schemeUrl = mIntent.getStringExtra("schemeOpen");
        }

        // With lock false, none of the following run: no lock screen, no scheme URL, no version
        // check and no backup reminder. Example: isBackUp true with isLock absent opens the backup
        // page and still checks the version, but skips checkBackup.
        if (lock) {
            // When start verification is on, the scheme URL waits for routeIntent after the lock
            // screen; otherwise it opens right away.
            if (PreferencesUtil.getBooleanData(this, "xwallet_start_verification")) {
                launcher.launch("lockScreen_Main");
                // Zero animation resources suppress the transition into the lock screen.
                overridePendingTransition(0, 0);
            }else{
                if(!TextUtils.isEmpty(schemeUrl)){
                    Intent intent = new Intent(this, ContainerActivity.class);
                    intent.putExtra("dappUrl", schemeUrl);
                    startActivity(intent);
                }
            }
            checkAppVersion();
            if (needCheckBackup) checkBackup();
        }
    }


    /**
     * Open and close taps are debounced against each other. Example: opening at t=1000 sets
     * lastClickTime to 1000; a close tap at t=1300 is ignored (300 < 500), while one at t=1600
     * closes the menu.
     */
    @OnClick({R.id.rl_blur_layout, R.id.fab_close, R.id.fab_select_transfer, R.id.layout_receive, R.id.layout_scan, R.id.ib_coin, R.id.ib_dapp, R.id.layout_send, R.id.layout_nearby, R.id.layout_swap, R.id.rl_network_view})
    public void clickView(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rl_blur_layout:
            // The blur area, the nearby row and the close button all just close the menu.
            case R.id.layout_nearby:
            case R.id.fab_close:
                // ignore repeated taps within 500 ms
                if (System.currentTimeMillis() - lastClickTime < 500) {
                    return;
                }
                hideFabMenu();
                break;
            case R.id.layout_send:
                Intent sendIntent = new Intent(mContext, SendAmountActivity.class);
                startActivity(sendIntent);
                return;
            case R.id.layout_swap:
                Intent swapIntent = new Intent(mContext, ZrxSwapActivity.class);
                startActivity(swapIntent);
                return;
            case R.id.ib_dapp:
                viewPager.setCurrentItem(1, false);
                return;
            case R.id.ib_coin:
                viewPager.setCurrentItem(0, false);
                return;
            case R.id.layout_receive:
                // Receive flow: pick a chain from all values of Coin.values(), then an address
                // (adding one is allowed). Then open ReceiveAddressActivity2 with the coin under
                // "key_data" and the address under "key_data2".
                PublicSelectChainDialog.FACTORY.newInstance(Coin.values(), new PublicSelectChainDialog.SelectChainListener() {
                    @Override
                    public void onChainSelected(Coin coin) {
                        SelectAddressDialog.newInstanceWithAllowAdded(coin, true, new SelectAddressDialog.OnAddressSelectListener() {
                            @Override
                            public void onAddressSelected(AddressModel model) {
                                Intent intent = new Intent(mContext, ReceiveAddressActivity2.class);
                                intent.putExtra("key_data", coin);
                                intent.putExtra("key_data2", model.getAddress());
                                startActivity(intent);
                            }
                        }).show(getSupportFragmentManager(), "addnew");
                    }
                }).show(getSupportFragmentManager(), "chain2");
                return;
            case R.id.layout_scan:
                startQrScan();
                return;
            // Uses the same 500 ms window as the close taps, so a close followed at once by an
            // open is ignored too.
            case R.id.fab_select_transfer:
                if (System.currentTimeMillis() - lastClickTime < 500) {
                    return;
                }
                showFabMenu();
                break;
            case R.id.rl_network_view:
                Intent intent = new Intent(mContext, NetworkStatusActivity.class);
                startActivity(intent);
                return;
            default:
                return;
        }
        // Reached only by the open and close cases, which break; every other case returns first.
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * The blur starts at once, and the card follows 100 ms later. Removing the pending runnable
     * first means repeated calls within that delay produce a single show.
     */
    private void showFabMenu() {
        rlBlurLayout.startBlur();
        handler.removeCallbacks(showFabRunnable);
        handler.postDelayed(showFabRunnable, 100);
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {
        //滑动事件

    }

    /**
     * Page 0 marks the wallet icon active, pulses it and requests NONE. Any other page marks the
     * dapp icon active and requests GARY.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            ibCoin.setImageResource(R.drawable.walletactiveb);
            ibDapp.setImageResource(R.drawable.dapplistnorb);
            animateView(ibCoin, 0.9F);

            onBarStateChanged(BARSTATE.NONE);
        } else {
            ibCoin.setImageResource(R.drawable.walletnorb);
            ibDapp.setImageResource(R.drawable.dapplistactiveb);
            animateView(ibDapp, 0.9F);

            onBarStateChanged(BARSTATE.GARY);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Cancels any running view Animation and resets the scale to 1. CycleInterpolator(1) then runs
     * one sine cycle, so the fraction goes 0, 1, 0, -1, 0. With scale 0.9 the view shrinks to 0.9,
     * grows to 1.1 and settles at 1.0 over 250 ms.
     */
    public void animateView(View view, float scale) {
        Animation mAnimation = view.getAnimation();
        if (mAnimation != null) {
            mAnimation.cancel();
        }
        view.setScaleX(1.0F);
        view.setScaleY(1.0F);
        ViewCompat.animate(view).scaleX(scale).scaleY(scale).setDuration(250).setInterpolator(new CycleInterpolator(1.0F)).start();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_main;
    }

    /**
     * Delivered on the main thread. The prefix is the title plus a space, or empty: title "A" and
     * body "B" give "A B". On the wallet page of this screen the notice refreshes assets and shows
     * no toast. On any other page, when this screen is not on top, or when the wallet page is not
     * yet built, the toast is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPush(NoticeModel push) {
        String message = push.getBody();
        String title = push.getTitle();
        String s = TextUtils.isEmpty(title) ? "" : title + " ";

        if (ActivityManager.getInstance().currentActivity() == this) {
            if (mainFragment != null) {
                mainFragment.refreshAssets();
                onBarStateChanged(BARSTATE.NONE);
                if (viewPager.getCurrentItem() == 0) return;
            }
            ToastUtil.toastNotifyMessage(s + message);
        } else {
            ToastUtil.toastNotifyMessage(s + message);
        }
    }

    public void checkAppVersion() {
        // Failures are ignored silently; a successful response goes to handleAppVersion.
        ApiRepository.getInstance().getAppVersion().subscribe(new ObserverCallback<AppVersionModel>(false) {
            @Override
            public void onSuccess(AppVersionModel appVersionModel) {
                handleAppVersion(appVersionModel);
            }

            @Override
            public void onFailure(Throwable e, int errorType, String errorMessage) {

            }
        });
    }

    /**
     * Sets the "isMoveSecretKey" preference the first time WalletManager returns a non-empty
     * secret key. An exception from the lookup is logged and swallowed, leaving the flag unset for
     * the next launch.
     */
    public void moveSecretKey() {
        try {
            if (!PreferencesUtil.getBooleanData(this, "isMoveSecretKey") && !TextUtils.isEmpty(WalletManager.getInstance().getSecretKey())) {
                PreferencesUtil.saveBooleanData(this, "isMoveSecretKey", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MOVE_SECRET_KEY", "move Secret Key fail");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with the unregister in onDestroy; it enables getPush.
        EventBus.getDefault().register(this);
        ConfigViewModel.getInstance().fetchConfig();
        checkPushPermission();
    }

    /**
     * Until "push_message_open_status" is saved, this prompts after 500 ms. With system
     * notifications on, it shows the opt-in dialog. With them off, it shows the go-to-settings
     * dialog, unless DialogTaskManager.isBuilders(2) is true. Once the flag is saved it only calls
     * markPushStatusSaved again, which refreshes resources.
     */
    public void checkPushPermission() {
        boolean isNotificationEnable = NotificationHelper.areNotificationsEnabled(this);
        boolean isPushOpen = PreferencesUtil.getBooleanData(this, "push_message_open_status");
        if (!isPushOpen) {
            if (isNotificationEnable) {
                RxUtils.timer(500, TimeUnit.MILLISECONDS, this::showPushDialog);
            } else {
                if (DialogTaskManager.getInstance().isBuilders(2)) {
                    return;
                }
                RxUtils.timer(500, TimeUnit.MILLISECONDS, this::showNotificationDialog);
            }
        } else {
            markPushStatusSaved();
        }
    }

    /**
     * Saving this flag stops checkPushPermission from prompting on later launches; every dialog
     * path ends here.
     */
    public void markPushStatusSaved(){
        PreferencesUtil.saveBooleanData(this, "push_message_open_status", true);
        ResourceSync.create().refreshResources(false);
    }

    /**
     * "Not now" path: turns off push and the cloud token status, then marks the prompt as
     * answered.
     */
    private void disablePush() {
        PreferencesUtil.saveBooleanData(this, "push_message_open", false);
        PreferencesUtil.saveBooleanData(this, "get_cloud_message_token_status", false);
        markPushStatusSaved();
    }

    /**
     * "Turn on" path: enables push, the token status and both system and asset messages, then
     * marks the prompt as answered.
     */
    private void enablePush() {
        PreferencesUtil.saveBooleanData(this, "push_message_open", true);
        PreferencesUtil.saveBooleanData(this, "get_cloud_message_token_status", true);
        PreferencesUtil.saveBooleanData(this, "push_message_open_system", true);
        PreferencesUtil.saveBooleanData(this, "push_message_open_assets", true);
        markPushStatusSaved();
    }

    private void showPushDialog() {
        // Skips showing when DialogTaskManager.isBuilders(1) is true; the dialog itself cannot be
        // cancelled or dismissed with back.
        if (DialogTaskManager.getInstance().isBuilders(1)) {
            return;
        }
        PublicTipsDialogFragment.Builders dialogBuilder = PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.icon_notify)
                .setTitle(getString(R.string.notif_alert_notice), -1, 20)
                .setMsgVisibility(View.GONE)
                .setCancelable(false)
                .isBack(false)
                .setBlurEngine(false)
                .setNeutralButton(getString(R.string.not_now), 16, false, this::disablePush)
                .setPositiveButton(getString(R.string.turn_on), 18, true, this::enablePush)
                .setPriority(1);
        DialogTaskManager.getInstance().addWindow(dialogBuilder).enableWindow(getSupportFragmentManager(), "push_message1", 1);
    }

    /**
     * The "push_message_enabled" marker tells onRestart that the user went to system settings from
     * this screen.
     */
    private void openNotificationSettings() {
        PreferencesUtil.saveBooleanData(this, "push_message_enabled", true);
        NotificationHelper.openAppSettings();
    }

    /**
     * Priority-2 prompt shown when system notifications are off: cancel marks the prompt answered,
     * and the positive button opens settings.
     */
    private void showNotificationDialog() {
        PublicTipsDialogFragment.Builders dialogBuilder = PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.warning)
                .setTitle(getString(R.string.settings_message_settings), -1, 20)
                .setMsg(getString(R.string.message_sub_title))
                .setMsgMaxLines(5)
                .setCancelable(false)
                .isBack(false)
                .setBlurEngine(false)
                .setNeutralButton(getString(R.string.cancel), 16, false, this::markPushStatusSaved)
                .setPositiveButton(getString(R.string.get_to_set), 18, true, this::openNotificationSettings)
                .setPriority(2);
        DialogTaskManager.getInstance().addWindow(dialogBuilder).enableWindow(getSupportFragmentManager(), "push_message", 2);
    }

    @Override
    protected void initView() {
        super.initView();
        // Must be read before setupViewPager, which passes it to WalletMainFragment.
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        // Runs before the pager exists; the launcher registration in it has to happen early in the
        // lifecycle.
        routeFromLauncher();
        viewPager.setScroll(false);
        fabSelect.setColorFilter(-1);
        setupViewPager();
        moveSecretKey();
        registerNetworkReceiver();
    }

    /**
     * Does nothing unless an upgrade is needed; the dialog is shown 600 ms later.
     */
    public void handleAppVersion(AppVersionModel appVersionModel) {
        boolean needUpgrade = appVersionModel.isNeedUpgrade();
        String version = appVersionModel.getVersion();
        boolean forcedUpgrade = appVersionModel.isForcedUpgrade();
        if (needUpgrade) {
            RxUtils.timer(600, TimeUnit.MILLISECONDS, () -> showUpgradeDialog(version, appVersionModel, forcedUpgrade));
        }

    }

    /**
     * The version is formatted into the title. A forced upgrade turns off back, dismiss and
     * cancel, leaving only the action button, which calls SystemUtils.openGooglePay.
     */
    private void showUpgradeDialog(String version, AppVersionModel appVersionModel, boolean forcedUpgrade) {
        PublicTipsDialogFragment.Builders dialogBuilder = PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.icon_notify)
                .setIconGravity(Gravity.START)
                .setTitle(String.format(getString(R.string.app_upgrade_title), version))
                .setTitleGravity(Gravity.START)
                .setMsg(appVersionModel.getContent())
                .setMsgGravity(Gravity.START)
                .setMsgColor(Color.WHITE)
                .setMsgMaxLines(100)
                .isBack(!forcedUpgrade)
                .isDismiss(!forcedUpgrade)
                .setCancelable(!forcedUpgrade)
                .setBlurEngine(false)
                .setPositiveButton(getString(R.string.app_upgrade_action_text), this::openGooglePlay)
                .setPriority(4);

        DialogTaskManager.getInstance().addWindow(dialogBuilder).enableWindow(getSupportFragmentManager(), "appUpdate", 4);
    }

    private void openGooglePlay() {
        SystemUtils.openGooglePay(this);
    }

    /**
     * Shows the reminder after 700 ms only when user info exists and reports no backup; null info
     * or any exception skips it.
     */
    public void checkBackup() {
        try {
            UserInfoModel info = User.getUserInfo();
            if (info != null) {
                boolean isBackup = info.isBackups();
                if (!isBackup) {
                    RxUtils.timer(700, TimeUnit.MILLISECONDS, this::showBackupDialog);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Priority-3 reminder: "later" does nothing, and the positive button opens
     * BackupMnemonicActivity.
     */
    private void showBackupDialog() {
        PublicTipsDialogFragment.Builders dialogBuilder = PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.warning)
                .setIconBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circular_56_f5c328))
                .setBlurEngine(false)
                .setTitle(getString(R.string.security_reminders))
                .setMsg(getString(R.string.security_reminders_tips))
                .setMsgGravity(Gravity.START)
                .setNeutralButton(getString(R.string.later), 16, false, NewMainActivity::doNothing)
                .setPositiveButton(getString(R.string.button_back_up), 18, true, this::openBackupPage)
                .setPriority(3);
        DialogTaskManager.getInstance().addWindow(dialogBuilder).enableWindow(getSupportFragmentManager(), "backup", 3);
    }

    /**
     * No-op callback so the neutral button just closes the dialog.
     */
    private static void doNothing() {

    }

    private void openBackupPage() {
        startActivity(new Intent(mContext, BackupMnemonicActivity.class));
    }

    /**
     * An open menu is closed first. Otherwise the screen needs two presses within 2000 ms to
     * finish. Example: a press at t=10000 toasts and stores 10000; one at 11500 finishes; one at
     * 12500 would toast again.
     */
    @Override
    protected void onExitActivity() {
        if (fabClose.getVisibility() == View.VISIBLE) {
            hideFabMenu();
        } else {
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                lastBackTime = System.currentTimeMillis();
                ToastUtil.toastMessage(mContext.getString(R.string.press_back));
            } else {
                finish();
            }
        }
    }

    void onStoragePermissionGranted() {
        // Relies on setupViewPager having created mainFragment.
        mainFragment.startNftDownload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers a destroy before registerNetworkReceiver ran.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code and grant results to the helper after the base handling.
        StoragePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Acts only after a trip to settings started by openNotificationSettings, and clears the
     * marker first so it runs once. If notifications are now on, checkPushPermission shows the
     * opt-in dialog, since the status flag is still unsaved. Otherwise the next queued dialog is
     * shown and the prompt is marked answered.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (PreferencesUtil.getBooleanData(this, "push_message_enabled")) {
            PreferencesUtil.saveBooleanData(this, "push_message_enabled", false);
            boolean isNotificationEnable = NotificationHelper.areNotificationsEnabled(this);
            if (isNotificationEnable) {
                checkPushPermission();
            } else {
                DialogTaskManager.getInstance().showNext(getSupportFragmentManager(), "showNext");
                markPushStatusSaved();
            }
        }
    }

    @Override
    protected FxBlurLayout getBlurLayout() {
        return fxBlurLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a menu left open, for example after returning from an action it launched.
        if (fabClose.getVisibility() == View.VISIBLE) {
            hideFabMenu();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides unconditionally, with no visibility check.
        hideFabMenu();
    }

    /**
     * Denied and never-ask-again results leave the screen unchanged.
     */
    void onStoragePermissionDenied() {

    }

    void onStoragePermissionNeverAskAgain() {

    }

    void showStoragePermissionRationale(PermissionRequest permissionRationale) {
        // Continues the request at once without showing any rationale UI.
        permissionRationale.proceed();
    }

    /**
     * WHITE always gives color -1. GARY gives the grey value. NONE gives grey when the wallet page
     * reports GARY, and -1 otherwise. Example: onPageSelected(1) requests GARY, so the bar turns
     * grey. Any state other than WHITE or GARY reads mainFragment, which must already exist.
     */
    @Override
    public void onBarStateChanged(BARSTATE barState) {
        if (barState != BARSTATE.WHITE) {
            // light grey status bar for the GARY state, also when the wallet page reports it
            if (barState == BARSTATE.GARY) {
                StatusBarUtil.setColor(this, -328966);
                return;
            }
            if (mainFragment.currentBarState() == BARSTATE.GARY) {
                StatusBarUtil.setColor(this, -328966);
                return;
            }
        }
        StatusBarUtil.setColor(this, -1);
    }

}
