/*
 * Maps CoinNftCacheModel entities to rows of the COIN_NFT_CACHE_MODEL table for greenDAO. Each
 * field's Property ordinal is also its column position in createTable, its bind index minus one in
 * both bindValues overloads, and its cursor offset in both readEntity methods, so a column change
 * has to touch all of these in step. Only FILE_TYPE is NOT NULL; every other field is nullable and
 * is stored as NULL when unset. Inserts get their generated id back through updateKeyAfterInsert,
 * and _queryWalletAccount_NftCacheList lists the rows whose ACCOUNT_ID equals a given account.
 */
package com.ralvovel.account.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvovel.account.database.CoinNftCacheModel;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "COIN_NFT_CACHE_MODEL".
*/
public class CoinNftCacheModelDao extends AbstractDao<CoinNftCacheModel, Long> {

    /**
     * Must match the table name written by hand into createTable and dropTable, which do not read
     * this constant.
     */
    public static final String TABLENAME = "COIN_NFT_CACHE_MODEL";

    /**
     * Properties of entity CoinNftCacheModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id, ordinal 0, is the only primary key and maps to "_id". Ordinal n is bound at index
         * n+1 and read at offset+n.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountId = new Property(1, Long.class, "accountId", false, "ACCOUNT_ID");
        public final static Property ContractAddress = new Property(2, String.class, "contractAddress", false, "CONTRACT_ADDRESS");
        public final static Property TokenId = new Property(3, String.class, "tokenId", false, "TOKEN_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property File = new Property(5, String.class, "file", false, "FILE");
        public final static Property OriginalFile = new Property(6, String.class, "originalFile", false, "ORIGINAL_FILE");
        public final static Property BlockHeight = new Property(7, String.class, "blockHeight", false, "BLOCK_HEIGHT");
        public final static Property NftId = new Property(8, String.class, "nftId", false, "NFT_ID");
        public final static Property SmallImage = new Property(9, String.class, "smallImage", false, "SMALL_IMAGE");
        /**
         * A primitive int that cannot be null, so its column is NOT NULL and it is always bound.
         */
        public final static Property FileType = new Property(10, int.class, "fileType", false, "FILE_TYPE");
    }

    /**
     * Built on the first call of _queryWalletAccount_NftCacheList under a lock on this DAO, then
     * reused.
     */
    private Query<CoinNftCacheModel> walletAccount_NftCacheListQuery;

    public CoinNftCacheModelDao(DaoConfig config) {
        super(config);
    }

    public CoinNftCacheModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table again on an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must equal the Property ordinals. "_id" AUTOINCREMENT fills in the id when
        // it is left unbound, and FILE_TYPE is the last and only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"COIN_NFT_CACHE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT_ID\" INTEGER," + // 1: accountId
                "\"CONTRACT_ADDRESS\" TEXT," + // 2: contractAddress
                "\"TOKEN_ID\" TEXT," + // 3: tokenId
                "\"NAME\" TEXT," + // 4: name
                "\"FILE\" TEXT," + // 5: file
                "\"ORIGINAL_FILE\" TEXT," + // 6: originalFile
                "\"BLOCK_HEIGHT\" TEXT," + // 7: blockHeight
                "\"NFT_ID\" TEXT," + // 8: nftId
                "\"SMALL_IMAGE\" TEXT," + // 9: smallImage
                "\"FILE_TYPE\" INTEGER NOT NULL );"); // 10: fileType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COIN_NFT_CACHE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CoinNftCacheModel entity) {
        // Cached statements are reused, so old bindings are cleared first; otherwise a null field
        // would carry over the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so the insert stores NULL and SQLite assigns the
        // next autoincrement id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(2, accountId);
        }

        String contractAddress = entity.getContractAddress();
        if (contractAddress != null) {
            stmt.bindString(3, contractAddress);
        }

        String tokenId = entity.getTokenId();
        if (tokenId != null) {
            stmt.bindString(4, tokenId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(6, file);
        }

        String originalFile = entity.getOriginalFile();
        if (originalFile != null) {
            stmt.bindString(7, originalFile);
        }

        String blockHeight = entity.getBlockHeight();
        if (blockHeight != null) {
            stmt.bindString(8, blockHeight);
        }

        String nftId = entity.getNftId();
        if (nftId != null) {
            stmt.bindString(9, nftId);
        }

        String smallImage = entity.getSmallImage();
        if (smallImage != null) {
            stmt.bindString(10, smallImage);
        }
        // fileType is bound without a null check; parameter 11 is ordinal 10 plus one.
        stmt.bindLong(11, entity.getFileType());
    }

    /**
     * Same binding as the DatabaseStatement overload, but on a plain Android SQLiteStatement; both
     * must bind identical fields at identical indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CoinNftCacheModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(2, accountId);
        }

        String contractAddress = entity.getContractAddress();
        if (contractAddress != null) {
            stmt.bindString(3, contractAddress);
        }

        String tokenId = entity.getTokenId();
        if (tokenId != null) {
            stmt.bindString(4, tokenId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(6, file);
        }

        String originalFile = entity.getOriginalFile();
        if (originalFile != null) {
            stmt.bindString(7, originalFile);
        }

        String blockHeight = entity.getBlockHeight();
        if (blockHeight != null) {
            stmt.bindString(8, blockHeight);
        }

        String nftId = entity.getNftId();
        if (nftId != null) {
            stmt.bindString(9, nftId);
        }

        String smallImage = entity.getSmallImage();
        if (smallImage != null) {
            stmt.bindString(10, smallImage);
        }
        stmt.bindLong(11, entity.getFileType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the "_id" value from this entity's first column, which sits at the given offset in
        // a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CoinNftCacheModel readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order. Only offset+10, the NOT NULL file type, is read with no
        // null check; every other column yields null when the cursor holds NULL.
        CoinNftCacheModel entity = new CoinNftCacheModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.getInt(offset + 10)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CoinNftCacheModel entity, int offset) {
        // Refills an existing object in place, using the same offsets and null rules as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setContractAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTokenId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOriginalFile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBlockHeight(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNftId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSmallImage(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFileType(cursor.getInt(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(CoinNftCacheModel entity, long rowId) {
        // Stores the row id SQLite assigned into the entity, so an object inserted with a null id
        // carries its new key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CoinNftCacheModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CoinNftCacheModel entity) {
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

    /** Internal query to resolve the "nftCacheList" to-many relationship of WalletAccount. */
    public List<CoinNftCacheModel> _queryWalletAccount_NftCacheList(Long accountId) {
        // The lock guards only the one-time build, so two threads cannot each build and assign the
        // query.
        synchronized (this) {
            if (walletAccount_NftCacheListQuery == null) {
                QueryBuilder<CoinNftCacheModel> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, which setParameter overwrites on
                // every call.
                queryBuilder.where(Properties.AccountId.eq(null));
                walletAccount_NftCacheListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so the parameter set next
        // does not leak into another thread's run.
        Query<CoinNftCacheModel> query = walletAccount_NftCacheListQuery.forCurrentThread();
        query.setParameter(0, accountId);
        // Returns all rows whose ACCOUNT_ID equals the given id, or an empty list when none match.
        return query.list();
    }

}
