/*
 * Writes by hand a "wallet_account" database one version below DaoMaster.SCHEMA_VERSION, holding
 * only a WALLET_ACCOUNT table with one selected row. It then opens the file through
 * MySQLiteOpenHelper so its upgrade path runs, and checks that the row kept its flag and that the
 * coin table now exists.
 */
package com.ralvovel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.greendao.DaoMaster;
import com.ralvovel.account.greendao.DaoSession;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An app update that raises the schema version keeps the stored wallet. */
@RunWith(RobolectricTestRunner.class)
public class MySQLiteOpenHelperTest {

    @Test
    public void upgradeKeepsStoredRowsAndAddsMissingTables() {
        Context context = RuntimeEnvironment.getApplication();
        // A database left by an older version: one table, without the USER_INFO_MODEL column.
        SQLiteDatabase old = context.openOrCreateDatabase("wallet_account", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE \"WALLET_ACCOUNT\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"IS_SELECT\" INTEGER NOT NULL)");
        old.execSQL("INSERT INTO \"WALLET_ACCOUNT\" (\"IS_SELECT\") VALUES (1)");
        // A version below the current one makes the helper upgrade the file rather than create it.
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        // The old handle is closed so the helper opens the file itself.
        old.close();

        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "wallet_account", null);
        // Getting the writable database is what runs the upgrade.
        DaoSession session = new DaoMaster(helper.getWritableDb()).newSession();

        List<WalletAccount> accounts = session.getWalletAccountDao().loadAll();
        assertEquals(1, accounts.size());
        assertTrue(accounts.get(0).getIsSelect());
        // This count succeeds only if the upgrade created the coin table, and it is 0 because the
        // old file had no coins.
        assertEquals(0, session.getCoinModelDao().count());
        helper.close();
    }
}
