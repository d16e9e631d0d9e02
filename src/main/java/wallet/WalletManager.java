package wallet;

import android.text.TextUtils;

import com.ralvovel.account.User;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.encryption.v2.StorageKeystoreHelper;

import java.util.Arrays;
import java.util.List;

/**
 * The selected wallet's BIP39 mnemonic, which CreateWalletViewModel stores sealed by
 * StorageKeystoreHelper (UserInfoModel.encryptV2). Keys and addresses are derived from these
 * words by WalletKeyUtils.
 */
public class WalletManager {
    private static final WalletManager instance = new WalletManager();

    public static WalletManager getInstance() {
        return instance;
    }

    /**
     * The words of a mnemonic, split on runs of whitespace; a blank mnemonic gives one empty word.
     */
    public List<String> getMnemonicWords(String mnemonic) {
        return Arrays.asList(mnemonic.trim().split("\\s+"));
    }

    /**
     * The selected wallet's words; one empty word when no wallet or no sealed mnemonic is stored.
     */
    public List<String> getMnemonic() {
        UserInfoModel userInfo = User.getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getEncryptV2())) {
            return getMnemonicWords("");
        }
        return getMnemonicWords(new StorageKeystoreHelper().decrypt(userInfo.getEncryptV2()));
    }

    public List<String> getMnemonicWords() {
        return getMnemonic();
    }

    public List<String> getMnemonicList() {
        return getMnemonic();
    }

    /**
     * The selected wallet's secret in its first storage form (UserInfoModel.encrypt), which the
     * sealed v2 form replaced; "" when there is none.
     */
    public String getSecretKey() {
        UserInfoModel userInfo = User.getUserInfo();
        return userInfo == null || userInfo.getEncrypt() == null ? "" : userInfo.getEncrypt();
    }
}
