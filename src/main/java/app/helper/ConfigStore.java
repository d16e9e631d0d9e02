/*
 * Keeps one app-wide config as JSON in shared preferences under "config_client_switch". getConfig
 * parses that entry on every call, and saveConfig overwrites the whole entry.
 */
package app.helper;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.model.ConfigModel;

public class ConfigStore {

    private static ConfigStore sconfigStore;

    /**
     * Creates the single instance lazily, and takes the class lock on every call, not only the
     * first.
     */
    public static ConfigStore getInstance() {
        synchronized (ConfigStore.class) {
            if (sconfigStore == null) {
                sconfigStore = new ConfigStore();
            }
        }
        return sconfigStore;
    }

    public ConfigModel getConfig() {
        String config = PreferencesUtil.getStringData(BaseApplication.getContext(), "config_client_switch");
        ConfigModel model = GsonUtils.fromJson(config, ConfigModel.class);
        // When parsing gives null, callers still get a model whose ClientSwitch and UserAccount
        // are non-null empty objects. Edits to any returned model stay in memory until saveConfig
        // is called with it.
        if (model == null) {
            model = new ConfigModel();
            ConfigModel.ClientSwitch switchSetting = new ConfigModel.ClientSwitch();
            ConfigModel.UserAccount userAccount = new ConfigModel.UserAccount();
            model.setClientSwitch(switchSetting);
            model.setUserAccount(userAccount);
        }
        return model;
    }

    public void saveConfig(ConfigModel model) {
        PreferencesUtil.saveStringData(BaseApplication.getContext(), "config_client_switch", GsonUtils.toJson(model));
    }

}
