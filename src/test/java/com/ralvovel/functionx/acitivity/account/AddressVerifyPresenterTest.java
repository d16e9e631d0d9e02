/*
 * Runs AddressVerifyPresenter against the backend that the class rule starts once for all tests,
 * after the app's network setup is installed. The request is built from a freshly generated
 * mnemonic's Ethereum key. The presenter reports through two callbacks, one for the verify result
 * or error code and one for showing and hiding loading, and the test records both in atomics. It
 * polls the main looper until loading ends, checks that the nickname came back and that an
 * encryption secret is stored, then looks the nickname up through ApiRepository to confirm it
 * resolves to the same address.
 */
package com.ralvovel.functionx.acitivity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import callback.AddressVerifyCallback;
import callback.MnemonicImportCallback;

import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.AppNetworkConfigure;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.http.fx.ApiRepository;
import com.ralvovel.functionx.model.AddressVerifyModel;

import app.helper.KeyStoreManager;
import app.wallet.core.WalletKeyUtils;

import io.functionx.acc.AccKey;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The nickname step of creating a wallet: a new mnemonic's Ethereum key verified by the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AddressVerifyPresenterTest {
    @ClassRule
    public static final ExternalResource backend = FreshApp.backend();

    @Test
    public void newMnemonicGetsItsNickname() throws Exception {
        // Installed before any request is made.
        AppNetworkConfigure.install(RuntimeEnvironment.getApplication());
        // As CreatUserNameActivity.generateMnemonic builds the request.
        List<String> words = AccKey.generatorMnemonicCode();
        String key = WalletKeyUtils.getPrivateKeyFromMnemonic(words, Coin.ETHEREUM);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("addressPubKey", WalletKeyUtils.getPublicKey(key, false));
        params.put("address", WalletKeyUtils.getAddress3(key, Coin.ETHEREUM));
        params.put("nonce", SystemUtils.getNonce());
        params.put("timestamp", System.currentTimeMillis());

        // Atomics, because the callbacks and the polling loop may run on different threads.
        AtomicReference<AddressVerifyModel> verified = new AtomicReference<>();
        AtomicReference<Integer> error = new AtomicReference<>();
        AtomicBoolean loading = new AtomicBoolean();
        AddressVerifyPresenter presenter = new AddressVerifyPresenter(new AddressVerifyCallback<AddressVerifyModel>() {
            @Override
            public void onAddressVerified(AddressVerifyModel data) {
                verified.set(data);
            }

            @Override
            public void onError(int code) {
                error.set(code);
            }
        }, new MnemonicImportCallback() {
            @Override
            public void show() {
                loading.set(true);
            }

            @Override
            public void hide() {
                loading.set(false);
            }
        });
        // The private key goes along with the params. The nickname passed here is the one checked
        // in the result and searched for below.
        presenter.exchangeSecret(params, key, "alice_1");
        // Polls up to 500 rounds of 10 ms (about 5 s) while loading is on. If show hasn't been
        // called by the time the loop is reached, loading is still false and the loop ends at
        // once.
        for (int i = 0; i < 500 && loading.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // hide must have run; a timeout leaves loading true and fails here.
        assertFalse(loading.get());
        assertEquals(null, error.get());
        assertEquals("alice_1", verified.get().getNickName());
        assertNotNull(KeyStoreManager.getInstance().getEncryptionSecret());

        // The nickname now finds the address, as the send screen's search does.
        AtomicReference<RecentAddress> found = new AtomicReference<>();
        // The response's data field is the address found. It is polled like the loading flag; if
        // it never arrives, found stays null and the last assertion throws.
        ApiRepository.getInstance().queryRecentAddress("alice_1").subscribe(r -> found.set(r.data));
        for (int i = 0; i < 500 && found.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(params.get("address"), found.get().getAddress());
    }
}
