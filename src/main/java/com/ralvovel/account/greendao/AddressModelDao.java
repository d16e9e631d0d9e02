/*
 * Persists AddressModel entities in the ADDRESS_MODEL SQLite table through greenDAO's AbstractDao,
 * keyed by a nullable Long id. createTable defines 13 columns whose order matches the Properties
 * ordinals. Both bindValues overloads write an entity into a statement at ordinal plus one, and
 * both readEntity methods read cursor columns from an offset in the same order. The accountTron
 * field is stored as text through AccountTronConverter in both directions. After an insert, the
 * row id becomes the entity id, and a cached per-thread query lists the rows of one coin account
 * id.
 */
package com.ralvovel.account.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvovel.account.convter.AccountTronConverter;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.model.AccountTronModel;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "ADDRESS_MODEL".
*/
public class AddressModelDao extends AbstractDao<AddressModel, Long> {

    /**
     * The same name appears literally in the CREATE and DROP statements below, so a rename has to
     * change all three.
     */
    public static final String TABLENAME = "ADDRESS_MODEL";

    /**
     * Properties of entity AddressModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 12 are the cursor column offsets in readEntity and, plus one, the bind
         * indexes in bindValues; id maps to the _id column and is the only primary-key property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountId = new Property(1, Long.class, "accountId", false, "ACCOUNT_ID");
        public final static Property CoinAccountId = new Property(2, Long.class, "coinAccountId", false, "COIN_ACCOUNT_ID");
        public final static Property CoinSingleId = new Property(3, Long.class, "coinSingleId", false, "COIN_SINGLE_ID");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property ChanType = new Property(5, Integer.class, "chanType", false, "CHAN_TYPE");
        public final static Property DerivationPath = new Property(6, String.class, "derivationPath", false, "DERIVATION_PATH");
        public final static Property DigitalBalance = new Property(7, String.class, "digitalBalance", false, "DIGITAL_BALANCE");
        /**
         * Index, LastUseTime, UseIndex and IsSubscribe use primitive types, which is why their
         * columns are NOT NULL and are bound and read without null checks.
         */
        public final static Property Index = new Property(8, int.class, "index", false, "INDEX");
        public final static Property LastUseTime = new Property(9, long.class, "lastUseTime", false, "LAST_USE_TIME");
        public final static Property UseIndex = new Property(10, long.class, "useIndex", false, "USE_INDEX");
        /**
         * The boolean is stored as INTEGER 1 or 0.
         */
        public final static Property IsSubscribe = new Property(11, boolean.class, "isSubscribe", false, "IS_SUBSCRIBE");
        /**
         * Holds an AccountTronModel serialized to text by the converter, not a plain string field.
         */
        public final static Property AccountTron = new Property(12, String.class, "accountTron", false, "ACCOUNT_TRON");
    }

    /**
     * One converter instance is shared by both bindValues overloads and both readEntity methods.
     */
    private final AccountTronConverter accountTronConverter = new AccountTronConverter();
    /**
     * Built lazily on the first call to _queryCoinModel_AccountAddress and reused afterwards.
     */
    private Query<AddressModel> coinModel_AccountAddressQuery;

    public AddressModelDao(DaoConfig config) {
        super(config);
    }

    public AddressModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does not fail
        // when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are double-quoted so INDEX, an SQL keyword, can be used as a column; the
        // column order must stay in step with the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"ADDRESS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT_ID\" INTEGER," + // 1: accountId
                "\"COIN_ACCOUNT_ID\" INTEGER," + // 2: coinAccountId
                "\"COIN_SINGLE_ID\" INTEGER," + // 3: coinSingleId
                "\"ADDRESS\" TEXT," + // 4: address
                "\"CHAN_TYPE\" INTEGER," + // 5: chanType
                "\"DERIVATION_PATH\" TEXT," + // 6: derivationPath
                "\"DIGITAL_BALANCE\" TEXT," + // 7: digitalBalance
                "\"INDEX\" INTEGER NOT NULL ," + // 8: index
                "\"LAST_USE_TIME\" INTEGER NOT NULL ," + // 9: lastUseTime
                "\"USE_INDEX\" INTEGER NOT NULL ," + // 10: useIndex
                "\"IS_SUBSCRIBE\" INTEGER NOT NULL ," + // 11: isSubscribe
                "\"ACCOUNT_TRON\" TEXT);"); // 12: accountTron
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement becomes DROP TABLE IF EXISTS and succeeds when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDRESS_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Binds entity fields to an Android SQLiteStatement; each index is the Properties ordinal plus
     * one, e.g. address (ordinal 4) goes to index 5.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AddressModel entity) {
        // Clearing first resets every index to NULL, so a skipped null field cannot keep a value
        // bound for an earlier entity when the statement is reused.
        stmt.clearBindings();

        // A null id leaves index 1 as NULL, so SQLite assigns a new key on insert.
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
 
        Long coinSingleId = entity.getCoinSingleId();
        if (coinSingleId != null) {
            stmt.bindLong(4, coinSingleId);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        Integer chanType = entity.getChanType();
        if (chanType != null) {
            stmt.bindLong(6, chanType);
        }
 
        String derivationPath = entity.getDerivationPath();
        if (derivationPath != null) {
            stmt.bindString(7, derivationPath);
        }
 
        String digitalBalance = entity.getDigitalBalance();
        if (digitalBalance != null) {
            stmt.bindString(8, digitalBalance);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(9, entity.getIndex());
        stmt.bindLong(10, entity.getLastUseTime());
        stmt.bindLong(11, entity.getUseIndex());
        // True becomes 1 and false becomes 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(12, entity.getIsSubscribe() ? 1L: 0L);
 
        // The model is converted to a string by AccountTronConverter; a null model leaves the
        // column NULL.
        AccountTronModel accountTron = entity.getAccountTron();
        if (accountTron != null) {
            stmt.bindString(13, accountTronConverter.convertToDatabaseValue(accountTron));
        }
    }

    /**
     * Performs the same binding as the SQLiteStatement overload through greenDAO's
     * DatabaseStatement; both must be edited together to keep the indexes consistent.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AddressModel entity) {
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
 
        Long coinSingleId = entity.getCoinSingleId();
        if (coinSingleId != null) {
            stmt.bindLong(4, coinSingleId);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        Integer chanType = entity.getChanType();
        if (chanType != null) {
            stmt.bindLong(6, chanType);
        }
 
        String derivationPath = entity.getDerivationPath();
        if (derivationPath != null) {
            stmt.bindString(7, derivationPath);
        }
 
        String digitalBalance = entity.getDigitalBalance();
        if (digitalBalance != null) {
            stmt.bindString(8, digitalBalance);
        }
        stmt.bindLong(9, entity.getIndex());
        stmt.bindLong(10, entity.getLastUseTime());
        stmt.bindLong(11, entity.getUseIndex());
        stmt.bindLong(12, entity.getIsSubscribe() ? 1L: 0L);
 
        AccountTronModel accountTron = entity.getAccountTron();
        if (accountTron != null) {
            stmt.bindString(13, accountTronConverter.convertToDatabaseValue(accountTron));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset plus 0; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AddressModel readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so SQL NULL becomes Java null rather than a
        // default such as 0, while primitive columns are read directly; with offset 0 the id comes
        // from column 0 and accountTron from column 12.
        AddressModel entity = new AddressModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // accountId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // coinAccountId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // coinSingleId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // chanType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // derivationPath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // digitalBalance
            cursor.getInt(offset + 8), // index
            cursor.getLong(offset + 9), // lastUseTime
            cursor.getLong(offset + 10), // useIndex
            cursor.getShort(offset + 11) != 0, // isSubscribe
            cursor.isNull(offset + 12) ? null : accountTronConverter.convertToEntityProperty(cursor.getString(offset + 12)) // accountTron
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place using the same column order as the constructor-based
     * readEntity, so the two methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, AddressModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCoinAccountId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCoinSingleId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChanType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDerivationPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDigitalBalance(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIndex(cursor.getInt(offset + 8));
        entity.setLastUseTime(cursor.getLong(offset + 9));
        entity.setUseIndex(cursor.getLong(offset + 10));
        // The value is read as a short and compared with zero to restore the boolean written as 1
        // or 0.
        entity.setIsSubscribe(cursor.getShort(offset + 11) != 0);
        // A NULL column gives a null accountTron; otherwise the text is parsed back by the
        // converter.
        entity.setAccountTron(cursor.isNull(offset + 12) ? null : accountTronConverter.convertToEntityProperty(cursor.getString(offset + 12)));
     }
    
    /**
     * Because _id is an INTEGER PRIMARY KEY, SQLite's row id is the _id itself, so it is copied
     * into the entity and returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(AddressModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(AddressModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already has an id; unlike getKey it expects a non-null entity.
     */
    @Override
    public boolean hasKey(AddressModel entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true marks this entity type as updateable in greenDAO.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query returning the addresses that belong to the given coin account. */
    public List<AddressModel> _queryCoinModel_AccountAddress(Long coinAccountId) {
        // Building under the DAO's lock ensures that only one shared Query is created, even when
        // threads call this at the same time.
        synchronized (this) {
            if (coinModel_AccountAddressQuery == null) {
                QueryBuilder<AddressModel> queryBuilder = queryBuilder();
                // The eq(null) only reserves parameter 0; the real coin account id is set on each
                // call below.
                queryBuilder.where(Properties.CoinAccountId.eq(null));
                coinModel_AccountAddressQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own Query instance, so setting its
        // parameter does not disturb other threads using the shared query.
        Query<AddressModel> query = coinModel_AccountAddressQuery.forCurrentThread();
        // Parameter 0 is the CoinAccountId placeholder; e.g. 5 selects the rows whose
        // COIN_ACCOUNT_ID is 5.
        query.setParameter(0, coinAccountId);
        // Runs the query and loads every matching row into a list, which is empty when none match.
        return query.list();
    }

}
