/*
 * Maps Remark objects to the four-column REMARK table for greenDAO's AbstractDao. bindValues turns
 * an entity into statement parameters 1 to 4, and readEntity turns cursor columns offset+0 to
 * offset+3 back into an entity. It also finds every Remark with a given accountId through one
 * cached query, of which each calling thread gets its own copy.
 */
package com.ralvovel.account.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvovel.account.database.Remark;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "REMARK".
*/
public class RemarkDao extends AbstractDao<Remark, Long> {

    public static final String TABLENAME = "REMARK";

    /**
     * Properties of entity Remark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is bound as parameter n+1 and read from offset+n, so Remark at 3 goes to
         * parameter 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountId = new Property(1, Long.class, "accountId", false, "ACCOUNT_ID");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
    }

    /**
     * Built on the first call to _queryWalletAccount_Remark and reused afterwards.
     */
    private Query<Remark> walletAccount_RemarkQuery;

    public RemarkDao(DaoConfig config) {
        super(config);
    }

    public RemarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All identifiers are quoted. That keeps two columns unambiguous: TEXT, which is also an
        // SQLite type name, and REMARK, which has the same name as the table. _id, as INTEGER
        // PRIMARY KEY, is the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"REMARK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT_ID\" INTEGER," + // 1: accountId
                "\"TEXT\" TEXT," + // 2: text
                "\"REMARK\" TEXT);"); // 3: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMARK\"";
        db.execSQL(sql);
    }

    /**
     * All four fields are nullable. After clearBindings, any null field stays NULL in the row, and
     * a null id lets SQLite pick the key. This overload and the SQLiteStatement one must stay the
     * same.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Remark entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(2, accountId);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Remark entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(2, accountId);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from offset+0, giving null for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Remark readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order: id, accountId, text, remark.
        Remark entity = new Remark( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
        return entity;
    }

    /**
     * Refills an existing Remark from the same positions, overwriting all four fields.
     */
    @Override
    public void readEntity(Cursor cursor, Remark entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /**
     * Stores the rowid returned by the insert as the entity's id.
     */
    @Override
    protected final Long updateKeyAfterInsert(Remark entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Remark entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null here, although getKey above accepts null.
     */
    @Override
    public boolean hasKey(Remark entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "remark" to-many relationship of WalletAccount. */
    public List<Remark> _queryWalletAccount_Remark(Long accountId) {
        // The lock ensures the shared query is built and stored only once.
        synchronized (this) {
            if (walletAccount_RemarkQuery == null) {
                QueryBuilder<Remark> queryBuilder = queryBuilder();
                // The eq value is overwritten by setParameter(0, accountId) on each call, so one
                // compiled query serves all account ids.
                queryBuilder.where(Properties.AccountId.eq(null));
                walletAccount_RemarkQuery = queryBuilder.build();
            }
        }
        // The per-thread copy keeps callers on different threads from overwriting each other's
        // parameter before list runs.
        Query<Remark> query = walletAccount_RemarkQuery.forCurrentThread();
        query.setParameter(0, accountId);
        return query.list();
    }

}
