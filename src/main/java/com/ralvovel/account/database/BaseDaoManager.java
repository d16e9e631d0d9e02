package com.ralvovel.account.database;

import com.ralvovel.account.MySQLiteOpenHelper;
import com.ralvovel.account.greendao.DaoMaster;
import com.ralvovel.account.greendao.DaoSession;
import com.ralvovel.common.base.BaseApplication;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Opens the database named by getDbName through MySQLiteOpenHelper on first use and keeps one
 * DaoSession over it.
 */
public abstract class BaseDaoManager {
    private DaoSession daoSession;

    protected abstract String getDbName();

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(BaseApplication.getContext(), getDbName(), null);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    /** Logs every query's SQL and values. */
    protected void setDebug() {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }
}
