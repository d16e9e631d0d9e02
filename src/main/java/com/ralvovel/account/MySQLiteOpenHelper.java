/*
 * Opens the greenDAO database and, when the schema version rises, rebuilds the tables through
 * MigrationHelper. onUpgrade passes the helper a listener and the DAO classes whose tables it
 * should migrate. The helper calls the listener to drop and recreate every table from the
 * generated DaoMaster schema.
 */
package com.ralvovel.account;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.ralvovel.account.greendao.AddressModelDao;
import com.ralvovel.account.greendao.CoinModelDao;
import com.ralvovel.account.greendao.DaoMaster;
import com.ralvovel.account.greendao.NoticeModelDao;
import com.ralvovel.account.greendao.RecentAddressDao;
import com.ralvovel.account.greendao.RemarkDao;
import com.ralvovel.account.greendao.ResourcesModelDao;
import com.ralvovel.account.greendao.TransactionModelDao;
import com.ralvovel.account.greendao.WalletAccountDao;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    private Context context;
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        this.context = context;
    }

    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
        Log.e("TAG", "onCreateAllTables: onUpgrade");
        // Both callbacks act on all tables known to DaoMaster, not only the listed DAOs. The
        // helper chooses the ifExists and ifNotExists flags, so repeated drops or creates do not
        // fail on tables that are already gone or already present.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
                Log.e("TAG", "onCreateAllTables: onCreateAllTables");

            }

            @Override
            public void onDropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
                // Runs before onCreateAllTables in the helper's sequence, so the recreated tables
                // match the current entity definitions.
                DaoMaster.dropAllTables(db, ifExists);
                Log.e("TAG", "onCreateAllTables: onDropAllTables");
            }
        }, WalletAccountDao.class, AddressModelDao.class, CoinModelDao.class, ResourcesModelDao.class, RecentAddressDao.class, RemarkDao.class, TransactionModelDao.class, WalletAccountDao.class, TransactionModelDao.class, NoticeModelDao.class);
    }
}
