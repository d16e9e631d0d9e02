package com.ralvovel.functionx;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.google.firebase.FirebaseApp;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.BaseDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.encryption.v2.StorageKeystoreHelper;
import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.common.utils.DialogTaskManager;
import com.ralvovel.common.utils.MD5Utils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.LaunchPageActivityTest;
import com.ralvovel.functionx.acitivity.LockScreenActivityTest;
import com.ralvovel.functionx.acitivity.transfer.AllPayBlockActivity;
import com.ralvovel.functionx.acitivity.transfer.AllPayFeeActivity;
import com.ralvovel.functionx.acitivity.transfer.PayPassActivity;
import com.ralvovel.functionx.acitivity.transfer.pay.BasePayTransactionActivity;
import com.ralvovel.functionx.enums.UpdateState;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;
import com.ralvovel.functionx.viewmodel.CoinResourcesViewModel;
import com.ralvovel.functionx.viewmodel.CreateWalletViewModel;
import com.ralvovel.functionx.viewmodel.WalletServiceRepository;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory;

import app.staking.AddressBalanceManager;
import backend.WalletBackendStub;
import beacon.BeaconNodeStub;
import bitcoin.BitcoinNodeStub;
import butterknife.internal.DebouncingOnClickListener;
import chain.ChainNodes;
import fxnode.FxNodeStub;
import kotlin.jvm.functions.Function0;
import tron.TronNodeStub;
import wallet.WalletManager;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Assert;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * What a test's new application must not inherit from an earlier test of the same run: the store
 * the earlier application opened, the node settings it read, its coin list's update state, the
 * home screen's data model, the dialog queue,
 * ButterKnife's tap guard and ButtonUtils' last tap (Robolectric's
 * clock restarts each test, so that tap can drop a new one as a double tap).
 */
public final class FreshApp {

    /** The project's root, where the stand-ins find their data. */
    private static final Path ROOT = Paths.get("").toAbsolutePath();

    private FreshApp() {
    }

    public static void reset() throws Exception {
        // No id that a tap gives (-1 is the guard's own for taps without an id).
        set(ButtonUtils.class, null, "lastButtonId", Integer.MIN_VALUE);
        set(BaseDaoManager.class, WalletDaoManager.getInstance(), "daoSession", null);
        set(FunctionxNodeConfig.class, null, "instance", null);
        // Read again, as the new application's start does: it stores the networks chosen (coin_chain_select).
        FunctionxNodeConfig.getInstance();
        set(CoinResourcesViewModel.class, null, "instance", null);
        set(DialogTaskManager.class, null, "mDialogTaskManager", null);
        // The home screen's shared data model, built again when first asked for: the earlier one's
        // flow still counts the earlier test's screens as collectors, and the main-thread work
        // they waited for was dropped with that test's looper, so its updates would wait for good.
        Field model = WalletServiceViewModelFactory.class.getDeclaredField("viewModel$delegate");
        model.setAccessible(true);
        Object lazy = model.get(null);
        Function0<WalletServiceViewModel> build = () -> new WalletServiceViewModel(new WalletServiceRepository());
        set(lazy.getClass(), lazy, "initializer", build);
        set(lazy.getClass(), lazy, "_value", Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null));
        // A tap's re-enabling, posted to the earlier test's main looper, never ran.
        set(DebouncingOnClickListener.class, null, "enabled", true);
    }

    /** A tenth of a second on both clocks: the main looper's and the real one of other threads. */
    public static void idle() throws InterruptedException {
        Thread.sleep(100);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The launcher started, and run until it has fetched and stored the coin list that a new wallet reads. */
    public static void launchWithCoinList() throws InterruptedException {
        LaunchPageActivityTest.launch();
        for (int i = 0; i < 150 && CoinResourcesViewModel.getInstance().getUpdateState().getValue() != UpdateState.SUCCESS; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    /**
     * README's wallet (the test mnemonic) stored as the selected account with its password, once
     * the launcher has fetched the coin list, with the coins of these symbols on the chain and
     * their balances at address read from its node.
     */
    public static void storeReadmeWallet(String password, Coin coin, String address, String... symbols) throws Exception {
        launchWithCoinList();
        UserInfoModel userInfo = new UserInfoModel();
        userInfo.setPassV2(MD5Utils.MD5(password));
        userInfo.setPassWordState(true);
        userInfo.setEncryptV2(new StorageKeystoreHelper().encrypt(
                "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"));
        WalletAccount account = new WalletAccount();
        account.setUserInfoModel(userInfo);
        account.setIsSelect(true);
        WalletDaoManager.getInstance().insertWalletAccount(account);
        new CreateWalletViewModel().insertCoinsForSymbols(symbols, WalletManager.getInstance().getMnemonic(), coin);
        AddressBalanceManager.create().refreshBalances(coin, address);
    }

    /** The screen of that type opened with the intent, as the device opens it. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The screen of that type that activity starts next, if it starts one within tries tenths of a
     * second (the backend and the nodes answer on other threads); null if none.
     */
    public static <T extends Activity> T next(Activity activity, Class<T> type, int tries) throws InterruptedException {
        for (int i = 0; i < tries; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
                return open(type, intent);
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * The pay screens that screen starts: the fee confirmed, the transaction confirmed and the
     * password given; the sending screen that follows.
     */
    public static AllPayBlockActivity pay(Activity screen, String password) throws Exception {
        return pay(screen, password, BasePayTransactionActivity.class, R.id.btn_pay);
    }

    /** As pay, with the confirmation screen of that type and its confirming button (a cross-chain transfer's). */
    public static AllPayBlockActivity pay(Activity screen, String password, Class<? extends Activity> confirmation, int button) throws Exception {
        AllPayFeeActivity fee = next(screen, AllPayFeeActivity.class, 150);
        Assert.assertNotNull("no fee screen from " + screen.getClass().getSimpleName(), fee);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        fee.findViewById(R.id.btn_ok).performClick();
        return confirm(next(fee, confirmation, 150), button, password);
    }

    /** The transaction confirmed on its confirmation screen and the password given; the sending screen that follows. */
    public static AllPayBlockActivity confirm(Activity confirm, int button, String password) throws Exception {
        confirm.findViewById(button).performClick();
        PayPassActivity pass = next(confirm, PayPassActivity.class, 150);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LockScreenActivityTest.enter(LockScreenActivityTest.passwordInput(pass.getSupportFragmentManager()), password);
        AllPayBlockActivity block = next(pass, AllPayBlockActivity.class, 150);
        Assert.assertNotNull("not sent", block);
        return block;
    }

    /**
     * The two-step send's approval, when the screen asks for one once it has read the allowance:
     * approved through the pay screens, and run until the screen shows its send step.
     */
    public static void approveIfAsked(Activity screen, FunctionxChainSendVIew steps, String password) throws Exception {
        for (int i = 0; i < 150 && steps.getState() == FunctionxChainSendVIew.STATE.LEFT_LOADING; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        if (steps.getState() == FunctionxChainSendVIew.STATE.LEFT_CLICK) {
            screen.findViewById(R.id.layout_chain_left).performClick();
            pay(screen, password);
            // Until the approve is mined and the send step opens.
            for (int i = 0; i < 150 && steps.getState().ordinal() <= FunctionxChainSendVIew.STATE.LEFT_LOADING.ordinal(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
        }
    }

    /** The wallet backend stand-in, started before a test class and stopped after it. */
    public static ExternalResource backend() {
        return around(() -> {
            WalletBackendStub backend = new WalletBackendStub(ROOT);
            backend.start();
            return backend::stop;
        });
    }

    /** The Tron node stand-in, started before a test class and stopped after it. */
    public static ExternalResource tron() {
        return around(() -> {
            TronNodeStub node = new TronNodeStub(ROOT);
            node.start();
            return node::stop;
        });
    }

    /** The EVM chains' nodes (stubs/chain), started before a test class and stopped after it. */
    public static ExternalResource chain() {
        return around(() -> {
            ChainNodes nodes = new ChainNodes(ROOT);
            nodes.start();
            return nodes::stop;
        });
    }

    /** The Bitcoin node stand-in, started before a test class and stopped after it. */
    public static ExternalResource bitcoinNode() {
        return around(() -> {
            BitcoinNodeStub node = new BitcoinNodeStub(ROOT);
            node.start();
            return node::stop;
        });
    }

    /** The f(x) chains' node stand-in, started before a test class and stopped after it. */
    public static ExternalResource fxNode() {
        return around(() -> {
            FxNodeStub node = new FxNodeStub(ROOT);
            node.start();
            return node::stop;
        });
    }

    /** The BNB Beacon Chain node stand-in, started before a test class and stopped after it. */
    public static ExternalResource beaconNode() {
        return around(() -> {
            BeaconNodeStub node = new BeaconNodeStub(ROOT);
            node.start();
            return node::stop;
        });
    }

    /** Starts a stand-in; gives back what stops it. */
    private interface StandIn {
        Runnable start() throws Exception;
    }

    private static ExternalResource around(StandIn standIn) {
        return new ExternalResource() {
            private Runnable stop;

            @Override
            protected void before() throws Throwable {
                stop = standIn.start();
            }

            @Override
            protected void after() {
                stop.run();
            }
        };
    }

    /**
     * The manifest's content providers (Firebase's initialiser among them), created as a device
     * creates them when the app starts; Robolectric's host creates none. Firebase's apps of an
     * earlier test's application are dropped first.
     */
    public static void startProviders() throws Exception {
        FirebaseApp.clearInstancesForTest();
        Context context = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    public static void closeStore() {
        WalletDaoManager.getInstance().getDaoSession().getDatabase().close();
    }

    private static void set(Class<?> owner, Object target, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
