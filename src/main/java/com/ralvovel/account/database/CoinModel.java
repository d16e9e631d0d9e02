/*
 * A greenDAO entity for one coin entry in a wallet account. It holds identity keys (id, singleId,
 * accountId), chain data, display text, price data and transient balance strings. Address and
 * recent-address lists come two ways. The relation getters cache a list resolved through the
 * attached DaoSession until a reset method clears it. The query methods run a fresh query on each
 * call through the WalletDaoManager singleton session, filtered by accountId plus singleId, id or
 * chainType. delete, refresh and update work only after __setDaoSession has been given a non-null
 * session; otherwise they throw DaoException.
 */
package com.ralvovel.account.database;

import android.text.TextUtils;

import com.ralvovel.account.AccountCoin;
import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.enums.WalletAction;
import com.ralvovel.account.greendao.AddressModelDao;
import com.ralvovel.account.greendao.CoinModelDao;
import com.ralvovel.account.greendao.DaoSession;
import com.ralvovel.account.greendao.RecentAddressDao;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.constants.BitCoinType;
import com.ralvovel.common.constants.BitcoinUtil;
import com.ralvovel.common.utils.PreferencesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class CoinModel implements Serializable {
    /**
     * Fixed value, so that serialized instances stay readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -8171911611270502346L;
    private Long id;
    /**
     * Starts at -1 until set. It is the CoinSingleId key used by getAccountAddressList and
     * getUseAccountAddress.
     */
    private Long singleId = -1L;
    /**
     * Key passed to AccountCoin.getCoin and compared with "bitcoin". It must be non-null before
     * the address list methods run, because they call equals on it.
     */
    private String coinVaules;
    private Long accountId;
    String symbolId;
    String currencyId;
    String version;
    @Deprecated
    String coinType;
    int chainType;
    String chainId;
    /**
     * Starts as an empty string, but the full constructor or setContract can store null.
     * getContract hides that by returning "" for null or empty.
     */
    private String contract = "";
    private String title;
    private String symbol;
    private int decimals;
    private int sort;
    private String source;
    private String status;
    private String originalSymbol;
    private String img;
    private double index;
    private String legalPrice;
    private String percentChangeDay;
    private String coinmarketcapUrl;
    /**
     * Not set by either constructor; it is only assigned through setWalletAction.
     */
    private WalletAction walletAction;
    private List<AddressModel> accountAddress;
    private List<RecentAddress> recents;
    /**
     * Both balance strings start empty and are not touched by the full constructor; only their
     * setters change them.
     */
    private String allLegalBalance = "";
    private String allDigitalBalance = "";
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient CoinModelDao myDao;

    /**
     * Assigns 18 fields. sort, source, status, percentChangeDay, coinmarketcapUrl, walletAction
     * and both balances keep their defaults. A null contract passed here replaces the "" default.
     */
    public CoinModel(Long id, Long singleId, String coinVaules, Long accountId, String symbolId, String currencyId,
                     String version, @Deprecated String coinType, int chainType, String chainId, String contract, String title,
                     String symbol, int decimals, String originalSymbol, String img, double index, String legalPrice) {
        this.id = id;
        this.singleId = singleId;
        this.coinVaules = coinVaules;
        this.accountId = accountId;
        this.symbolId = symbolId;
        this.currencyId = currencyId;
        this.version = version;
        this.coinType = coinType;
        this.chainType = chainType;
        this.chainId = chainId;
        this.contract = contract;
        this.title = title;
        this.symbol = symbol;
        this.decimals = decimals;
        this.originalSymbol = originalSymbol;
        this.img = img;
        this.index = index;
        this.legalPrice = legalPrice;
    }

    /**
     * Leaves the defaults in place: singleId -1, contract "", both balances "". Every other
     * reference field is null.
     */
    public CoinModel() {
    }

    /**
     * To-many relationship, resolved on first access.
     */
    public List<AddressModel> getAccountAddress() {
        // The query runs outside the lock, so two threads may both query. The synchronized
        // re-check keeps whichever list was stored first, so later callers all share one list.
        if (accountAddress == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AddressModelDao targetDao = daoSession.getAddressModelDao();
            // Looks up addresses linked to this entity's id. An unsaved entity with a null id is
            // passed through as is.
            List<AddressModel> accountAddressNew = targetDao
                    ._queryCoinModel_AccountAddress(id);
            synchronized (this) {
                if (accountAddress == null) {
                    accountAddress = accountAddressNew;
                }
            }
        }
        return accountAddress;
    }

    /**
     * Queries addresses with this accountId and singleId, ordered by Index ascending, on every
     * call. For bitcoin the derivation path must also start with the local bitcoin path head. The
     * stored SELECT_BTC_TYPE value then picks one of three cases. With -1, only addresses starting
     * "bc" or "tb" remain. With 44, only those starting "1" or "m" remain. With any other value,
     * all path-matching addresses remain.
     */
    public List<AddressModel> getAccountAddressList() {
        if (coinVaules.equals("bitcoin")) {
            // Read from preferences on each call, so a change to the setting takes effect on the
            // next call with no reset. When nothing is stored, the type of BitCoinType.P2WPKH is
            // used.
            int btcType = PreferencesUtil.getIntegerData(BaseApplication.getContext(), "SELECT_BTC_TYPE", BitCoinType.P2WPKH.getType());
            // Example: stored value -1 and addresses "bc1x" and "1abc" both matching the path
            // gives a list containing only "bc1x".
            if (btcType == -1) {
                List<AddressModel> addressModelList = WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder().where(AddressModelDao.Properties.AccountId.eq(accountId)).where(AddressModelDao.Properties.CoinSingleId.eq(singleId)).where(AddressModelDao.Properties.DerivationPath.like(BitcoinUtil.getLocalBitcoinDerivatinPathHead() + "%")).orderAsc(AddressModelDao.Properties.Index).list();
                List<AddressModel> newAddressModels = new ArrayList<>();
                for (AddressModel addressModel : addressModelList) {
                    // Filtering happens in memory after the query, so the Index ascending order of
                    // the query is kept in the result.
                    if (addressModel.getAddress().startsWith("bc") || addressModel.getAddress().startsWith("tb")) {
                        newAddressModels.add(addressModel);
                    }
                }
                return newAddressModels;
            } else if (btcType == 44) {
                List<AddressModel> addressModelList = WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder().where(AddressModelDao.Properties.AccountId.eq(accountId)).where(AddressModelDao.Properties.CoinSingleId.eq(singleId)).where(AddressModelDao.Properties.DerivationPath.like(BitcoinUtil.getLocalBitcoinDerivatinPathHead() + "%")).orderAsc(AddressModelDao.Properties.Index).list();
                List<AddressModel> newAddressModels = new ArrayList<>();
                for (AddressModel addressModel : addressModelList) {
                    if (addressModel.getAddress().startsWith("1") || addressModel.getAddress().startsWith("m")) {
                        newAddressModels.add(addressModel);
                    }
                }
                return newAddressModels;
            }
            // Any other stored value, including the default when it differs from -1 and 44: path
            // filter only, no prefix filter.
            return WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder().where(AddressModelDao.Properties.AccountId.eq(accountId)).where(AddressModelDao.Properties.CoinSingleId.eq(singleId)).where(AddressModelDao.Properties.DerivationPath.like(BitcoinUtil.getLocalBitcoinDerivatinPathHead() + "%")).orderAsc(AddressModelDao.Properties.Index).list();
        }
        // Non-bitcoin coins get no derivation path filter, only the account and singleId match.
        return WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder().where(AddressModelDao.Properties.AccountId.eq(accountId)).where(AddressModelDao.Properties.CoinSingleId.eq(singleId)).orderAsc(AddressModelDao.Properties.Index).list();
    }

    /**
     * Same three-case logic as getAccountAddressList. The difference is that it matches the
     * address CoinAccountId against this entity's id instead of CoinSingleId against singleId.
     */
    public List<AddressModel> getAccountAddressOldList() {
        if (coinVaules.equals("bitcoin")) {
            int btcType = PreferencesUtil.getIntegerData(BaseApplication.getContext(), "SELECT_BTC_TYPE", BitCoinType.P2WPKH.getType());
            if (btcType == -1) {
                List<AddressModel> addressModelList = WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder().where(AddressModelDao.Properties.AccountId.eq(accountId)).where(AddressModelDao.Properties.CoinAccountId.eq(id)).where(AddressModelDao.Properties.DerivationPath.like(BitcoinUtil.getLocalBitcoinDerivatinPathHead() + "%")).orderAsc(AddressModelDao.Properties.Index).list();
                List<AddressModel> newAddressModels = new ArrayList<>();
                for (AddressModel addressModel : addressModelList) {
                    if (addressModel.getAddress().startsWith("bc") || addressModel.getAddress().startsWith("tb")) {
                        newAddressModels.add(addressModel);
                    }
                }
                return newAddressModels;
            } else if (btcType == 44) {
                List<AddressModel> addressModelList = WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder().where(AddressModelDao.Properties.AccountId.eq(accountId)).where(AddressModelDao.Properties.CoinAccountId.eq(id)).where(AddressModelDao.Properties.DerivationPath.like(BitcoinUtil.getLocalBitcoinDerivatinPathHead() + "%")).orderAsc(AddressModelDao.Properties.Index).list();
                List<AddressModel> newAddressModels = new ArrayList<>();
                for (AddressModel addressModel : addressModelList) {
                    if (addressModel.getAddress().startsWith("1") || addressModel.getAddress().startsWith("m")) {
                        newAddressModels.add(addressModel);
                    }
                }
                return newAddressModels;
            }
            return WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder().where(AddressModelDao.Properties.AccountId.eq(accountId)).where(AddressModelDao.Properties.CoinAccountId.eq(id)).where(AddressModelDao.Properties.DerivationPath.like(BitcoinUtil.getLocalBitcoinDerivatinPathHead() + "%")).orderAsc(AddressModelDao.Properties.Index).list();
        }
        return WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder().where(AddressModelDao.Properties.AccountId.eq(accountId)).where(AddressModelDao.Properties.CoinAccountId.eq(id)).orderAsc(AddressModelDao.Properties.Index).list();
    }

    public Long getAccountId() {
        return this.accountId;
    }

    public String getAllDigitalBalance() {
        return this.allDigitalBalance;
    }

    public String getAllLegalBalance() {
        return this.allLegalBalance;

    }

    public String getChainId() {
        return chainId;
    }

    public int getChainType() {
        return chainType;
    }

    public String getCoinType() {
        return this.coinType;
    }

    public String getCoinVaules() {
        return this.coinVaules;
    }

    public String getCoinmarketcapUrl() {
        return coinmarketcapUrl;
    }

    /**
     * Never returns null: a null or empty contract becomes "".
     */
    public String getContract() {
        if (TextUtils.isEmpty(this.contract)) {
            return "";
        }
        return this.contract;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public int getDecimals() {
        return this.decimals;
    }

    public Long getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public double getIndex() {
        return this.index;
    }

    public String getLegalPrice() {
        return this.legalPrice;
    }

    /**
     * Looks up rank data keyed by getShowSymbol. Any exception thrown by the lookup or by reading
     * from its result turns into "".
     */
    public String getMarketCap() {
        try {
            return User.getRank(getShowSymbol()).getMarketCap();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Falls back to symbol when originalSymbol is null or empty, for every coin. getShowSymbol
     * does this only for the three FX coins.
     */
    public String getOriginalSymbol() {
        if (TextUtils.isEmpty(originalSymbol)) {
            return symbol;
        }
        return originalSymbol;
    }

    public String getPercentChangeDay() {
        return percentChangeDay;
    }

    /**
     * Same keyed lookup and "" fallback as getMarketCap, reading the rank field instead.
     */
    public String getRank() {
        try {
            return User.getRank(getShowSymbol()).getRank();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<RecentAddress> getRecents() {
        if (recents == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RecentAddressDao targetDao = daoSession.getRecentAddressDao();
            List<RecentAddress> recentsNew = targetDao._queryCoinModel_Recents(id);
            synchronized (this) {
                if (recents == null) {
                    recents = recentsNew;
                }
            }
        }
        return recents;
    }

    /**
     * Only FX_COIN, FX_RALVOVEL and FX_DEX prefer originalSymbol; every other coin shows symbol.
     * This value is also the key for the rank and market cap lookups.
     */
    public String getShowSymbol() {
        // If AccountCoin.getCoin returns null, switching on it throws NullPointerException.
        AccountCoin accountCoin = AccountCoin.getCoin(coinVaules);
        switch (accountCoin) {
            case FX_COIN:
            case FX_RALVOVEL:
            case FX_DEX:
                // Example: an FX_DEX coin with originalSymbol "" and symbol "ABC" shows "ABC".
                // With originalSymbol "XYZ", it shows "XYZ".
                if (!TextUtils.isEmpty(originalSymbol)) {
                    return originalSymbol;
                }
                return symbol;
            default:
                return symbol;
        }
    }

    public Long getSingleId() {
        return this.singleId;
    }

    public int getSort() {
        return this.sort;
    }

    public String getSource() {
        return this.source;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSymbol() {
        return this.symbol;
    }

    /**
     * Never returns null or empty: a missing symbolId reads as "0".
     */
    public String getSymbolId() {
        if (TextUtils.isEmpty(symbolId)) {
            return "0";
        }
        return symbolId;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Among addresses used at least once (LastUseTime above 0) for this account and singleId, the
     * list is sorted ascending, and the first entry is the one with the smallest LastUseTime.
     * Example: times 5 and 9 give the address with 5. The result is null when no address matches.
     */
    public AddressModel getUseAccountAddress() {
        List<AddressModel> list = WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder().where(AddressModelDao.Properties.AccountId.eq(accountId)).where(AddressModelDao.Properties.LastUseTime.gt(0)).where(AddressModelDao.Properties.CoinSingleId.eq(singleId)).orderAsc(AddressModelDao.Properties.LastUseTime).list();
        AddressModel addressModel = null;
        if (list != null && list.size() > 0) {
            addressModel = list.get(0);
        }
        return addressModel;
    }

    /**
     * 使用次数排序
     */
    public List<RecentAddress> getUseRecentAddressForIndex() {
        // Filters by account and chainType only, with no LastUseTime condition, so entries never
        // used are included. The highest UseIndex comes first.
        return WalletDaoManager.getInstance().getDaoSession().getRecentAddressDao().queryBuilder().where(RecentAddressDao.Properties.AccountId.eq(accountId))
                .where(RecentAddressDao.Properties.ChainType.eq(chainType))
                .orderDesc(RecentAddressDao.Properties.UseIndex)
                .list();
    }

    /**
     * 使用时间排序
     */
    public List<RecentAddress> getUseRecentAddressForTime() {
        // Entries with LastUseTime 0 or below are left out, and the most recent comes first.
        return WalletDaoManager.getInstance().getDaoSession().getRecentAddressDao().queryBuilder().where(RecentAddressDao.Properties.AccountId.eq(accountId))
                .where(RecentAddressDao.Properties.LastUseTime.gt(0))
                .where(RecentAddressDao.Properties.ChainType.eq(chainType))
                .orderDesc(RecentAddressDao.Properties.LastUseTime)
                .list();
    }

    /**
     * 通过交易到的链排序
     */
    public List<RecentAddress> getUseRecentAddressToChainType(int toChainType) {
        // Same as getUseRecentAddressForTime, but the entry's ToChainType must also equal the
        // given toChainType.
        return WalletDaoManager.getInstance().getDaoSession().getRecentAddressDao().queryBuilder().where(RecentAddressDao.Properties.AccountId.eq(accountId))
                .where(RecentAddressDao.Properties.LastUseTime.gt(0))
                .where(RecentAddressDao.Properties.ChainType.eq(chainType))
                .where(RecentAddressDao.Properties.ToChainType.eq(toChainType))
                .orderDesc(RecentAddressDao.Properties.LastUseTime)
                .list();
    }

    public String getVersion() {
        return version;
    }

    public WalletAction getWalletsAction() {
        return walletAction;
    }

    /**
     * Only the six listed coins return false. The three FX coins, and any coin not listed, return
     * true. A null from getCoin makes the switch throw NullPointerException.
     */
    public boolean isFunctionX() {
        AccountCoin accountCoin = AccountCoin.getCoin(coinVaules);
        switch (accountCoin) {
            case ETHEREUM:
            case TRON:
            case BITCOIN:
            case BINANCE:
            case POLYGON:
            case BINANCE_SMART_CHAIN:
                return false;
            case FX_COIN:
            case FX_RALVOVEL:
            case FX_DEX:
            default:
                return true;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so an entity that was never attached or was
        // detached throws here.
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
        // Overwrites this entity's fields from the stored row; it needs the same attachment as
        // delete.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Synchronized on the same monitor as the re-check in getAccountAddress. The next
     * getAccountAddress call then queries again instead of returning the cached list.
     */
    public synchronized void resetAccountAddress() {
        accountAddress = null;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetRecents() {
        recents = null;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setAllDigitalBalance(String allDigitalBalance) {
        this.allDigitalBalance = allDigitalBalance;
    }

    public void setAllLegalBalance(String allLegalBalance) {
        this.allLegalBalance = allLegalBalance;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public void setChainType(int chainType) {
        this.chainType = chainType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setCoinVaules(String coinVaules) {
        this.coinVaules = coinVaules;
    }

    public void setCoinmarketcapUrl(String coinmarketcapUrl) {
        this.coinmarketcapUrl = coinmarketcapUrl;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIndex(double index) {
        this.index = index;
    }

    public void setLegalPrice(String legalPrice) {
        this.legalPrice = legalPrice;
    }

    public void setOriginalSymbol(String originalSymbol) {
        this.originalSymbol = originalSymbol;
    }

    public void setPercentChangeDay(String percentChangeDay) {
        this.percentChangeDay = percentChangeDay;
    }

    public void setSingleId(Long singleId) {
        this.singleId = singleId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolId(String symbolId) {
        this.symbolId = symbolId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWalletAction(WalletAction walletAction) {
        this.walletAction = walletAction;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Writes the current field values to the stored row; it throws DaoException when detached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity. delete, refresh and update then throw, and so do
        // relation getters with no cached list.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCoinModelDao() : null;
    }
}
