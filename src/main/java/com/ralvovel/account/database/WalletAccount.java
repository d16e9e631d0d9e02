/*
 * Wallet account entity in a greenDAO schema that holds a selection flag and user info. It loads
 * its coins, NFTs, NFT cache, remarks and transactions from related tables on first access. Each
 * to-many getter queries its DAO by this account's id, caches the list and keeps it until the
 * matching reset call clears it. The lazy loads, delete, refresh and update all need a DAO session
 * attached through __setDaoSession, and the transient session fields do not survive Java
 * serialization. The transaction history list is created empty on demand instead of being queried.
 */
package com.ralvovel.account.database;

import com.ralvovel.account.greendao.CoinModelDao;
import com.ralvovel.account.greendao.CoinNftCacheModelDao;
import com.ralvovel.account.greendao.CoinNftModelDao;
import com.ralvovel.account.greendao.DaoSession;
import com.ralvovel.account.greendao.RemarkDao;
import com.ralvovel.account.greendao.TransactionModelDao;
import com.ralvovel.account.greendao.WalletAccountDao;
import com.ralvovel.account.model.UserInfoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class WalletAccount implements Serializable {
    private static final long serialVersionUID = -4382797280929747451L;
    private Long id;
    private boolean isSelect;
    private UserInfoModel userInfoModel;
    private List<Remark> remark;
    /**
     * Not backed by a relation query here: it comes from the constructor or the setter, or its
     * getter creates it empty.
     */
    private List<TransactionHistoryModel> transactionHistoryModelList;

    private List<CoinNftModel> coinNftList;

    private List<CoinNftCacheModel> nftCacheList;

    private List<CoinModel> coinList;

    /**
     * Each relation list starts null, meaning not yet loaded, and its getter fills it from the
     * database once.
     */
    private List<TransactionModel> allTransactionList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient WalletAccountDao myDao;

    /**
     * Leaves the relation lists null so they load lazily, and leaves the session unset, so the
     * entity stays detached until __setDaoSession is called.
     */
    public WalletAccount(Long id, boolean isSelect, UserInfoModel userInfoModel,
            List<TransactionHistoryModel> transactionHistoryModelList) {
        this.id = id;
        this.isSelect = isSelect;
        this.userInfoModel = userInfoModel;
        this.transactionHistoryModelList = transactionHistoryModelList;
    }

    public WalletAccount() {
    }

    /** Attaches this entity to a DAO session, or detaches it when the session is null. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Caching the WalletAccountDao lets delete, refresh and update use it directly, and
        // passing null detaches both references.
        myDao = daoSession != null ? daoSession.getWalletAccountDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Without a DAO the entity cannot reach its table, so the call fails with DaoException
        // instead of silently doing nothing.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public List<TransactionModel> getAllTransactionList() {
        // Fast path that skips the query once loaded; a cached list is returned even if the
        // session has since been detached.
        if (allTransactionList == null) {
            final DaoSession daoSession = this.daoSession;
            // Reached only while the list is unloaded, so a detached entity fails here only when
            // nothing has been cached or set yet.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TransactionModelDao targetDao = daoSession.getTransactionModelDao();
            // The query runs outside the lock, so two threads can both query; the synchronized
            // re-check keeps whichever result was stored first, and both callers return that same
            // list.
            List<TransactionModel> allTransactionListNew = targetDao._queryWalletAccount_AllTransactionList(id);
            synchronized (this) {
                if (allTransactionList == null) {
                    allTransactionList = allTransactionListNew;
                }
            }
        }
        return allTransactionList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetAllTransactionList() {
        // Clears only the cache; the next getAllTransactionList call queries the database again
        // and needs an attached session.
        allTransactionList = null;
    }

    public List<CoinModel> getCoinList() {
        if (coinList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CoinModelDao targetDao = daoSession.getCoinModelDao();
            // Same load-once pattern as the transaction list, querying this account's coins by id.
            List<CoinModel> coinListNew = targetDao._queryWalletAccount_CoinList(id);
            synchronized (this) {
                if (coinList == null) {
                    coinList = coinListNew;
                }
            }
        }
        return coinList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetCoinList() {
        coinList = null;
    }

    public List<CoinNftCacheModel> getNftCacheList() {
        if (nftCacheList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CoinNftCacheModelDao targetDao = daoSession.getCoinNftCacheModelDao();
            // Same load-once pattern, querying this account's NFT cache rows by id.
            List<CoinNftCacheModel> nftCacheListNew = targetDao._queryWalletAccount_NftCacheList(id);
            synchronized (this) {
                if (nftCacheList == null) {
                    nftCacheList = nftCacheListNew;
                }
            }
        }
        return nftCacheList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetNftCacheList() {
        nftCacheList = null;
    }

    public List<CoinNftModel> getCoinNftList() {
        if (coinNftList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CoinNftModelDao targetDao = daoSession.getCoinNftModelDao();
            // Same load-once pattern, querying this account's NFT rows by id.
            List<CoinNftModel> coinNftListNew = targetDao._queryWalletAccount_CoinNftList(id);
            synchronized (this) {
                if (coinNftList == null) {
                    coinNftList = coinNftListNew;
                }
            }
        }
        return coinNftList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetCoinNftList() {
        coinNftList = null;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    /**
     * isSelect and getIsSelect, like setIsSelect and setSelect, are aliases over one flag.
     */
    public boolean isSelect() {
        return this.isSelect;
    }

    public List<Remark> getRemark() {
        if (remark == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RemarkDao targetDao = daoSession.getRemarkDao();
            // Same load-once pattern, querying this account's remarks by id.
            List<Remark> remarkNew = targetDao._queryWalletAccount_Remark(id);
            synchronized (this) {
                if (remark == null) {
                    remark = remarkNew;
                }
            }
        }
        return remark;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetRemark() {
        remark = null;
    }

    public List<TransactionHistoryModel> getTransactionHistoryModelList() {
        // Creates and stores an empty ArrayList on first use, so it never returns null and
        // additions to the returned list stay with this entity.
        if (transactionHistoryModelList==null){
            transactionHistoryModelList=new ArrayList<>();
        }
        return transactionHistoryModelList;
    }

    public UserInfoModel getUserInfoModel() {
        return this.userInfoModel;
    }

    public void setCoinList(List<CoinModel> coinList) {
        // Replaces the cached coin list without touching the database; the list is kept until
        // resetCoinList, and a null argument makes the next getCoinList query again.
        this.coinList = coinList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setRemark(List<Remark> remark) {
        // Like setCoinList, this sets only the cached remarks, writes nothing, and a null argument
        // triggers a fresh query on the next getRemark.
        this.remark = remark;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTransactionHistoryModelList(List<TransactionHistoryModel> transactionHistoryModelList) {
        this.transactionHistoryModelList = transactionHistoryModelList;
    }

    public void setUserInfoModel(UserInfoModel userInfoModel) {
        this.userInfoModel = userInfoModel;
    }


}
