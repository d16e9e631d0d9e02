/*
 * Ties the eleven entity DAOs to one greenDAO database. It creates or drops all their tables,
 * registers each DAO class so the base class can build its configuration, and opens sessions that
 * hold the DAO instances. Schema version 34 is written as a literal in the constant, the
 * constructor and both OpenHelper constructors, so a schema change must raise all of them
 * together. OpenHelper creates every table on a new database. DevOpenHelper handles an upgrade by
 * dropping every table and recreating it, which discards all stored data.
 */
package com.ralvovel.account.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 34;

    /**
     * A new entity's table must be added here, in dropAllTables and in the constructor's
     * registrations.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AddressModelDao.createTable(db, ifNotExists);
        CoinModelDao.createTable(db, ifNotExists);
        CoinNftCacheModelDao.createTable(db, ifNotExists);
        CoinNftModelDao.createTable(db, ifNotExists);
        LocalCoinModelDao.createTable(db, ifNotExists);
        NoticeModelDao.createTable(db, ifNotExists);
        RecentAddressDao.createTable(db, ifNotExists);
        RemarkDao.createTable(db, ifNotExists);
        ResourcesModelDao.createTable(db, ifNotExists);
        TransactionModelDao.createTable(db, ifNotExists);
        WalletAccountDao.createTable(db, ifNotExists);
    }

    /**
     * Opens or creates the named database through DevOpenHelper, so an older stored schema wipes
     * all tables. The returned session uses the Session identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        return new DaoMaster(new DevOpenHelper(context, name).getWritableDb()).newSession();
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        AddressModelDao.dropTable(db, ifExists);
        CoinModelDao.dropTable(db, ifExists);
        CoinNftCacheModelDao.dropTable(db, ifExists);
        CoinNftModelDao.dropTable(db, ifExists);
        LocalCoinModelDao.dropTable(db, ifExists);
        NoticeModelDao.dropTable(db, ifExists);
        RecentAddressDao.dropTable(db, ifExists);
        RemarkDao.dropTable(db, ifExists);
        ResourcesModelDao.dropTable(db, ifExists);
        TransactionModelDao.dropTable(db, ifExists);
        WalletAccountDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each DAO class must be registered here. Otherwise DaoSession's lookup in the config map
        // returns null and its constructor throws.
        super(db, 34);
        registerDaoClass(AddressModelDao.class);
        registerDaoClass(CoinModelDao.class);
        registerDaoClass(CoinNftCacheModelDao.class);
        registerDaoClass(CoinNftModelDao.class);
        registerDaoClass(LocalCoinModelDao.class);
        registerDaoClass(NoticeModelDao.class);
        registerDaoClass(RecentAddressDao.class);
        registerDaoClass(RemarkDao.class);
        registerDaoClass(ResourcesModelDao.class);
        registerDaoClass(TransactionModelDao.class);
        registerDaoClass(WalletAccountDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With the Session identity scope, loading the same key twice in one session returns the
        // same cached entity object.
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, 34);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 34);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 34");
            // false is passed because onCreate runs only when the database is first created, so no
            // table should exist yet.
            DaoMaster.createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Runs when the stored version is older than 34. Dropping with ifExists true tolerates
            // tables an older schema never had, and onCreate then rebuilds the current schema
            // empty.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }
}
