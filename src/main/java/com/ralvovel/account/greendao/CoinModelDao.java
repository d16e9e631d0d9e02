/*
 * Maps CoinModel entities to rows of the COIN_MODEL SQLite table for greenDAO. Properties fixes
 * each field's ordinal and column name, and createTable lays out the columns in that same order.
 * The bindValues pair writes an entity into a statement at ordinal plus one, and the readEntity
 * pair reads a cursor row back at offset plus ordinal. After an insert, greenDAO passes the new
 * row id to updateKeyAfterInsert, and attachEntity hands the shared DaoSession to each entity it
 * registers. _queryWalletAccount_CoinList returns the coins of one WalletAccount by filtering on
 * ACCOUNT_ID; changing a column means changing the same position in all of these places together.
 */
package com.ralvovel.account.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvovel.account.database.CoinModel;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "COIN_MODEL".
*/
public class CoinModelDao extends AbstractDao<CoinModel, Long> {

    /**
     * Must match the table name written by hand into createTable and dropTable, which do not read
     * this constant.
     */
    public static final String TABLENAME = "COIN_MODEL";

    /**
     * Properties of entity CoinModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is also the column position: ordinal 0 is bound at statement index 1 and
         * read at cursor offset+0. Id is the only property flagged as primary key, and it maps to
         * the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SingleId = new Property(1, Long.class, "singleId", false, "SINGLE_ID");
        public final static Property CoinVaules = new Property(2, String.class, "coinVaules", false, "COIN_VAULES");
        public final static Property AccountId = new Property(3, Long.class, "accountId", false, "ACCOUNT_ID");
        public final static Property SymbolId = new Property(4, String.class, "symbolId", false, "SYMBOL_ID");
        public final static Property CurrencyId = new Property(5, String.class, "currencyId", false, "CURRENCY_ID");
        public final static Property Version = new Property(6, String.class, "version", false, "VERSION");
        public final static Property CoinType = new Property(7, String.class, "coinType", false, "COIN_TYPE");
        /**
         * ChainType, Decimals and Index are primitives, so their columns are declared NOT NULL and
         * the bind code writes them without a null check.
         */
        public final static Property ChainType = new Property(8, int.class, "chainType", false, "CHAIN_TYPE");
        public final static Property ChainId = new Property(9, String.class, "chainId", false, "CHAIN_ID");
        public final static Property Contract = new Property(10, String.class, "contract", false, "CONTRACT");
        public final static Property Title = new Property(11, String.class, "title", false, "TITLE");
        public final static Property Symbol = new Property(12, String.class, "symbol", false, "SYMBOL");
        public final static Property Decimals = new Property(13, int.class, "decimals", false, "DECIMALS");
        public final static Property OriginalSymbol = new Property(14, String.class, "originalSymbol", false, "ORIGINAL_SYMBOL");
        public final static Property Img = new Property(15, String.class, "img", false, "IMG");
        public final static Property Index = new Property(16, double.class, "index", false, "INDEX");
        public final static Property LegalPrice = new Property(17, String.class, "legalPrice", false, "LEGAL_PRICE");
    }

    /**
     * Kept only so attachEntity can pass it on to each entity; it stays null when the
     * single-argument constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call of _queryWalletAccount_CoinList and reused afterwards; it is created
     * under a lock on this DAO.
     */
    private Query<CoinModel> walletAccount_CoinListQuery;

    public CoinModelDao(DaoConfig config) {
        super(config);
    }

    public CoinModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched instead of making the CREATE
        // statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must equal the Property ordinals. "_id" AUTOINCREMENT lets SQLite assign
        // the id when none is bound. Every name is double-quoted, which also lets INDEX, an SQL
        // keyword, serve as a column name.
        db.execSQL("CREATE TABLE " + constraint + "\"COIN_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SINGLE_ID\" INTEGER," + // 1: singleId
                "\"COIN_VAULES\" TEXT," + // 2: coinVaules
                "\"ACCOUNT_ID\" INTEGER," + // 3: accountId
                "\"SYMBOL_ID\" TEXT," + // 4: symbolId
                "\"CURRENCY_ID\" TEXT," + // 5: currencyId
                "\"VERSION\" TEXT," + // 6: version
                "\"COIN_TYPE\" TEXT," + // 7: coinType
                "\"CHAIN_TYPE\" INTEGER NOT NULL ," + // 8: chainType
                "\"CHAIN_ID\" TEXT," + // 9: chainId
                "\"CONTRACT\" TEXT," + // 10: contract
                "\"TITLE\" TEXT," + // 11: title
                "\"SYMBOL\" TEXT," + // 12: symbol
                "\"DECIMALS\" INTEGER NOT NULL ," + // 13: decimals
                "\"ORIGINAL_SYMBOL\" TEXT," + // 14: originalSymbol
                "\"IMG\" TEXT," + // 15: img
                "\"INDEX\" REAL NOT NULL ," + // 16: index
                "\"LEGAL_PRICE\" TEXT);"); // 17: legalPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COIN_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CoinModel entity) {
        // greenDAO reuses compiled statements, so the previous values must be cleared; otherwise a
        // null field would keep the value bound for the last entity instead of going in as NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so the insert stores NULL and "_id" takes the next
        // autoincrement value; a set id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long singleId = entity.getSingleId();
        if (singleId != null) {
            stmt.bindLong(2, singleId);
        }

        String coinVaules = entity.getCoinVaules();
        if (coinVaules != null) {
            stmt.bindString(3, coinVaules);
        }

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(4, accountId);
        }

        String symbolId = entity.getSymbolId();
        if (symbolId != null) {
            stmt.bindString(5, symbolId);
        }

        String currencyId = entity.getCurrencyId();
        if (currencyId != null) {
            stmt.bindString(6, currencyId);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(7, version);
        }

        String coinType = entity.getCoinType();
        if (coinType != null) {
            stmt.bindString(8, coinType);
        }
        // A primitive int, so it is bound with no null check; parameter 9 is ordinal 8 plus one.
        stmt.bindLong(9, entity.getChainType());

        String chainId = entity.getChainId();
        if (chainId != null) {
            stmt.bindString(10, chainId);
        }

        String contract = entity.getContract();
        if (contract != null) {
            stmt.bindString(11, contract);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(12, title);
        }

        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(13, symbol);
        }
        stmt.bindLong(14, entity.getDecimals());

        String originalSymbol = entity.getOriginalSymbol();
        if (originalSymbol != null) {
            stmt.bindString(15, originalSymbol);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(16, img);
        }
        // Index is a double, so it goes through bindDouble into the REAL column; parameter 17 is
        // ordinal 16 plus one.
        stmt.bindDouble(17, entity.getIndex());

        String legalPrice = entity.getLegalPrice();
        if (legalPrice != null) {
            stmt.bindString(18, legalPrice);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but on a plain Android
     * SQLiteStatement. Both overloads must bind the same fields at the same indexes, or rows would
     * differ depending on which path wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CoinModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long singleId = entity.getSingleId();
        if (singleId != null) {
            stmt.bindLong(2, singleId);
        }

        String coinVaules = entity.getCoinVaules();
        if (coinVaules != null) {
            stmt.bindString(3, coinVaules);
        }

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(4, accountId);
        }

        String symbolId = entity.getSymbolId();
        if (symbolId != null) {
            stmt.bindString(5, symbolId);
        }

        String currencyId = entity.getCurrencyId();
        if (currencyId != null) {
            stmt.bindString(6, currencyId);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(7, version);
        }

        String coinType = entity.getCoinType();
        if (coinType != null) {
            stmt.bindString(8, coinType);
        }
        stmt.bindLong(9, entity.getChainType());

        String chainId = entity.getChainId();
        if (chainId != null) {
            stmt.bindString(10, chainId);
        }

        String contract = entity.getContract();
        if (contract != null) {
            stmt.bindString(11, contract);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(12, title);
        }

        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(13, symbol);
        }
        stmt.bindLong(14, entity.getDecimals());

        String originalSymbol = entity.getOriginalSymbol();
        if (originalSymbol != null) {
            stmt.bindString(15, originalSymbol);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(16, img);
        }
        stmt.bindDouble(17, entity.getIndex());

        String legalPrice = entity.getLegalPrice();
        if (legalPrice != null) {
            stmt.bindString(18, legalPrice);
        }
    }

    @Override
    protected final void attachEntity(CoinModel entity) {
        // The superclass registers the entity first; the session is then handed to the entity for
        // its relation lookups.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key from this entity's first column. The offset is non-zero when this
        // entity's columns follow another entity's in one joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CoinModel readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order. Offsets +8 and +13 are read as ints and +16 as a double
        // with no null check, matching the NOT NULL columns; every other column becomes null when
        // the cursor holds NULL.
        CoinModel entity = new CoinModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.getInt(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.getInt(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
            cursor.getDouble(offset + 16),
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CoinModel entity, int offset) {
        // Refills an existing object in place instead of creating a new one, using the same
        // offsets and null rules as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSingleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCoinVaules(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAccountId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSymbolId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCurrencyId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVersion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCoinType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChainType(cursor.getInt(offset + 8));
        entity.setChainId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContract(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTitle(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSymbol(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDecimals(cursor.getInt(offset + 13));
        entity.setOriginalSymbol(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImg(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIndex(cursor.getDouble(offset + 16));
        entity.setLegalPrice(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }

    @Override
    protected final Long updateKeyAfterInsert(CoinModel entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity. For example, a CoinModel
        // inserted with a null id reports id 5 afterwards if row 5 was created.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CoinModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CoinModel entity) {
        // greenDAO's save uses this check to update an entity that has an id and to insert one
        // that has none.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows in place and refresh loaded objects through the
        // three-argument readEntity.
        return true;
    }

    /** Internal query to resolve the "coinList" to-many relationship of WalletAccount. */
    public List<CoinModel> _queryWalletAccount_CoinList(Long accountId) {
        // The lock covers only the one-time build, so two threads cannot both build and assign the
        // query; running the query happens outside the lock.
        synchronized (this) {
            if (walletAccount_CoinListQuery == null) {
                QueryBuilder<CoinModel> queryBuilder = queryBuilder();
                // The null is only a placeholder for parameter 0, which setParameter replaces on
                // each call.
                queryBuilder.where(Properties.AccountId.eq(null));
                walletAccount_CoinListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own copy, so setting the parameter here
        // does not affect another thread that is running the same query.
        Query<CoinModel> query = walletAccount_CoinListQuery.forCurrentThread();
        query.setParameter(0, accountId);
        // Returns every COIN_MODEL row whose ACCOUNT_ID equals the given id, or an empty list when
        // none match.
        return query.list();
    }

}
