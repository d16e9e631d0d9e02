/*
 * Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn:GreenDaoUpgradeHelper,
 * served only outside Maven Central). Written from its one caller, MySQLiteOpenHelper.onUpgrade:
 * keeps each listed table's rows across a schema change by copying them aside, letting the
 * listener drop and recreate every table, and copying back the columns both versions have.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Set<Class<? extends AbstractDao<?, ?>>> classes = new LinkedHashSet<>(Arrays.asList(daoClasses));
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : classes) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (!columns(db, table).isEmpty()) {
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                db.execSQL("CREATE TEMPORARY TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
                saved.add(table);
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (Class<? extends AbstractDao<?, ?>> daoClass : classes) {
            DaoConfig config = new DaoConfig(db, daoClass);
            if (!saved.remove(config.tablename)) {
                continue;
            }
            String temp = "\"" + config.tablename + "_TEMP\"";
            List<String> old = columns(db, config.tablename + "_TEMP");
            StringBuilder common = new StringBuilder();
            for (String column : config.allColumns) {
                if (old.contains(column)) {
                    common.append(common.length() == 0 ? "" : ",").append('"').append(column).append('"');
                }
            }
            if (common.length() > 0) {
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + common + ") SELECT " + common + " FROM " + temp);
            }
            db.execSQL("DROP TABLE " + temp);
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        }
        return names;
    }

    private MigrationHelper() {
    }
}
