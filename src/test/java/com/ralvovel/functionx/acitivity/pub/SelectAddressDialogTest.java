/*
 * Creates a wallet from a fixed mnemonic through CreateWalletViewModel, then shows the Ethereum
 * address picker. Its first page is compared with addresses derived independently with web3j.
 * Tapping row 0, already in the wallet, leaves the callback unset, while row 1 is handed back with
 * Ethereum's node chain type. A second test recreates the host activity and checks that the
 * restored picker lists the same first address. firstPage polls until 20 rows arrive.
 */
package com.ralvovel.functionx.acitivity.pub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.encryption.v2.PasswordKeystoreEncryption;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.SelectAddressAdapter2;
import com.ralvovel.functionx.enums.Result;
import com.ralvovel.functionx.model.TempLocalModel;
import com.ralvovel.functionx.viewmodel.CreateWalletViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.Keys;
import org.web3j.crypto.MnemonicUtils;

/** The address picker lists a page of the wallet's derived addresses; a stored one can't be picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SelectAddressDialogTest {
    /**
     * Both the stored wallet and ethereumAddress derive from this mnemonic, so the address
     * comparisons hold only while they share it.
     */
    private static final String MNEMONIC =
            "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";

    @Before
    public void createWallet() throws Exception {
        FreshApp.reset();
        TempLocalModel model = new TempLocalModel();
        model.setUserName("alice");
        // This pass secret is the same string used to encrypt the mnemonic on the next line.
        model.setPassSecret("salt-1");
        model.setMnemonic(PasswordKeystoreEncryption.getInstance().encryptString(MNEMONIC, "salt-1"));
        model.setPassword("sealed-password");
        // The JSON model is saved under "CreateLocalModel" before doCreateWallet runs, and that
        // call must return SUCCEEDED.
        PreferencesUtil.saveStringData(BaseApplication.getContext(), "CreateLocalModel", GsonUtils.toJson(model));
        assertEquals(Result.SUCCEEDED, new CreateWalletViewModel().doCreateWallet());
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    private static String ethereumAddress(int index) {
        // Derives along the path m/44'/60'/0'/0/index. Purpose, coin type and account are hardened
        // by OR-ing HARDENED_BIT; change and index are not. The seed uses an empty passphrase, so
        // index 1 gives the second receiving address.
        int hardened = Bip32ECKeyPair.HARDENED_BIT;
        Bip32ECKeyPair key = Bip32ECKeyPair.deriveKeyPair(Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(MNEMONIC, "")),
                new int[]{44 | hardened, 60 | hardened, hardened, 0, index});
        // Returns the mixed-case checksum form. Callers compare ignoring case, so any letter case
        // the picker uses still matches.
        return Keys.toChecksumAddress(Keys.getAddress(key.getPublicKey()));
    }

    /** The first page of the shown picker's addresses. */
    private static SelectAddressAdapter2 firstPage(DialogFragment dialog) throws InterruptedException {
        SwipeRecyclerView list = dialog.getView().findViewById(R.id.rv_address);
        // getOriginAdapter returns the adapter that was set on the list, which is the one that
        // holds the rows.
        SelectAddressAdapter2 adapter = (SelectAddressAdapter2) list.getOriginAdapter();
        // The page is derived on a worker thread and handed back through the main looper.
        for (int i = 0; i < 200 && adapter.getData().size() < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return adapter;
    }

    @Test
    public void listsDerivedAddressesAndPicksOnlyNewOnes() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda record the pick, because locals captured by a lambda
        // must be effectively final.
        AddressModel[] picked = new AddressModel[1];
        SelectAddressDialog dialog = SelectAddressDialog.newInstance(Coin.ETHEREUM, address -> picked[0] = address);
        dialog.show(activity.getSupportFragmentManager(), "selectAddress");
        shadowOf(Looper.getMainLooper()).idle();
        SelectAddressAdapter2 adapter = firstPage(dialog);
        // A page holds 20 rows. Row 0 is the wallet's own first address, so it is marked added.
        assertEquals(20, adapter.getData().size());
        assertTrue(ethereumAddress(0).equalsIgnoreCase(adapter.getData().get(0).getAddress()));
        assertTrue(adapter.getData().get(0).isAdded());
        assertFalse(adapter.getData().get(1).isAdded());

        // Calls the click listener directly with a null view. Row 0 is added, so the callback must
        // not fire.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        assertNull(picked[0]);
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);
        assertTrue(ethereumAddress(1).equalsIgnoreCase(picked[0].getAddress()));
        // The returned address must carry the chain type that the node config gives for Ethereum.
        assertEquals(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM), (int) picked[0].getChanType());
    }

    @Test
    public void theReceivePickerOutlivesARotation() throws Exception {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // As the main screen's receive opens it for the chain picked.
        SelectAddressDialog.newInstanceWithAllowAdded(Coin.ETHEREUM, true, address -> { })
                .show(screen.get().getSupportFragmentManager(), "addnew");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity. The dialog is therefore looked up again
        // by its tag instead of reusing the old reference.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("addnew");
        // The restored dialog must still know its coin and rebuild its first page after
        // recreation.
        assertTrue(ethereumAddress(0).equalsIgnoreCase(firstPage(dialog).getData().get(0).getAddress()));
    }
}
