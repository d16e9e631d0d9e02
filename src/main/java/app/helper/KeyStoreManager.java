/*
 * Persists the two fields of a GeneratePriModel as string entries in the "key_exchange"
 * preferences file and reads each back on its own. The single eager instance holds no state of its
 * own: every call resolves the context through BaseApplication and goes straight to
 * PreferencesUtil, so values survive restarts until clear removes them.
 */
package app.helper;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.model.GeneratePriModel;

/**
 * Keeps the result of the last key exchange: the shared secret and its number.
 */
public class KeyStoreManager {
    private static final String PREFS = "key_exchange";
    private static final KeyStoreManager instance = new KeyStoreManager();

    public static KeyStoreManager getInstance() {
        return instance;
    }

    /**
     * Both entries are overwritten under the same keys that clear removes and the getters read.
     */
    public void save(GeneratePriModel model) {
        PreferencesUtil.saveStringData(BaseApplication.getContext(), PREFS, "secret", model.getSecret());
        PreferencesUtil.saveStringData(BaseApplication.getContext(), PREFS, "encNum", model.getEncNum());
    }

    public void clear() {
        PreferencesUtil.removeKey(BaseApplication.getContext(), PREFS, "secret");
        PreferencesUtil.removeKey(BaseApplication.getContext(), PREFS, "encNum");
    }

    public String getEncryptionSecret() {
        return PreferencesUtil.getStringData(BaseApplication.getContext(), PREFS, "secret");
    }

    public String getEncNum() {
        return PreferencesUtil.getStringData(BaseApplication.getContext(), PREFS, "encNum");
    }
}
