/*
 * Maps LocalCoinModel entities to rows of the LOCAL_COIN_MODEL table for greenDAO; it has no
 * relation queries and keeps no session of its own. Property ordinals fix one column order, shared
 * by createTable, both bindValues overloads (at ordinal plus one) and both readEntity methods (at
 * offset plus ordinal). Eight fields are primitive ints stored in NOT NULL columns; only the id
 * and the six String fields can be NULL. Inserted entities get their generated id through
 * updateKeyAfterInsert.
 */
package com.ralvovel.account.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvovel.account.database.LocalCoinModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_COIN_MODEL".
*/
public class LocalCoinModelDao extends AbstractDao<LocalCoinModel, Long> {

    /**
     * Must match the table name written by hand into createTable and dropTable, which do not read
     * this constant.
     */
    public static final String TABLENAME = "LOCAL_COIN_MODEL";

    /**
     * Properties of entity LocalCoinModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id, ordinal 0, is the only primary key and maps to "_id". Ordinal n is bound at index
         * n+1 and read at offset+n.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Img = new Property(1, String.class, "img", false, "IMG");
        public final static Property ChainType = new Property(2, int.class, "chainType", false, "CHAIN_TYPE");
        public final static Property Decimals = new Property(3, int.class, "decimals", false, "DECIMALS");
        public final static Property Symbol = new Property(4, String.class, "symbol", false, "SYMBOL");
        public final static Property OriginalSymbol = new Property(5, String.class, "originalSymbol", false, "ORIGINAL_SYMBOL");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Contract = new Property(7, String.class, "contract", false, "CONTRACT");
        public final static Property Title = new Property(8, String.class, "title", false, "TITLE");
        public final static Property CoinType = new Property(9, int.class, "coinType", false, "COIN_TYPE");
        public final static Property Sort = new Property(10, int.class, "sort", false, "SORT");
        /**
         * SymbolId, CurrencyId and Version are ints stored as INTEGER here, while CoinModelDao
         * keeps columns with the same names as TEXT, so values copied between the two tables
         * change type.
         */
        public final static Property SymbolId = new Property(11, int.class, "symbolId", false, "SYMBOL_ID");
        public final static Property CurrencyId = new Property(12, int.class, "currencyId", false, "CURRENCY_ID");
        public final static Property Version = new Property(13, int.class, "version", false, "VERSION");
        public final static Property ChainIcon = new Property(14, String.class, "chainIcon", false, "CHAIN_ICON");
    }


    public LocalCoinModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes only to AbstractDao; this DAO stores no reference to it.
     */
    public LocalCoinModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept and the statement does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must equal the Property ordinals. The eight int fields get INTEGER NOT NULL
        // columns, and "_id" AUTOINCREMENT fills in the id when it is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_COIN_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMG\" TEXT," + // 1: img
                "\"CHAIN_TYPE\" INTEGER NOT NULL ," + // 2: chainType
                "\"DECIMALS\" INTEGER NOT NULL ," + // 3: decimals
                "\"SYMBOL\" TEXT," + // 4: symbol
                "\"ORIGINAL_SYMBOL\" TEXT," + // 5: originalSymbol
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"CONTRACT\" TEXT," + // 7: contract
                "\"TITLE\" TEXT," + // 8: title
                "\"COIN_TYPE\" INTEGER NOT NULL ," + // 9: coinType
                "\"SORT\" INTEGER NOT NULL ," + // 10: sort
                "\"SYMBOL_ID\" INTEGER NOT NULL ," + // 11: symbolId
                "\"CURRENCY_ID\" INTEGER NOT NULL ," + // 12: currencyId
                "\"VERSION\" INTEGER NOT NULL ," + // 13: version
                "\"CHAIN_ICON\" TEXT);"); // 14: chainIcon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_COIN_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalCoinModel entity) {
        // Cached statements are reused, so old bindings are cleared first; otherwise a null String
        // field would carry over the last entity's value instead of becoming NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so the insert stores NULL and SQLite assigns the
        // next autoincrement id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(2, img);
        }
        // chainType and decimals are ordinals 2 and 3, bound at indexes 3 and 4 with no null
        // check.
        stmt.bindLong(3, entity.getChainType());
        stmt.bindLong(4, entity.getDecimals());

        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(5, symbol);
        }

        String originalSymbol = entity.getOriginalSymbol();
        if (originalSymbol != null) {
            stmt.bindString(6, originalSymbol);
        }
        stmt.bindLong(7, entity.getStatus());

        String contract = entity.getContract();
        if (contract != null) {
            stmt.bindString(8, contract);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
        // Ordinals 9 through 13 are ints bound at indexes 10 through 14 with no null check;
        // together with status they fill the remaining NOT NULL columns.
        stmt.bindLong(10, entity.getCoinType());
        stmt.bindLong(11, entity.getSort());
        stmt.bindLong(12, entity.getSymbolId());
        stmt.bindLong(13, entity.getCurrencyId());
        stmt.bindLong(14, entity.getVersion());

        String chainIcon = entity.getChainIcon();
        if (chainIcon != null) {
            stmt.bindString(15, chainIcon);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on a plain Android SQLiteStatement; both
     * must bind identical fields at identical indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalCoinModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(2, img);
        }
        stmt.bindLong(3, entity.getChainType());
        stmt.bindLong(4, entity.getDecimals());

        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(5, symbol);
        }

        String originalSymbol = entity.getOriginalSymbol();
        if (originalSymbol != null) {
            stmt.bindString(6, originalSymbol);
        }
        stmt.bindLong(7, entity.getStatus());

        String contract = entity.getContract();
        if (contract != null) {
            stmt.bindString(8, contract);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
        stmt.bindLong(10, entity.getCoinType());
        stmt.bindLong(11, entity.getSort());
        stmt.bindLong(12, entity.getSymbolId());
        stmt.bindLong(13, entity.getCurrencyId());
        stmt.bindLong(14, entity.getVersion());

        String chainIcon = entity.getChainIcon();
        if (chainIcon != null) {
            stmt.bindString(15, chainIcon);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the "_id" value from this entity's first column, at the given offset in a joined
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalCoinModel readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order. The eight ints are read with getInt and no null check,
        // matching their NOT NULL columns, while the id and String columns become null when the
        // cursor holds NULL.
        LocalCoinModel entity = new LocalCoinModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.getInt(offset + 2),
            cursor.getInt(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.getInt(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.getInt(offset + 9),
            cursor.getInt(offset + 10),
            cursor.getInt(offset + 11),
            cursor.getInt(offset + 12),
            cursor.getInt(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalCoinModel entity, int offset) {
        // Refills an existing object in place, using the same offsets and null rules as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChainType(cursor.getInt(offset + 2));
        entity.setDecimals(cursor.getInt(offset + 3));
        entity.setSymbol(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOriginalSymbol(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setContract(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCoinType(cursor.getInt(offset + 9));
        entity.setSort(cursor.getInt(offset + 10));
        entity.setSymbolId(cursor.getInt(offset + 11));
        entity.setCurrencyId(cursor.getInt(offset + 12));
        entity.setVersion(cursor.getInt(offset + 13));
        entity.setChainIcon(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }

    @Override
    protected final Long updateKeyAfterInsert(LocalCoinModel entity, long rowId) {
        // Stores the row id SQLite assigned into the entity, so an object inserted with a null id
        // carries its new key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalCoinModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalCoinModel entity) {
        // greenDAO's save uses this check to update an entity that has an id and to insert one
        // that has none.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows in-place updates and refreshing loaded objects through the
        // three-argument readEntity.
        return true;
    }

}
