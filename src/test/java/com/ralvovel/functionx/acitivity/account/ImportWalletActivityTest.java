/*
 * Walks the import flow screen by screen, with a backend rule shared by the class and a store
 * reset before each test and closed after. typeWords opens the import screen, fills the mnemonic
 * label view and confirms. next polls the main looper until a screen is started and returns its
 * intent, which open builds into the following activity. setPassword continues from the nickname
 * or welcome screen through the two password screens and the fingerprint offer to the main screen.
 * assertStored checks that a coin's chain type holds an expected address.
 */
package com.ralvovel.functionx.acitivity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.view.LabelLayoutView;

import org.bitcoinj.core.Bech32;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Importing a wallet from its words, against the backend stand-in: a bad checksum and an empty
 * nickname are refused; the standard test mnemonic reaches the main screen with its addresses stored;
 * a returning user's words bring back the addresses it had synced, its BNB Beacon Chain one among them.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportWalletActivityTest {
    /**
     * Twelve words whose derived addresses the import test compares against.
     */
    private static final List<String> WORDS = Arrays.asList(
            "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" "));
    @ClassRule
    public static final ExternalResource backend = FreshApp.backend();

    @Before
    public void openStore() throws Exception {
        FreshApp.reset();
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    /** Runs the main looper until activity starts another screen (the backend answers on other threads). */
    private static Intent next(Activity activity) throws InterruptedException {
        // Up to 150 rounds 100 ms apart, about 15 s, then fails with the screen's name. fail
        // throws, so the final return is never reached.
        for (int i = 0; i < 150; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(100);
        }
        fail("no screen started from " + activity.getClass().getSimpleName());
        return null;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the lifecycle through resume. Draining the looper afterwards lets work posted
        // during it run.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static ImportWalletActivity typeWords(List<String> words) {
        ImportWalletActivity activity = open(ImportWalletActivity.class, new Intent().putExtra("type", 4113));
        ((LabelLayoutView) activity.findViewById(R.id.label_view_mnemonics)).setLabels(new ArrayList<>(words));
        // Confirm is clicked only after the words are set, and the looper is drained so a refusal
        // toast or a started screen is visible to the caller.
        activity.findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void wordsFailingTheChecksumAreRefused() {
        // Twelve copies of one word fail the mnemonic checksum.
        ImportWalletActivity activity = typeWords(Collections.nCopies(12, "abandon"));
        assertEquals(activity.getString(R.string.import_action_failure), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void importedWordsReachTheMainScreenWithTheirAddresses() throws Exception {
        // The launcher fetches the coin list (Bitcoin's entry) that the import reads.
        FreshApp.launchWithCoinList();
        // A wallet the backend doesn't know goes to the nickname screen.
        Intent nickname = next(typeWords(WORDS));
        assertEquals(CreatUserNameActivity.class.getName(), nickname.getComponent().getClassName());

        // The started intent is built into the real screen, so the flow continues with the extras
        // the import put on it.
        CreatUserNameActivity naming = open(CreatUserNameActivity.class, nickname);
        naming.findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // An empty nickname is refused.
        assertNull(shadowOf(naming).getNextStartedActivity());
        ((EditText) naming.findViewById(R.id.ed_user_name)).setText("alice01");
        // Advances the looper by a second so delayed work after typing runs before confirm is
        // clicked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        naming.findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();

        // From here the naming screen must start the first password screen.
        setPassword(naming);

        assertEquals("alice01", User.getUserInfo().getUserName());
        assertStored(Coin.ETHEREUM, "0x9858EfFD232B4033E47d90003D41EC34EcaEda94");
        // The default Bitcoin kind is the SegWit-compatible BIP49 address.
        assertStored(Coin.BITCOIN, "37VucYSaXLCAsxYyAPfbSi9eh4iEcbShgf");
        // m/44'/118'/0'/0/0's key hash (cosmos19rl4...) under the f(x) prefix.
        assertStored(Coin.FX_COIN, Bech32.encode("fx", Bech32.decode("cosmos19rl4cm2hmr8afy4kldpxz3fka4jguq0auqdal4").data));
    }

    @Test
    public void aReturningUsersWordsRestoreTheAddressesItHadSynced() throws Exception {
        FreshApp.launchWithCoinList();
        // The backend stand-in knows this wallet's Ethereum address (users.json): its nickname and addresses come back.
        Intent known = next(typeWords(Arrays.asList(
                "legal winner thank year wave sausage worth useful legal winner thank yellow".split(" "))));
        // A known address routes to UserNameExistActivity instead of the nickname screen, which
        // shows the stored name with a leading @.
        UserNameExistActivity welcome = open(UserNameExistActivity.class, known);
        assertEquals("@beacon01", ((TextView) welcome.findViewById(R.id.tv_user_name)).getText().toString());
        welcome.findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();
        setPassword(welcome);

        // Both addresses come back under their own chain types without being entered.
        assertStored(Coin.BINANCE, "bnb1rvnchn2zlrzd5w8cerl8kpmqa969yk5ywzgc22");
        assertStored(Coin.BINANCE_SMART_CHAIN, "0x58A57ed9d8d624cBD12e2C467D34787555bB1b25");
    }

    @Test
    public void withoutBiometricHardwareThePasswordLeadsStraightToTheMainScreen() throws Exception {
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class)))
                .setCanAuthenticate(false);
        // With biometrics reported as unavailable, no fingerprint screen is expected after the
        // second password.
        FreshApp.launchWithCoinList();
        CreatUserNameActivity naming = open(CreatUserNameActivity.class, next(typeWords(WORDS)));
        ((EditText) naming.findViewById(R.id.ed_user_name)).setText("carol01");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        naming.findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();
        SettingsPasswordActivity first = open(SettingsPasswordActivity.class, next(naming));
        ((EditText) first.findViewById(R.id.ed_user_password)).setText("secret-123");
        first.findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();
        // Kept as a controller, unlike open, so the test can drive the rest of the lifecycle
        // itself.
        ActivityController<SettingsPasswordActivity> again = Robolectric.buildActivity(SettingsPasswordActivity.class, next(first)).setup();
        ((EditText) again.get().findViewById(R.id.ed_user_password)).setText("secret-123");
        again.get().findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();
        // As the system does, a screen that finishes is destroyed.
        if (again.get().isFinishing()) {
            again.pause().stop().destroy();
        }
        // next polls the finished screen for the intent it started.
        assertEquals(NewMainActivity.class.getName(), next(again.get()).getComponent().getClassName());
    }

    /** The password screens that from starts, fingerprint unlock skipped, and the main screen. */
    private static void setPassword(Activity from) throws InterruptedException {
        // The first screen takes the password and the second asks for it again, so both get the
        // same text.
        SettingsPasswordActivity first = open(SettingsPasswordActivity.class, next(from));
        ((EditText) first.findViewById(R.id.ed_user_password)).setText("secret-123");
        first.findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();
        SettingsPasswordActivity again = open(SettingsPasswordActivity.class, next(first));
        ((EditText) again.findViewById(R.id.ed_user_password)).setText("secret-123");
        again.findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();
        // The device has a screen lock, so fingerprint unlock is offered next: skipped.
        SettingsTouchIdActivity touchId = open(SettingsTouchIdActivity.class, next(again));
        touchId.findViewById(R.id.btn_skip).performClick();
        Intent main = next(touchId);
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
    }

    /**
     * Collects every address stored under the coin's node chain type and passes when any equals
     * expected ignoring case, so checksummed and lower-case forms match alike. On failure the
     * message lists what was stored.
     */
    private static void assertStored(Coin coin, String expected) {
        List<String> stored = new ArrayList<>();
        for (AddressModel address : WalletDaoManager.getInstance().getAddressModelForChainType(
                FunctionxNodeConfig.getInstance().getNodeChainType(coin))) {
            stored.add(address.getAddress());
        }
        assertTrue(expected + " not in " + stored, stored.stream().anyMatch(expected::equalsIgnoreCase));
    }
}
