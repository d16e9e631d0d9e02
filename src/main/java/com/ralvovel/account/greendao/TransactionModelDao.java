/*
 * Maps TransactionModel objects to the 23-column TRANSACTION_MODEL table for greenDAO's
 * AbstractDao, which calls bindValues to write an entity and readEntity to build or refill one
 * from a cursor row. Column n is bind parameter n+1 and cursor position offset+n, from id at 0 to
 * extendInfoModel at 22. Most fields are nullable text. isContract, state, type and time are
 * primitives in NOT NULL columns, and the nested ExtendInfoModel is kept as JSON text that
 * GsonUtils writes and parses. The class also looks up all transactions with a given accountId
 * through one cached query, copied for each thread.
 */
package com.ralvovel.account.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.common.utils.GsonUtils;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "TRANSACTION_MODEL".
*/
public class TransactionModelDao extends AbstractDao<TransactionModel, Long> {

    public static final String TABLENAME = "TRANSACTION_MODEL";

    /**
     * Properties of entity TransactionModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position examples: State at 9 is bound as parameter 10 and read from offset+9;
         * ExtendInfoModel at 22 is bound as parameter 23.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountId = new Property(1, Long.class, "accountId", false, "ACCOUNT_ID");
        public final static Property CoinId = new Property(2, String.class, "coinId", false, "COIN_ID");
        public final static Property ChainType = new Property(3, String.class, "chainType", false, "CHAIN_TYPE");
        public final static Property PageId = new Property(4, String.class, "pageId", false, "PAGE_ID");
        /**
         * From and To name the columns FROM and TO, which are SQL keywords. The CREATE TABLE below
         * quotes them for that reason, and hand-written SQL against this table must quote them
         * too.
         */
        public final static Property From = new Property(5, String.class, "from", false, "FROM");
        public final static Property To = new Property(6, String.class, "to", false, "TO");
        /**
         * isContract is a primitive boolean, stored as 1 or 0 in a NOT NULL column.
         */
        public final static Property IsContract = new Property(7, boolean.class, "isContract", false, "IS_CONTRACT");
        public final static Property Data = new Property(8, String.class, "data", false, "DATA");
        /**
         * State and Type are primitive ints, so their columns are NOT NULL and are never written
         * as NULL.
         */
        public final static Property State = new Property(9, int.class, "state", false, "STATE");
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
        public final static Property Hash = new Property(11, String.class, "hash", false, "HASH");
        public final static Property Block = new Property(12, String.class, "block", false, "BLOCK");
        public final static Property Fees = new Property(13, String.class, "fees", false, "FEES");
        public final static Property GasPrice = new Property(14, String.class, "gasPrice", false, "GAS_PRICE");
        /**
         * Time is a primitive long in a NOT NULL column; this class does not fix its unit.
         */
        public final static Property Time = new Property(15, long.class, "time", false, "TIME");
        public final static Property Value = new Property(16, String.class, "value", false, "VALUE");
        public final static Property Nonce = new Property(17, String.class, "nonce", false, "NONCE");
        public final static Property TokenName = new Property(18, String.class, "tokenName", false, "TOKEN_NAME");
        public final static Property ContractAddress = new Property(19, String.class, "contractAddress", false, "CONTRACT_ADDRESS");
        public final static Property Method = new Property(20, String.class, "method", false, "METHOD");
        public final static Property MethodId = new Property(21, String.class, "methodId", false, "METHOD_ID");
        /**
         * Declared as String because the ExtendInfoModel object is stored as its JSON text.
         */
        public final static Property ExtendInfoModel = new Property(22, String.class, "extendInfoModel", false, "EXTEND_INFO_MODEL");
    }

    /**
     * Built on the first call to _queryWalletAccount_AllTransactionList and shared by all later
     * calls.
     */
    private Query<TransactionModel> walletAccount_AllTransactionListQuery;

    public TransactionModelDao(DaoConfig config) {
        super(config);
    }

    public TransactionModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the create do nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Quoting every identifier is what lets FROM and TO work as column names. _id, as INTEGER
        // PRIMARY KEY, is the rowid that inserts return.
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSACTION_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT_ID\" INTEGER," + // 1: accountId
                "\"COIN_ID\" TEXT," + // 2: coinId
                "\"CHAIN_TYPE\" TEXT," + // 3: chainType
                "\"PAGE_ID\" TEXT," + // 4: pageId
                "\"FROM\" TEXT," + // 5: from
                "\"TO\" TEXT," + // 6: to
                "\"IS_CONTRACT\" INTEGER NOT NULL ," + // 7: isContract
                "\"DATA\" TEXT," + // 8: data
                "\"STATE\" INTEGER NOT NULL ," + // 9: state
                "\"TYPE\" INTEGER NOT NULL ," + // 10: type
                "\"HASH\" TEXT," + // 11: hash
                "\"BLOCK\" TEXT," + // 12: block
                "\"FEES\" TEXT," + // 13: fees
                "\"GAS_PRICE\" TEXT," + // 14: gasPrice
                "\"TIME\" INTEGER NOT NULL ," + // 15: time
                "\"VALUE\" TEXT," + // 16: value
                "\"NONCE\" TEXT," + // 17: nonce
                "\"TOKEN_NAME\" TEXT," + // 18: tokenName
                "\"CONTRACT_ADDRESS\" TEXT," + // 19: contractAddress
                "\"METHOD\" TEXT," + // 20: method
                "\"METHOD_ID\" TEXT," + // 21: methodId
                "\"EXTEND_INFO_MODEL\" TEXT);"); // 22: extendInfoModel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANSACTION_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * After clearBindings every parameter is NULL until it is bound. Each null field is therefore
     * written as NULL, a null id lets SQLite assign one, and a reused statement keeps no values
     * from the previous entity. The SQLiteStatement overload below repeats this mapping exactly
     * and must be changed with it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TransactionModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(2, accountId);
        }

        String coinId = entity.getCoinId();
        if (coinId != null) {
            stmt.bindString(3, coinId);
        }

        String chainType = entity.getChainType();
        if (chainType != null) {
            stmt.bindString(4, chainType);
        }

        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(5, pageId);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(6, from);
        }

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(7, to);
        }
        // Bound unconditionally as 1 or 0 because the IS_CONTRACT column is NOT NULL.
        stmt.bindLong(8, entity.getIsContract() ? 1L: 0L);

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(9, data);
        }
        // state and type are bound as longs; parameter 10 is column 9 and parameter 11 is column
        // 10.
        stmt.bindLong(10, entity.getState());
        stmt.bindLong(11, entity.getType());

        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(12, hash);
        }

        String block = entity.getBlock();
        if (block != null) {
            stmt.bindString(13, block);
        }

        String fees = entity.getFees();
        if (fees != null) {
            stmt.bindString(14, fees);
        }

        String gasPrice = entity.getGasPrice();
        if (gasPrice != null) {
            stmt.bindString(15, gasPrice);
        }
        // time goes to parameter 16, which is column 15, and is always bound.
        stmt.bindLong(16, entity.getTime());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(17, value);
        }

        String nonce = entity.getNonce();
        if (nonce != null) {
            stmt.bindString(18, nonce);
        }

        String tokenName = entity.getTokenName();
        if (tokenName != null) {
            stmt.bindString(19, tokenName);
        }

        String contractAddress = entity.getContractAddress();
        if (contractAddress != null) {
            stmt.bindString(20, contractAddress);
        }

        String method = entity.getMethod();
        if (method != null) {
            stmt.bindString(21, method);
        }

        String methodId = entity.getMethodId();
        if (methodId != null) {
            stmt.bindString(22, methodId);
        }

        // A non-null ExtendInfoModel is serialized with GsonUtils.toJson into parameter 23; a null
        // one leaves that column NULL.
        ExtendInfoModel extendInfoModel = entity.getExtendInfoModel();
        if (extendInfoModel != null) {
            stmt.bindString(23, GsonUtils.toJson(extendInfoModel));
        }
    }

    /**
     * Same mapping, with the same 23 indices, as the DatabaseStatement version, for Android's
     * native statements.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TransactionModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(2, accountId);
        }

        String coinId = entity.getCoinId();
        if (coinId != null) {
            stmt.bindString(3, coinId);
        }

        String chainType = entity.getChainType();
        if (chainType != null) {
            stmt.bindString(4, chainType);
        }

        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(5, pageId);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(6, from);
        }

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(7, to);
        }
        stmt.bindLong(8, entity.getIsContract() ? 1L: 0L);

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(9, data);
        }
        stmt.bindLong(10, entity.getState());
        stmt.bindLong(11, entity.getType());

        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(12, hash);
        }

        String block = entity.getBlock();
        if (block != null) {
            stmt.bindString(13, block);
        }

        String fees = entity.getFees();
        if (fees != null) {
            stmt.bindString(14, fees);
        }

        String gasPrice = entity.getGasPrice();
        if (gasPrice != null) {
            stmt.bindString(15, gasPrice);
        }
        stmt.bindLong(16, entity.getTime());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(17, value);
        }

        String nonce = entity.getNonce();
        if (nonce != null) {
            stmt.bindString(18, nonce);
        }

        String tokenName = entity.getTokenName();
        if (tokenName != null) {
            stmt.bindString(19, tokenName);
        }

        String contractAddress = entity.getContractAddress();
        if (contractAddress != null) {
            stmt.bindString(20, contractAddress);
        }

        String method = entity.getMethod();
        if (method != null) {
            stmt.bindString(21, method);
        }

        String methodId = entity.getMethodId();
        if (methodId != null) {
            stmt.bindString(22, methodId);
        }

        ExtendInfoModel extendInfoModel = entity.getExtendInfoModel();
        if (extendInfoModel != null) {
            stmt.bindString(23, GsonUtils.toJson(extendInfoModel));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id at offset+0 gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TransactionModel readEntity(Cursor cursor, int offset) {
        // Arguments must follow the entity constructor's parameter order, which matches column
        // order 0 to 22. With offset 0, isContract comes from column 7 and time from column 15.
        // Those two, state and type are read without isNull checks because the schema forbids NULL
        // there. isContract is true for any non-zero value. The last column is parsed from JSON
        // into a new ExtendInfoModel on each read, and is null when the column is NULL.
        TransactionModel entity = new TransactionModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.getShort(offset + 7) != 0,
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.getInt(offset + 9),
            cursor.getInt(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.getLong(offset + 15),
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
            cursor.isNull(offset + 22) ? null : GsonUtils.fromJson(cursor.getString(offset + 22), ExtendInfoModel.class)
        );
        return entity;
    }

    /**
     * Refills an existing entity from the same positions and overwrites all 23 fields, id
     * included. A NULL EXTEND_INFO_MODEL sets that field to null.
     */
    @Override
    public void readEntity(Cursor cursor, TransactionModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCoinId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChainType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPageId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFrom(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsContract(cursor.getShort(offset + 7) != 0);
        entity.setData(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setState(cursor.getInt(offset + 9));
        entity.setType(cursor.getInt(offset + 10));
        entity.setHash(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBlock(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFees(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGasPrice(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTime(cursor.getLong(offset + 15));
        entity.setValue(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNonce(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTokenName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setContractAddress(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMethod(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMethodId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setExtendInfoModel(cursor.isNull(offset + 22) ? null : GsonUtils.fromJson(cursor.getString(offset + 22), ExtendInfoModel.class));
     }

    /**
     * Receives the rowid from the insert, which equals _id, and writes it into the entity.
     */
    @Override
    protected final Long updateKeyAfterInsert(TransactionModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public Long getKey(TransactionModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null; the method returns false when its id is null.
     */
    @Override
    public boolean hasKey(TransactionModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "allTransactionList" to-many relationship of WalletAccount. */
    public List<TransactionModel> _queryWalletAccount_AllTransactionList(Long accountId) {
        // The lock ensures the shared query is built only once, even if several threads call at
        // the same moment.
        synchronized (this) {
            if (walletAccount_AllTransactionListQuery == null) {
                QueryBuilder<TransactionModel> queryBuilder = queryBuilder();
                // The value passed to eq here is replaced by setParameter(0, accountId) on every
                // call, so the single built query works for any account.
                queryBuilder.where(Properties.AccountId.eq(null));
                walletAccount_AllTransactionListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy tied to this thread, so concurrent callers cannot
        // overwrite each other's accountId before list runs.
        Query<TransactionModel> query = walletAccount_AllTransactionListQuery.forCurrentThread();
        query.setParameter(0, accountId);
        // Runs the query and returns the matching transactions in whatever order SQLite yields,
        // since no ordering is set.
        return query.list();
    }

}
