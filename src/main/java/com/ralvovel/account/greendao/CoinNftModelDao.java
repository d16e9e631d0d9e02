/*
 * Maps CoinNftModel entities to rows of the COIN_NFT_MODEL SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. The Properties list, the CREATE TABLE text, readEntity and
 * bindValues all follow one column order: positions 0 to 9 in cursors and 1 to 10 in statements. A
 * column added or moved must therefore change in all of them together. The base class calls
 * bindValues on insert or update, updateKeyAfterInsert after an insert, and readEntity and readKey
 * when it loads rows. _queryWalletAccount_CoinNftList builds one shared query that filters rows by
 * ACCOUNT_ID and reuses it on every later call.
 */
package com.ralvovel.account.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvovel.account.database.CoinNftModel;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class CoinNftModelDao extends AbstractDao<CoinNftModel, Long> {
    public static final String TABLENAME = "COIN_NFT_MODEL";
    /**
     * Built on the first call to _queryWalletAccount_CoinNftList, under the DAO's lock, and kept
     * for the DAO's lifetime; it stays null until then.
     */
    private Query<CoinNftModel> walletAccount_CoinNftListQuery;

    /**
     * Column metadata used by query builders. The first argument is the column's position in a
     * row, the boolean marks the primary key, and the last string is the SQL column name, which
     * must match createTable.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property AccountId = new Property(1, Long.class, "accountId", false, "ACCOUNT_ID");
        public static final Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        /**
         * This is a primitive int, unlike the other fields, which is why CHAN_TYPE is declared NOT
         * NULL and is bound and read without a null check.
         */
        public static final Property ChanType = new Property(3, Integer.TYPE, "chanType", false, "CHAN_TYPE");
        public static final Property NftId = new Property(4, String.class, "nftId", false, "NFT_ID");
        public static final Property ContractAddress = new Property(5, String.class, "contractAddress", false, "CONTRACT_ADDRESS");
        public static final Property TokenId = new Property(6, String.class, "tokenId", false, "TOKEN_ID");
        public static final Property Name = new Property(7, String.class, "name", false, "NAME");
        public static final Property Value = new Property(8, String.class, "value", false, "VALUE");
        public static final Property BlockHeight = new Property(9, String.class, "blockHeight", false, "BLOCK_HEIGHT");
    }

    /**
     * Runs CREATE TABLE on db. With ifNotExists true an existing table is left alone; otherwise
     * SQLite fails if the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String str;
        StringBuilder sb = new StringBuilder("CREATE TABLE ");
        if (ifNotExists) {
            str = "IF NOT EXISTS ";
        } else {
            str = "";
        }
        sb.append(str);
        // _id is AUTOINCREMENT, so SQLite assigns increasing ids to rows inserted without one.
        // Every column except CHAN_TYPE accepts NULL.
        sb.append("\"COIN_NFT_MODEL\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"ACCOUNT_ID\" INTEGER,\"ADDRESS\" TEXT,\"CHAN_TYPE\" INTEGER NOT NULL ,\"NFT_ID\" TEXT,\"CONTRACT_ADDRESS\" TEXT,\"TOKEN_ID\" TEXT,\"NAME\" TEXT,\"VALUE\" TEXT,\"BLOCK_HEIGHT\" TEXT);");
        db.execSQL(sb.toString());
    }

    /**
     * With ifExists false, SQLite fails when the table is absent; with true a missing table is
     * skipped.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String str;
        StringBuilder sb = new StringBuilder("DROP TABLE ");
        if (ifExists) {
            str = "IF EXISTS ";
        } else {
            str = "";
        }
        sb.append(str);
        sb.append("\"COIN_NFT_MODEL\"");
        db.execSQL(sb.toString());
    }

    /**
     * Returns the rows whose ACCOUNT_ID equals accountId; passing 5L gives every row stored under
     * account 5. forCurrentThread gives the calling thread its own copy of the shared query, so
     * setParameter does not disturb other threads running it at the same moment.
     */
    public List<CoinNftModel> _queryWalletAccount_CoinNftList(Long accountId) {
        synchronized (this) {
            if (this.walletAccount_CoinNftListQuery == null) {
                QueryBuilder<CoinNftModel> queryBuilder = queryBuilder();
                // The null is only a placeholder for parameter 0, which setParameter replaces
                // before every run.
                queryBuilder.where(Properties.AccountId.eq(null));
                this.walletAccount_CoinNftListQuery = queryBuilder.build();
            }
        }
        Query<CoinNftModel> query = this.walletAccount_CoinNftListQuery.forCurrentThread();
        // A null accountId yields an empty list, because in SQL a comparison with NULL is never
        // true.
        query.setParameter(0, accountId);
        return query.list();
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public CoinNftModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row that starts at offset. Each nullable column is checked
        // with isNull first, so a NULL in the row stays null and is not turned into a number.
        CoinNftModel entity = new CoinNftModel(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.getInt(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CoinNftModel entity, int offset) {
        // Refreshes an existing entity in place, with the same column order and null handling as
        // the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChanType(cursor.getInt(offset + 3));
        entity.setNftId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContractAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTokenId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setValue(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBlockHeight(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column and gives null when the row has no id.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(CoinNftModel entity, long rowId) {
        entity.setId(rowId);
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(CoinNftModel entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    public boolean hasKey(CoinNftModel entity) {
        // A null id marks an entity not yet stored. Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CoinNftModel entity) {
        // The statement is reused across entities, so the bindings must be cleared first.
        // Otherwise a field that is null now would keep the value bound for the previous entity;
        // an unbound parameter goes to SQLite as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // When id is null, parameter 1 stays NULL and the AUTOINCREMENT column gives the row a
            // new id on insert.
            stmt.bindLong(1, id.longValue());
        }
        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(2, accountId.longValue());
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        // Always bound, because the field is a primitive int and the column is NOT NULL.
        stmt.bindLong(4, (long) entity.getChanType());
        String nftId = entity.getNftId();
        if (nftId != null) {
            stmt.bindString(5, nftId);
        }
        String contractAddress = entity.getContractAddress();
        if (contractAddress != null) {
            stmt.bindString(6, contractAddress);
        }
        String tokenId = entity.getTokenId();
        if (tokenId != null) {
            stmt.bindString(7, tokenId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(9, value);
        }
        String blockHeight = entity.getBlockHeight();
        if (blockHeight != null) {
            stmt.bindString(10, blockHeight);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CoinNftModel entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(2, accountId.longValue());
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        stmt.bindLong(4, (long) entity.getChanType());
        String nftId = entity.getNftId();
        if (nftId != null) {
            stmt.bindString(5, nftId);
        }
        String contractAddress = entity.getContractAddress();
        if (contractAddress != null) {
            stmt.bindString(6, contractAddress);
        }
        String tokenId = entity.getTokenId();
        if (tokenId != null) {
            stmt.bindString(7, tokenId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(9, value);
        }
        String blockHeight = entity.getBlockHeight();
        if (blockHeight != null) {
            stmt.bindString(10, blockHeight);
        }
    }

    public CoinNftModelDao(DaoConfig config) {
        super(config);
    }

    public CoinNftModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
}
