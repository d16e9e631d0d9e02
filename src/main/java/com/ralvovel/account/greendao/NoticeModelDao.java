/*
 * Maps NoticeModel objects to rows of the NOTICE_MODEL SQLite table for greenDAO's AbstractDao,
 * which calls the overrides here when it inserts, loads, refreshes or updates an entity. On a
 * write, each getter's value goes into statement parameters 1 to 9 in bindValues. On a read,
 * cursor columns offset+0 to offset+8 go into the constructor or the setters in readEntity. The
 * nested PushModel and TransactionModel objects get no table of their own here: they are stored as
 * JSON text through GsonUtils and parsed again on every read. Property ordinals, the CREATE TABLE
 * column order, bind indices and cursor positions must all stay aligned.
 */
package com.ralvovel.account.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.model.PushModel;
import com.ralvovel.common.utils.GsonUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTICE_MODEL".
*/
public class NoticeModelDao extends AbstractDao<NoticeModel, Long> {

    public static final String TABLENAME = "NOTICE_MODEL";

    /**
     * Properties of entity NoticeModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A Property's first argument is its column position: bindValues uses ordinal+1 as the
         * parameter index and readEntity reads offset+ordinal, so Id at 0 is bound as 1 and
         * TransactionModel at 8 is bound as 9. The true flag on Id marks the primary key, and the
         * last argument is the column name used in SQL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgType = new Property(1, String.class, "msgType", false, "MSG_TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Body = new Property(3, String.class, "body", false, "BODY");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property DerivationPath = new Property(5, String.class, "derivationPath", false, "DERIVATION_PATH");
        /**
         * IsRead has a primitive boolean type, so its column is NOT NULL and holds 1 or 0.
         */
        public final static Property IsRead = new Property(6, boolean.class, "isRead", false, "IS_READ");
        /**
         * PushModel and TransactionModel are declared as String columns because their objects are
         * stored as JSON text.
         */
        public final static Property PushModel = new Property(7, String.class, "pushModel", false, "PUSH_MODEL");
        public final static Property TransactionModel = new Property(8, String.class, "transactionModel", false, "TRANSACTION_MODEL");
    }


    public NoticeModelDao(DaoConfig config) {
        super(config);
    }

    public NoticeModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which SQLite uses as the rowid, so the id an insert returns
        // is the row's key; AUTOINCREMENT stops SQLite from handing out ids of deleted rows again.
        // Names are quoted so SQLite reads them as identifiers.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_TYPE\" TEXT," + // 1: msgType
                "\"TITLE\" TEXT," + // 2: title
                "\"BODY\" TEXT," + // 3: body
                "\"ICON\" TEXT," + // 4: icon
                "\"DERIVATION_PATH\" TEXT," + // 5: derivationPath
                "\"IS_READ\" INTEGER NOT NULL ," + // 6: isRead
                "\"PUSH_MODEL\" TEXT," + // 7: pushModel
                "\"TRANSACTION_MODEL\" TEXT);"); // 8: transactionModel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICE_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Clearing the bindings first leaves every skipped parameter as NULL, so a value bound for an
     * earlier entity on the same statement cannot leak into a null field of this one. It also
     * means a null id lets SQLite assign the key. This overload and the SQLiteStatement one below
     * must stay identical, because AbstractDao uses whichever matches its statement type.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NoticeModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(2, msgType);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(4, body);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }

        String derivationPath = entity.getDerivationPath();
        if (derivationPath != null) {
            stmt.bindString(6, derivationPath);
        }
        // isRead is bound unconditionally, as 1 or 0, because its column is NOT NULL.
        stmt.bindLong(7, entity.getIsRead() ? 1L: 0L);

        // A non-null nested object is written as a JSON string; a null one leaves the column NULL,
        // which readEntity turns back into null.
        PushModel pushModel = entity.getPushModel();
        if (pushModel != null) {
            stmt.bindString(8, GsonUtils.toJson(pushModel));
        }

        TransactionModel transactionModel = entity.getTransactionModel();
        if (transactionModel != null) {
            stmt.bindString(9, GsonUtils.toJson(transactionModel));
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's native statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NoticeModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(2, msgType);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(4, body);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }

        String derivationPath = entity.getDerivationPath();
        if (derivationPath != null) {
            stmt.bindString(6, derivationPath);
        }
        stmt.bindLong(7, entity.getIsRead() ? 1L: 0L);

        PushModel pushModel = entity.getPushModel();
        if (pushModel != null) {
            stmt.bindString(8, GsonUtils.toJson(pushModel));
        }

        TransactionModel transactionModel = entity.getTransactionModel();
        if (transactionModel != null) {
            stmt.bindString(9, GsonUtils.toJson(transactionModel));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset+0; a NULL there gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset is where this entity's first column sits in the cursor row, so with offset 3 the id
     * is read from column 3 and isRead from column 9. The constructor arguments must follow column
     * order 0 to 8. isRead is read with getShort, and any non-zero value counts as true. Each load
     * builds new PushModel and TransactionModel objects from the stored JSON.
     */
    @Override
    public NoticeModel readEntity(Cursor cursor, int offset) {
        NoticeModel entity = new NoticeModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.getShort(offset + 6) != 0,
            cursor.isNull(offset + 7) ? null : GsonUtils.fromJson(cursor.getString(offset + 7), PushModel.class),
            cursor.isNull(offset + 8) ? null : GsonUtils.fromJson(cursor.getString(offset + 8), TransactionModel.class)
        );
        return entity;
    }

    /**
     * Fills an existing entity in place from the same column positions and overwrites every field,
     * id included, so it must follow the same layout as the constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, NoticeModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBody(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDerivationPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsRead(cursor.getShort(offset + 6) != 0);
        entity.setPushModel(cursor.isNull(offset + 7) ? null : GsonUtils.fromJson(cursor.getString(offset + 7), PushModel.class));
        entity.setTransactionModel(cursor.isNull(offset + 8) ? null : GsonUtils.fromJson(cursor.getString(offset + 8), TransactionModel.class));
     }

    /**
     * Called after an insert with SQLite's rowid, which equals _id here, so the entity object now
     * carries its new key.
     */
    @Override
    protected final Long updateKeyAfterInsert(NoticeModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(NoticeModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity, so the argument must not be null; it returns false
     * for an entity whose id is null.
     */
    @Override
    public boolean hasKey(NoticeModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
