/*
 * Maps WalletAccount objects to rows of the WALLET_ACCOUNT table and back for greenDAO. The table
 * has four columns in a fixed order: a boolean stored as an integer, a UserInfoModel stored as
 * JSON through GsonUtils, and a transaction list stored as text through
 * TransactionHistoryConverter. The bind methods use 1-based parameter indexes and the read methods
 * use 0-based cursor offsets, and both follow the ordinals in Properties. When an entity has no
 * id, that column is left NULL so SQLite assigns one, and updateKeyAfterInsert copies that row id
 * back into the entity.
 */
package com.ralvovel.account.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvovel.account.convter.TransactionHistoryConverter;
import com.ralvovel.account.database.TransactionHistoryModel;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.utils.GsonUtils;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WALLET_ACCOUNT".
*/
public class WalletAccountDao extends AbstractDao<WalletAccount, Long> {

    public static final String TABLENAME = "WALLET_ACCOUNT";

    /**
     * Properties of entity WalletAccount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal (0 to 3) is the column's cursor position relative to the offset and is one
         * less than its bind index; createTable, the bind methods and the read methods all rely on
         * this same order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsSelect = new Property(1, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property UserInfoModel = new Property(2, String.class, "userInfoModel", false, "USER_INFO_MODEL");
        public final static Property TransactionHistoryModelList = new Property(3, String.class, "transactionHistoryModelList", false, "TRANSACTION_HISTORY_MODEL_LIST");
    }

    /**
     * One converter instance serves both writing and reading, so the list text written by
     * bindValues is the same format that readEntity parses.
     */
    private final TransactionHistoryConverter transactionHistoryModelListConverter = new TransactionHistoryConverter();
    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then hands null to each entity.
     */
    private DaoSession daoSession;


    public WalletAccountDao(DaoConfig config) {
        super(config);
    }

    public WalletAccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WALLET_ACCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 1: isSelect
                "\"USER_INFO_MODEL\" TEXT," + // 2: userInfoModel
                "\"TRANSACTION_HISTORY_MODEL_LIST\" TEXT);"); // 3: transactionHistoryModelList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALLET_ACCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WalletAccount entity) {
        // The statement is reused between entities. Clearing first turns a null field into SQL
        // NULL; otherwise the previous entity's bound value would remain in that slot.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and the INTEGER PRIMARY KEY AUTOINCREMENT column
        // then receives a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // true is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(2, entity.getIsSelect() ? 1L: 0L);

        UserInfoModel userInfoModel = entity.getUserInfoModel();
        if (userInfoModel != null) {
            // A null model leaves the column NULL, and readEntity maps NULL back to null rather
            // than parsing JSON.
            stmt.bindString(3, GsonUtils.toJson(userInfoModel));
        }

        List<TransactionHistoryModel> transactionHistoryModelList = entity.getTransactionHistoryModelList();
        if (transactionHistoryModelList != null) {
            stmt.bindString(4, transactionHistoryModelListConverter.convertToDatabaseValue(transactionHistoryModelList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WalletAccount entity) {
        // Same binding as the DatabaseStatement overload above, for a raw SQLiteStatement; the
        // index order must stay identical in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsSelect() ? 1L: 0L);

        UserInfoModel userInfoModel = entity.getUserInfoModel();
        if (userInfoModel != null) {
            stmt.bindString(3, GsonUtils.toJson(userInfoModel));
        }

        List<TransactionHistoryModel> transactionHistoryModelList = entity.getTransactionHistoryModelList();
        if (transactionHistoryModelList != null) {
            stmt.bindString(4, transactionHistoryModelListConverter.convertToDatabaseValue(transactionHistoryModelList));
        }
    }

    @Override
    protected final void attachEntity(WalletAccount entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, it receives the session so it can reach other
        // DAOs through it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read when this table's columns start partway into a joined
        // cursor, for example at offset 4 the key is read from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WalletAccount readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset+0 through offset+3. Each NULL column becomes
        // null except IS_SELECT, which is NOT NULL and read as a short compared with 0.
        WalletAccount entity = new WalletAccount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.getShort(offset + 1) != 0,
            cursor.isNull(offset + 2) ? null : GsonUtils.fromJson(cursor.getString(offset + 2), UserInfoModel.class),
            cursor.isNull(offset + 3) ? null : transactionHistoryModelListConverter.convertToEntityProperty(cursor.getString(offset + 3))
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WalletAccount entity, int offset) {
        // Overwrites every field of an existing instance from the row, so an entity can be
        // refreshed in place without creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsSelect(cursor.getShort(offset + 1) != 0);
        entity.setUserInfoModel(cursor.isNull(offset + 2) ? null : GsonUtils.fromJson(cursor.getString(offset + 2), UserInfoModel.class));
        entity.setTransactionHistoryModelList(cursor.isNull(offset + 3) ? null : transactionHistoryModelListConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }

    @Override
    protected final Long updateKeyAfterInsert(WalletAccount entity, long rowId) {
        // Called after an insert to store SQLite's generated row id in the entity, so later
        // updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WalletAccount entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WalletAccount entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update calls for this entity type.
        return true;
    }

}
