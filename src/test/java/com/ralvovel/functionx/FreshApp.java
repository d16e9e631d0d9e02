package com.ralvovel.functionx;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.BaseDaoManager;
import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.functionx.viewmodel.CoinResourcesViewModel;

import backend.WalletBackendStub;
import chain.ChainNodes;

import java.lang.reflect.Field;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

/**
 * What a test's new application must not inherit from an earlier test of the same run: the store
 * the earlier application opened, the node settings it read, its coin list's update state, and ButtonUtils' last tap (Robolectric's
 * clock restarts each test, so that tap can drop a new one as a double tap).
 */
public final class FreshApp {

    private FreshApp() {
    }

    public static void reset() throws Exception {
        set(ButtonUtils.class, null, "lastButtonId", -1);
        set(BaseDaoManager.class, WalletDaoManager.getInstance(), "daoSession", null);
        set(FunctionxNodeConfig.class, null, "instance", null);
        // Read again, as the new application's start does: it stores the networks chosen (coin_chain_select).
        FunctionxNodeConfig.getInstance();
        set(CoinResourcesViewModel.class, null, "instance", null);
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

    /** The EVM chains' nodes (stubs/chain), started before a test class and stopped after it. */
    public static ExternalResource chain() {
        return new ExternalResource() {
            private ChainNodes nodes;

            @Override
            protected void before() throws Throwable {
                nodes = new ChainNodes(Paths.get("").toAbsolutePath());
                nodes.start();
            }

            @Override
            protected void after() {
                nodes.stop();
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
