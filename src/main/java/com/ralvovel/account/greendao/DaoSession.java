/*
 * Holds one DAO instance per entity for a single session over the database passed in by DaoMaster.
 * The constructor clones each registered DaoConfig and gives the clone its own identity scope of
 * the requested type. Entity caches are therefore per session and are not shared with other
 * sessions built from the same config map. Each DAO is built from its cloned config and registered
 * against its entity class, so the base session's generic calls can find the right DAO for an
 * entity. clear() empties every cache, and the getters hand out DAOs that live as long as the
 * session.
 */
package com.ralvovel.account.greendao;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.CoinNftCacheModel;
import com.ralvovel.account.database.CoinNftModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.account.database.Remark;
import com.ralvovel.account.database.ResourcesModel;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.database.WalletAccount;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    /**
     * Each DAO is paired with the config it was built from. That config holds the identity scope
     * that clear() empties.
     */
    private final AddressModelDao addressModelDao;
    private final DaoConfig addressModelDaoConfig;
    private final CoinModelDao coinModelDao;
    private final DaoConfig coinModelDaoConfig;
    private final CoinNftCacheModelDao coinNftCacheModelDao;
    private final DaoConfig coinNftCacheModelDaoConfig;
    private final CoinNftModelDao coinNftModelDao;
    private final DaoConfig coinNftModelDaoConfig;
    private final LocalCoinModelDao localCoinModelDao;
    private final DaoConfig localCoinModelDaoConfig;
    private final NoticeModelDao noticeModelDao;
    private final DaoConfig noticeModelDaoConfig;
    private final RecentAddressDao recentAddressDao;
    private final DaoConfig recentAddressDaoConfig;
    private final RemarkDao remarkDao;
    private final DaoConfig remarkDaoConfig;
    private final ResourcesModelDao resourcesModelDao;
    private final DaoConfig resourcesModelDaoConfig;
    private final TransactionModelDao transactionModelDao;
    private final DaoConfig transactionModelDaoConfig;
    private final WalletAccountDao walletAccountDao;
    private final DaoConfig walletAccountDaoConfig;

    /**
     * daoConfigMap must contain every DAO class listed here, as DaoMaster's constructor registers
     * them. A missing one makes get return null, and the clone call then throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning leaves the master's shared config untouched, so setting up an identity scope
        // here affects only this session.
        this.addressModelDaoConfig = daoConfigMap.get(AddressModelDao.class).clone();
        // With IdentityScopeType.Session a cache is created; with None, entities are not cached.
        this.addressModelDaoConfig.initIdentityScope(type);
        this.coinModelDaoConfig = daoConfigMap.get(CoinModelDao.class).clone();
        this.coinModelDaoConfig.initIdentityScope(type);
        this.coinNftCacheModelDaoConfig = daoConfigMap.get(CoinNftCacheModelDao.class).clone();
        this.coinNftCacheModelDaoConfig.initIdentityScope(type);
        this.coinNftModelDaoConfig = daoConfigMap.get(CoinNftModelDao.class).clone();
        this.coinNftModelDaoConfig.initIdentityScope(type);
        this.localCoinModelDaoConfig = daoConfigMap.get(LocalCoinModelDao.class).clone();
        this.localCoinModelDaoConfig.initIdentityScope(type);
        this.noticeModelDaoConfig = daoConfigMap.get(NoticeModelDao.class).clone();
        this.noticeModelDaoConfig.initIdentityScope(type);
        this.recentAddressDaoConfig = daoConfigMap.get(RecentAddressDao.class).clone();
        this.recentAddressDaoConfig.initIdentityScope(type);
        this.remarkDaoConfig = daoConfigMap.get(RemarkDao.class).clone();
        this.remarkDaoConfig.initIdentityScope(type);
        this.resourcesModelDaoConfig = daoConfigMap.get(ResourcesModelDao.class).clone();
        this.resourcesModelDaoConfig.initIdentityScope(type);
        this.transactionModelDaoConfig = daoConfigMap.get(TransactionModelDao.class).clone();
        this.transactionModelDaoConfig.initIdentityScope(type);
        this.walletAccountDaoConfig = daoConfigMap.get(WalletAccountDao.class).clone();
        this.walletAccountDaoConfig.initIdentityScope(type);
        // All configs are prepared before any DAO is built, so each DAO is constructed from a
        // config whose identity scope is already set.
        this.addressModelDao = new AddressModelDao(this.addressModelDaoConfig, this);
        this.coinModelDao = new CoinModelDao(this.coinModelDaoConfig, this);
        this.coinNftCacheModelDao = new CoinNftCacheModelDao(this.coinNftCacheModelDaoConfig, this);
        this.coinNftModelDao = new CoinNftModelDao(this.coinNftModelDaoConfig, this);
        this.localCoinModelDao = new LocalCoinModelDao(this.localCoinModelDaoConfig, this);
        this.noticeModelDao = new NoticeModelDao(this.noticeModelDaoConfig, this);
        this.recentAddressDao = new RecentAddressDao(this.recentAddressDaoConfig, this);
        this.remarkDao = new RemarkDao(this.remarkDaoConfig, this);
        this.resourcesModelDao = new ResourcesModelDao(this.resourcesModelDaoConfig, this);
        this.transactionModelDao = new TransactionModelDao(this.transactionModelDaoConfig, this);
        this.walletAccountDao = new WalletAccountDao(this.walletAccountDaoConfig, this);
        // Maps each entity class to its DAO so insert, load and delete calls on the session can
        // pick the DAO from an entity's class.
        registerDao(AddressModel.class, this.addressModelDao);
        registerDao(CoinModel.class, this.coinModelDao);
        registerDao(CoinNftCacheModel.class, this.coinNftCacheModelDao);
        registerDao(CoinNftModel.class, this.coinNftModelDao);
        registerDao(LocalCoinModel.class, this.localCoinModelDao);
        registerDao(NoticeModel.class, this.noticeModelDao);
        registerDao(RecentAddress.class, this.recentAddressDao);
        registerDao(Remark.class, this.remarkDao);
        registerDao(ResourcesModel.class, this.resourcesModelDao);
        registerDao(TransactionModel.class, this.transactionModelDao);
        registerDao(WalletAccount.class, this.walletAccountDao);
    }

    /**
     * Drops cached entities from every DAO's identity scope without touching rows, so later loads
     * build fresh objects from the database. This is needed after data changes outside these DAOs,
     * for example through raw SQL, so stale cached objects are not returned.
     */
    public void clear() {
        this.addressModelDaoConfig.clearIdentityScope();
        this.coinModelDaoConfig.clearIdentityScope();
        this.coinNftCacheModelDaoConfig.clearIdentityScope();
        this.coinNftModelDaoConfig.clearIdentityScope();
        this.localCoinModelDaoConfig.clearIdentityScope();
        this.noticeModelDaoConfig.clearIdentityScope();
        this.recentAddressDaoConfig.clearIdentityScope();
        this.remarkDaoConfig.clearIdentityScope();
        this.resourcesModelDaoConfig.clearIdentityScope();
        this.transactionModelDaoConfig.clearIdentityScope();
        this.walletAccountDaoConfig.clearIdentityScope();
    }

    public AddressModelDao getAddressModelDao() {
        return this.addressModelDao;
    }

    public CoinModelDao getCoinModelDao() {
        return this.coinModelDao;
    }

    public CoinNftCacheModelDao getCoinNftCacheModelDao() {
        return this.coinNftCacheModelDao;
    }

    /**
     * Returns the DAO that holds the per-account NFT query; it uses this session's CoinNftModel
     * identity scope.
     */
    public CoinNftModelDao getCoinNftModelDao() {
        return this.coinNftModelDao;
    }

    public LocalCoinModelDao getLocalCoinModelDao() {
        return this.localCoinModelDao;
    }

    public NoticeModelDao getNoticeModelDao() {
        return this.noticeModelDao;
    }

    public RecentAddressDao getRecentAddressDao() {
        return this.recentAddressDao;
    }

    public RemarkDao getRemarkDao() {
        return this.remarkDao;
    }

    public ResourcesModelDao getResourcesModelDao() {
        return this.resourcesModelDao;
    }

    public TransactionModelDao getTransactionModelDao() {
        return this.transactionModelDao;
    }

    /**
     * Every getter returns the same instance for the session's lifetime, created once in the
     * constructor.
     */
    public WalletAccountDao getWalletAccountDao() {
        return this.walletAccountDao;
    }
}
