/*
 * Saves a TempLocalModel as JSON under "CreateLocalModel" with a name, a salt, the mnemonic
 * encrypted with that salt, and a password, then runs doCreateWallet. It checks the stored user
 * name and that the mnemonic, sealed by StorageKeystoreHelper, decrypts back. It also checks that
 * an address stored for Ethereum equals the one derived along m/44'/60'/0'/0/0, and that the saved
 * model reads back as an empty string afterwards.
 */
package com.ralvovel.functionx.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.encryption.v2.PasswordKeystoreEncryption;
import com.ralvovel.common.encryption.v2.StorageKeystoreHelper;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.enums.Result;
import com.ralvovel.functionx.model.TempLocalModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.Keys;
import org.web3j.crypto.MnemonicUtils;

/** A new wallet from the create flow's saved model, stored through WalletDaoManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CreateWalletViewModelTest {
    private static final String MNEMONIC =
            "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";

    @Before
    public void startApp() throws Exception {
        // Each test starts from a reset app and store; closeStore releases the store afterwards.
        FreshApp.reset();
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    @Test
    public void createdWalletStoresSealedMnemonicAndDerivedEthereumAddress() {
        TempLocalModel model = new TempLocalModel();
        model.setUserName("alice");
        model.setPassSecret("salt-1");
        // Encrypted with the same value given as the pass secret.
        model.setMnemonic(PasswordKeystoreEncryption.getInstance().encryptString(MNEMONIC, "salt-1"));
        model.setPassword("sealed-password");
        PreferencesUtil.saveStringData(BaseApplication.getContext(), "CreateLocalModel", GsonUtils.toJson(model));

        // The view model reads the model from preferences, not from an argument.
        assertEquals(Result.SUCCEEDED, new CreateWalletViewModel().doCreateWallet());

        UserInfoModel stored = User.getUserInfo();
        assertEquals("alice", stored.getUserName());
        assertEquals(MNEMONIC, new StorageKeystoreHelper().decrypt(stored.getEncryptV2()));
        int hardened = Bip32ECKeyPair.HARDENED_BIT;
        Bip32ECKeyPair key = Bip32ECKeyPair.deriveKeyPair(Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(MNEMONIC, "")),
                new int[]{44 | hardened, 60 | hardened, hardened, 0, 0});
        // The expected address is in checksum case, so the stored addresses are compared below
        // with equalsIgnoreCase.
        String expected = Keys.toChecksumAddress(Keys.getAddress(key.getPublicKey()));
        boolean found = false;
        for (AddressModel address : WalletDaoManager.getInstance().getAddressModelForChainType(
                FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM))) {
            // The loop ORs in each match and keeps scanning, so any one match among the chain's
            // stored addresses is enough.
            found |= expected.equalsIgnoreCase(address.getAddress());
        }
        assertTrue("no stored address " + expected, found);
        // After creation, the key reads back as an empty string.
        assertEquals("", PreferencesUtil.getStringData(BaseApplication.getContext(), "CreateLocalModel"));
    }
}
