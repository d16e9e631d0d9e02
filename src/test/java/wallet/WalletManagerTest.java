package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.constants.BitCoinType;
import com.ralvovel.common.constants.BitcoinUtil;
import com.ralvovel.common.constants.EtherscanUtils;
import com.ralvovel.common.encryption.v2.PasswordKeystoreEncryption;
import com.ralvovel.common.encryption.v2.StorageKeystoreHelper;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FreshApp;

import app.wallet.core.WalletKeyUtils;

import java.util.Collections;
import java.util.List;

import org.bitcoinj.core.Bech32;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The BIP39/BIP44 keys and addresses a mnemonic gives, and the stored wallet's mnemonic. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletManagerTest {
    // The BIP39 test mnemonic; the expected addresses are the published BIP44/49/84 vectors.
    private static final String MNEMONIC = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";

    private static String address(List<String> words, Coin coin) {
        return WalletKeyUtils.getAddress3(WalletKeyUtils.getPrivateKeyFromMnemonic(words, coin), coin);
    }

    @Test
    public void mnemonicDerivesTheStandardAddressOfEachChain() {
        List<String> words = WalletManager.getInstance().getMnemonicWords("  " + MNEMONIC + "\n");
        assertEquals(12, words.size());
        EtherscanUtils.changeEtherscanPath("44H/%sH/0H/0/%s");
        assertEquals("0x9858EfFD232B4033E47d90003D41EC34EcaEda94", address(words, Coin.ETHEREUM));
        assertEquals(address(words, Coin.ETHEREUM), address(words, Coin.POLYGON));

        BitcoinUtil.changeBitcoinCoinType(BitCoinType.P2PKH.getType());
        assertEquals("1LqBGSKuX5yYUonjxT5qGfpUsXKYYWeabA", address(words, Coin.BITCOIN));
        BitcoinUtil.changeBitcoinCoinType(BitCoinType.P2WPKH.getType());
        assertEquals("37VucYSaXLCAsxYyAPfbSi9eh4iEcbShgf", address(words, Coin.BITCOIN));
        BitcoinUtil.changeBitcoinCoinType(BitCoinType.P2SH.getType());
        assertEquals("bc1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu", address(words, Coin.BITCOIN));

        // m/44'/118'/0'/0/0 is cosmos19rl4cm2hmr8afy4kldpxz3fka4jguq0auqdal4; the f(x) chains
        // carry the same key hash under their own prefix.
        byte[] hash = Bech32.decode("cosmos19rl4cm2hmr8afy4kldpxz3fka4jguq0auqdal4").data;
        assertEquals(Bech32.encode("fx", hash), address(words, Coin.FX_COIN));
        assertEquals(Bech32.encode("px", hash), address(words, Coin.FX_RALVOVEL));

        assertEquals("TUEZSdKsoDHQMeZwihtdoBiN46zxhGWYdH", address(words, Coin.TRON));
    }

    @Test
    public void selectedWalletGivesBackItsSealedMnemonic() throws Exception {
        FreshApp.reset();
        assertEquals(Collections.singletonList(""), WalletManager.getInstance().getMnemonic());

        // The temporary record holds the mnemonic only sealed under its pass secret.
        String sealed = PasswordKeystoreEncryption.getInstance().encryptString(MNEMONIC, "pass-secret");
        assertThrows(IllegalArgumentException.class, () -> PasswordKeystoreEncryption.getInstance().decryptString(sealed, "other-secret"));
        String mnemonic = PasswordKeystoreEncryption.getInstance().decryptString(sealed, "pass-secret");

        UserInfoModel userInfo = new UserInfoModel();
        userInfo.setEncryptV2(new StorageKeystoreHelper().encrypt(mnemonic));
        WalletAccount account = new WalletAccount();
        account.setUserInfoModel(userInfo);
        account.setIsSelect(true);
        WalletDaoManager.getInstance().insertWalletAccount(account);
        assertEquals(WalletManager.getInstance().getMnemonicWords(MNEMONIC), WalletManager.getInstance().getMnemonic());
        FreshApp.closeStore();
    }
}
