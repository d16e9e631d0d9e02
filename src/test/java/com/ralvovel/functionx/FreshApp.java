package com.ralvovel.functionx;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.BaseDaoManager;
import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.core.FunctionxNodeConfig;

import java.lang.reflect.Field;

/**
 * What a test's new application must not inherit from an earlier test of the same run: the store
 * the earlier application opened, the node settings it read, and ButtonUtils' last tap (Robolectric's
 * clock restarts each test, so that tap can drop a new one as a double tap).
 */
public final class FreshApp {

    private FreshApp() {
    }

    public static void reset() throws Exception {
        set(ButtonUtils.class, null, "lastButtonId", -1);
        set(BaseDaoManager.class, WalletDaoManager.getInstance(), "daoSession", null);
        set(FunctionxNodeConfig.class, null, "instance", null);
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
