/*
 * Maps RecentAddress objects to rows of the RECENT_ADDRESS table for greenDAO's AbstractDao, which
 * calls these overrides to bind an entity into an insert or update statement and to build or
 * refill an entity from a cursor row. Columns 0 to 8 line up with bind parameters 1 to 9 and
 * cursor positions offset+0 to offset+8. It also looks up all rows that share a coinAccountId.
 * That query is built on first use, cached in a field, and given to each call as a copy for the
 * calling thread.
 */
package com.ralvovel.account.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvovel.account.database.RecentAddress;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "RECENT_ADDRESS".
*/
public class RecentAddressDao extends AbstractDao<RecentAddress, Long> {

    public static final String TABLENAME = "RECENT_ADDRESS";

    /**
     * Properties of entity RecentAddress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals fix column positions: LastUseTime at 5 is bound as parameter 6 and read from
         * offset+5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountId = new Property(1, Long.class, "accountId", false, "ACCOUNT_ID");
        public final static Property CoinAccountId = new Property(2, Long.class, "coinAccountId", false, "COIN_ACCOUNT_ID");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        /**
         * LastUseTime, UseIndex, ChainType and ToChainType have primitive types, so their columns
         * are NOT NULL and are written and read without null checks.
         */
        public final static Property LastUseTime = new Property(5, long.class, "lastUseTime", false, "LAST_USE_TIME");
        public final static Property UseIndex = new Property(6, long.class, "useIndex", false, "USE_INDEX");
        public final static Property ChainType = new Property(7, int.class, "chainType", false, "CHAIN_TYPE");
        public final static Property ToChainType = new Property(8, int.class, "toChainType", false, "TO_CHAIN_TYPE");
    }

    /**
     * Built on the first call to _queryCoinModel_Recents and reused afterwards; the check that
     * creates it runs under this object's lock.
     */
    private Query<RecentAddress> coinModel_RecentsQuery;

    public RecentAddressDao(DaoConfig config) {
        super(config);
    }

    public RecentAddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets the call succeed when the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid, which is the value updateKeyAfterInsert
        // receives. ACCOUNT_ID and COIN_ACCOUNT_ID are plain nullable INTEGER columns with no
        // foreign-key clause, so SQLite does not enforce any link to another table.
        db.execSQL("CREATE TABLE " + constraint + "\"RECENT_ADDRESS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT_ID\" INTEGER," + // 1: accountId
                "\"COIN_ACCOUNT_ID\" INTEGER," + // 2: coinAccountId
                "\"ADDRESS\" TEXT," + // 3: address
                "\"NAME\" TEXT," + // 4: name
                "\"LAST_USE_TIME\" INTEGER NOT NULL ," + // 5: lastUseTime
                "\"USE_INDEX\" INTEGER NOT NULL ," + // 6: useIndex
                "\"CHAIN_TYPE\" INTEGER NOT NULL ," + // 7: chainType
                "\"TO_CHAIN_TYPE\" INTEGER NOT NULL );"); // 8: toChainType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENT_ADDRESS\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings resets all nine parameters to NULL. Fields skipped because they are null are
     * therefore stored as NULL, and a null id lets SQLite assign one. This overload must match the
     * SQLiteStatement one below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RecentAddress entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(2, accountId);
        }

        Long coinAccountId = entity.getCoinAccountId();
        if (coinAccountId != null) {
            stmt.bindLong(3, coinAccountId);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        // The four primitive fields are bound every time, into parameters 6 to 9, which are
        // columns 5 to 8.
        stmt.bindLong(6, entity.getLastUseTime());
        stmt.bindLong(7, entity.getUseIndex());
        stmt.bindLong(8, entity.getChainType());
        stmt.bindLong(9, entity.getToChainType());
    }

    /**
     * Copy of the bindings above for Android's native statement; the two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RecentAddress entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(2, accountId);
        }

        Long coinAccountId = entity.getCoinAccountId();
        if (coinAccountId != null) {
            stmt.bindLong(3, coinAccountId);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getLastUseTime());
        stmt.bindLong(7, entity.getUseIndex());
        stmt.bindLong(8, entity.getChainType());
        stmt.bindLong(9, entity.getToChainType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column at offset+0 is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RecentAddress readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; with offset 0, address comes from column 3 and
        // toChainType from column 8. The primitive columns are read without isNull checks because
        // the schema forbids NULL in them.
        RecentAddress entity = new RecentAddress( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.getLong(offset + 5),
            cursor.getLong(offset + 6),
            cursor.getInt(offset + 7),
            cursor.getInt(offset + 8)
        );
        return entity;
    }

    /**
     * Refreshes an existing object from a row, using the same positions as the constructor form
     * and overwriting every field.
     */
    @Override
    public void readEntity(Cursor cursor, RecentAddress entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCoinAccountId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastUseTime(cursor.getLong(offset + 5));
        entity.setUseIndex(cursor.getLong(offset + 6));
        entity.setChainType(cursor.getInt(offset + 7));
        entity.setToChainType(cursor.getInt(offset + 8));
     }

    /**
     * Writes the rowid from the insert back into the entity, so the object then has the key of its
     * row.
     */
    @Override
    protected final Long updateKeyAfterInsert(RecentAddress entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key rather than an exception.
     */
    @Override
    public Long getKey(RecentAddress entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null here; the method returns false when its id is null.
     */
    @Override
    public boolean hasKey(RecentAddress entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "recents" to-many relationship of CoinModel. */
    public List<RecentAddress> _queryCoinModel_Recents(Long coinAccountId) {
        // The synchronized block ensures that only one thread builds and stores the shared query,
        // even when several call at once.
        synchronized (this) {
            if (coinModel_RecentsQuery == null) {
                QueryBuilder<RecentAddress> queryBuilder = queryBuilder();
                // The value given to eq here is replaced on every call by setParameter(0, ...), so
                // one built query serves any coinAccountId.
                queryBuilder.where(Properties.CoinAccountId.eq(null));
                coinModel_RecentsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance owned by the calling thread, so setting its
        // parameter does not disturb a call running on another thread.
        Query<RecentAddress> query = coinModel_RecentsQuery.forCurrentThread();
        query.setParameter(0, coinAccountId);
        // Each call runs the query again and returns the matching rows; no ordering is set, so the
        // order is whatever SQLite yields.
        return query.list();
    }

}
