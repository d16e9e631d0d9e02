package com.ralvovel.functionx;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.BaseDaoManager;
import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.core.FunctionxNodeConfig;

import backend.WalletBackendStub;
import fxnode.FxNodeStub;

import java.lang.reflect.Field;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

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

    /** The wallet backend stand-in, started before a test class and stopped after it. */
    public static ExternalResource backend() {
        return new ExternalResource() {
            private WalletBackendStub backend;

            @Override
            protected void before() throws Throwable {
                backend = new WalletBackendStub(Paths.get("").toAbsolutePath());
                backend.start();
            }

            @Override
            protected void after() {
                backend.stop();
            }
        };
    }

    /** The f(x) chains' node stand-in, started before a test class and stopped after it. */
    public static ExternalResource fxNode() {
        return new ExternalResource() {
            private FxNodeStub node;

            @Override
            protected void before() throws Throwable {
                node = new FxNodeStub(Paths.get("").toAbsolutePath());
                node.start();
            }

            @Override
            protected void after() {
                node.stop();
            }
        };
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
