/*
 * Singleton data-access layer over the wallet's greenDAO session that reads and writes coins,
 * local coins, addresses, resource strings, remarks, NFTs, transactions, notices, recent addresses
 * and wallet accounts. Many writes and queries are scoped to the wallet account whose IsSelect
 * flag is true. getWalletAccountId looks that account up afresh on every call, so exactly one
 * account should be selected before those methods run, and closeWallet leaves none selected. The
 * chains in use come from the JSON preference "coin_chain_select", which maps coin ids to chain
 * types and feeds the coin lists. insertCoin uses that list to give each coin a sort index grouped
 * by chain. Many list queries return an empty list rather than null, while the hash and single-row
 * lookups return null when nothing matches.
 */
package com.ralvovel.account;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.BaseDaoManager;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.CoinNftCacheModel;
import com.ralvovel.account.database.CoinNftModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.account.database.Remark;
import com.ralvovel.account.database.ResourcesModel;
import com.ralvovel.account.database.TransactionHistoryModel;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.enums.NoticeType;
import com.ralvovel.account.greendao.AddressModelDao;
import com.ralvovel.account.greendao.CoinModelDao;
import com.ralvovel.account.greendao.CoinNftCacheModelDao;
import com.ralvovel.account.greendao.CoinNftModelDao;
import com.ralvovel.account.greendao.LocalCoinModelDao;
import com.ralvovel.account.greendao.NoticeModelDao;
import com.ralvovel.account.greendao.RecentAddressDao;
import com.ralvovel.account.greendao.RemarkDao;
import com.ralvovel.account.greendao.ResourcesModelDao;
import com.ralvovel.account.greendao.TransactionModelDao;
import com.ralvovel.account.greendao.WalletAccountDao;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.greenrobot.greendao.query.QueryBuilder;

public class WalletDaoManager extends BaseDaoManager {

    /**
     * Created eagerly when the class loads, so getInstance never builds a second instance; the
     * field is never reassigned in this class.
     */
    private static volatile WalletDaoManager manager = new WalletDaoManager();

    /**
     * Private so all access goes through getInstance; setDebug is inherited from BaseDaoManager.
     */
    private WalletDaoManager() {
        this.setDebug();
    }

    public static WalletDaoManager getInstance() {
        return manager;
    }

    /**
     * Database name handed to the base class through this override; changing it points the manager
     * at a different database.
     */
    @Override
    protected String getDbName() {
        return "wallet_account";
    }

    /**
     * Every coin row in the table, regardless of account or selected chain, ordered by the Index
     * that insertCoin assigns, so coins group by chain in the base order set there.
     */
    public static List<CoinModel> getAllCoinList() {
        List<CoinModel> coinModelList = getInstance().getDaoSession().getCoinModelDao().queryBuilder().orderAsc(CoinModelDao.Properties.Index).list();
        // The null check keeps callers from ever receiving null; the same guard repeats in the
        // list queries below.
        if (coinModelList != null) {
            return coinModelList;
        } else {
            List<CoinModel> coinModels = new ArrayList<>();
            return coinModels;
        }
    }

    /**
     * Every local coin row, with no filter and no ordering.
     */
    public static List<LocalCoinModel> getAllLocalCoinModel() {
        List<LocalCoinModel> localCoinModels = getInstance().getDaoSession().getLocalCoinModelDao().queryBuilder().list();
        if (localCoinModels != null) {
            return localCoinModels;
        } else {
            List<LocalCoinModel> coinModels = new ArrayList<>();
            return coinModels;
        }
    }

    /**
     * Upserts all rows in one transaction; a row whose key already exists is replaced whole rather
     * than merged.
     */
    public static void upDataLocalCoinModel(List<LocalCoinModel> localCoinModel) {
        getInstance().getDaoSession().getLocalCoinModelDao().insertOrReplaceInTx(localCoinModel);
    }

    /**
     * Parses the coin-id to chain-type map stored as JSON under "coin_chain_select" and returns
     * coins on any of the nine chains it names, ordered by Index. Expects the preference to parse
     * into such a map, since map.get is called on the result directly.
     */
    public static List<CoinModel> getCoinListForIndex() {
        Map<String, Integer> map = GsonUtils.fromJson(PreferencesUtil
                .getStringData(BaseApplication.getContext(), "coin_chain_select"), new TypeToken<Map<String, Integer>>() {
        }.getType());
        // The nine eq conditions are OR-ed, so a coin matches if its ChainType equals the chain
        // chosen for any listed coin.
        List<CoinModel> coinModelList = getInstance().getDaoSession().getCoinModelDao().queryBuilder().whereOr(
                CoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.FX_COIN.getId())),
                CoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.BITCOIN.getId())),
                CoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.FX_RALVOVEL.getId())),
                CoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.FX_DEX.getId())),
                CoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.BINANCE.getId())),
                CoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.TRON.getId())),
                CoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.POLYGON.getId())),
                CoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.BINANCE_SMART_CHAIN.getId())),
                CoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.ETHEREUM.getId()))
        ).orderAsc(CoinModelDao.Properties.Index).list();
        if (coinModelList != null) {
            return coinModelList;
        } else {
            List<CoinModel> coinModels = new ArrayList<>();
            return coinModels;
        }
    }

    /**
     * Local coins of one chain type, leaving out rows with Status 2, ordered by Sort ascending.
     */
    public static List<LocalCoinModel> getUseAllLocalCoinModel(int cahinType) {
        List<LocalCoinModel> localCoinModelList = getInstance().getDaoSession().getLocalCoinModelDao().queryBuilder().where(LocalCoinModelDao.Properties.Status.notEq(2), LocalCoinModelDao.Properties.ChainType.eq(cahinType)).orderAsc(LocalCoinModelDao.Properties.Sort).list();
        if (localCoinModelList != null) {
            return localCoinModelList;
        } else {
            List<LocalCoinModel> localCoinModels = new ArrayList<>();
            return localCoinModels;
        }
    }

    /**
     * Same nine-chain selection as getCoinListForIndex, but over local coins and ordered by Sort.
     */
    public static List<LocalCoinModel> getUseAllLocalCoinModel() {
        Map<String, Integer> map = GsonUtils.fromJson(PreferencesUtil
                .getStringData(BaseApplication.getContext(), "coin_chain_select"), new TypeToken<Map<String, Integer>>() {
        }.getType());

        // The whereOr group is AND-ed with the later Status condition, so a row must be on a
        // selected chain and also have a Status other than 2.
        List<LocalCoinModel> localCoinModelList = getInstance().getDaoSession().getLocalCoinModelDao().queryBuilder().whereOr(
                LocalCoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.FX_COIN.getId())),
                LocalCoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.BITCOIN.getId())),
                LocalCoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.FX_RALVOVEL.getId())),
                LocalCoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.BINANCE.getId())),
                LocalCoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.FX_DEX.getId())),
                LocalCoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.BINANCE_SMART_CHAIN.getId())),
                LocalCoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.TRON.getId())),
                LocalCoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.POLYGON.getId())),
                LocalCoinModelDao.Properties.ChainType.eq(map.get(AccountCoin.ETHEREUM.getId()))
        ).where(LocalCoinModelDao.Properties.Status.notEq(2)).orderAsc(LocalCoinModelDao.Properties.Sort).list();
        if (localCoinModelList != null) {
            return localCoinModelList;
        } else {
            List<LocalCoinModel> localCoinModels = new ArrayList<>();
            return localCoinModels;
        }
    }

    /**
     * Counts coins on the selected chains whose coin value equals the argument. insertCoin takes
     * this count before inserting, so the count is the position the new coin gets within its chain
     * group.
     */
    private int getCoinValuesSize(String coinVauls) {
        List<CoinModel> coinModels = getCoinListForIndex();
        int coinCount = 0;
        for (int i = 0; i < coinModels.size(); i++) {
            if (coinModels.get(i).getCoinVaules().equals(coinVauls)) {
                coinCount++;
            }
        }
        return coinCount;
    }

    /**
     * Linear scan over each selected-chain coin and its address list. Returns the first address
     * with an exact, case-sensitive match, or null when none matches.
     */
    public static AddressModel getAddressModel(String address) {
        List<CoinModel> coinModelList = getCoinListForIndex();
        AddressModel addressModel = null;
        for (CoinModel coinModel : coinModelList) {
            List<AddressModel> accountAddressList = coinModel.getAccountAddressList();
            for (AddressModel addressModel1 : accountAddressList) {
                if (addressModel1.getAddress().equals(address)) {
                    addressModel = addressModel1;
                    return addressModel;
                }
            }
        }
        return addressModel;
    }

    /**
     * Stamps the selected account, assigns a sort index and a singleId, upserts the coin, and
     * writes the generated row id back onto the model.
     */
    public void insertCoin(CoinModel coinModel) {
        Log.e("TAG", "AddressModel insertCoin: " + coinModel.getSymbol() + "--" + coinModel.getContract());
        coinModel.setAccountId(getWalletAccountId());
        int coinSize = getCoinValuesSize(coinModel.getCoinVaules());
        // Base index for each chain: FX_COIN 100, FX_RALVOVEL 200, FX_DEX 300, BITCOIN 400,
        // ETHEREUM 500, BINANCE 600, BINANCE_SMART_CHAIN 700, TRON 800, POLYGON 900, and 10000 for
        // any other coin.
        double index = 10000;
        AccountCoin accountCoin = AccountCoin.getCoin(coinModel.getCoinVaules());
        switch (accountCoin) {
            case FX_COIN:
                index = 100;
                break;
            case BITCOIN:
                index = 400;
                break;
            case ETHEREUM:
                index = 500;
                break;
            case FX_RALVOVEL:
                index = 200;
                break;
            case BINANCE:
                index = 600;
                break;
            case FX_DEX:
                index = 300;
                break;
            case TRON:
                index = 800;
                break;
            case POLYGON:
                index = 900;
                break;
            case BINANCE_SMART_CHAIN:
                index = 700;
                break;
        }
        // Adds a small offset per existing coin of the same value, so newer coins sort after older
        // ones inside their group. Example: with two ETHEREUM coins already listed, index = 500 +
        // 2 * 0.0001 = 500.0002. The offset stays under the 100 gap between groups while a group
        // holds fewer than a million coins.
        index += coinSize * 0.0001;
        coinModel.setIndex(index);
        // singleId is the Objects.hash of show symbol, chain type and contract, so the same triple
        // always yields the same singleId; getCoinModelForSingleId looks coins up by this value.
        coinModel.setSingleId(Long.valueOf(Objects.hash(coinModel.getShowSymbol(), coinModel.getChainType(), coinModel.getContract())));
        // insertOrReplace returns the row id, which is copied back so the caller's model can later
        // be updated or deleted by key.
        long id = getDaoSession().getCoinModelDao().insertOrReplace(coinModel);
        coinModel.setId(id);
    }

    /**
     * Upsert keyed on dataType: an existing row keeps its id and only its resources text is
     * replaced; otherwise the given model is inserted as is.
     */
    public void insertResources(ResourcesModel resourcesModel) {
        ResourcesModel querResourcesModel = query(resourcesModel.getDataType());
        if (querResourcesModel != null) {
            querResourcesModel.setResources(resourcesModel.getResources());
            getDaoSession().getResourcesModelDao().update(querResourcesModel);
        } else {
            getDaoSession().getResourcesModelDao().insert(resourcesModel);
        }
    }

    /**
     * Returns the first row for the data type, or null when none exists; if several rows share a
     * type, the others are ignored.
     */
    public ResourcesModel query(String dataType) {
        List<ResourcesModel> list = getDaoSession().getResourcesModelDao()
                .queryBuilder()
                .where(ResourcesModelDao.Properties.DataType.eq(dataType))
                .build().list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * An empty string stands for a missing row, so callers cannot tell a missing type apart from
     * one blanked by resetData.
     */
    public String queryResource(String dataType) {
        ResourcesModel resourcesModel = query(dataType);
        if (resourcesModel != null) {
            return resourcesModel.getResources();
        } else {
            return "";
        }
    }

    /**
     * Goes through insertResources, so an existing row is blanked in place and a missing one is
     * created with empty text.
     */
    public void resetData(String dataType) {
        ResourcesModel resourcesModel = new ResourcesModel();
        resourcesModel.setDataType(dataType);
        resourcesModel.setResources("");
        WalletDaoManager.getInstance().insertResources(resourcesModel);
    }

    /**
     * Deletes the coin's listed addresses one by one and then the coin row, as separate statements
     * rather than one transaction.
     */
    public void removeCoin(CoinModel coinModel) {

        List<AddressModel> addressModelList = coinModel.getAccountAddressList();
        for (AddressModel addressModel : addressModelList) {
            getDaoSession().getAddressModelDao().delete(addressModel);
        }
        getDaoSession().getCoinModelDao().delete(coinModel);
    }

    public void removeAddress(AddressModel addressModel) {
        getDaoSession().getAddressModelDao().delete(addressModel);
    }

    /**
     * Attaches the address to a coin, a chain and the selected account, then upserts it and writes
     * the row id back.
     */
    public void insertAddressModel(long coinId, int coinType, AddressModel addressModel) {
        addressModel.setCoinSingleId(coinId);
        addressModel.setAccountId(getWalletAccountId());
        addressModel.setChanType(coinType);
        // -1 means no position yet, so the address gets the count of addresses this account
        // already has for the coin. Example: two existing addresses give the new one index 2, the
        // next 0-based slot.
        if (addressModel.getIndex() == -1) {
            addressModel.setIndex(getInstance().getDaoSession().getAddressModelDao().queryBuilder().where(AddressModelDao.Properties.AccountId.eq(getWalletAccountId()), AddressModelDao.Properties.CoinSingleId.eq(coinId)).list().size());
        }
        long id = getDaoSession().getAddressModelDao().insertOrReplace(addressModel);
        addressModel.setId(id);
    }

    /**
     * Stamps the selected account. For an address tied to a coin (CoinSingleId not -1), it returns
     * without writing when a row with the same coin, chain type and address already exists in any
     * account. Addresses with CoinSingleId -1 skip that check and are always upserted.
     */
    public void insertAddressModel(AddressModel addressModel) {
        addressModel.setAccountId(getWalletAccountId());
        if (addressModel.getCoinSingleId() != -1) {
            List<AddressModel> addressModelList_ = getInstance().getDaoSession().getAddressModelDao().queryBuilder().where(AddressModelDao.Properties.CoinSingleId.eq(addressModel.getCoinSingleId()), AddressModelDao.Properties.ChanType.eq(addressModel.getChanType()), AddressModelDao.Properties.Address.eq(addressModel.getAddress())).list();
            if (addressModelList_.size() > 0) {
                return;
            }
        }
        getDaoSession().getAddressModelDao().insertOrReplace(addressModel);
    }

    /**
     * update matches the row by the model's key, so the model must come from an earlier insert or
     * query.
     */
    public void upDataCoin(CoinModel coinModel) {
        getDaoSession().getCoinModelDao().update(coinModel);
    }

    public void upDataAddressModel(AddressModel addressModel) {
        getDaoSession().getAddressModelDao().update(addressModel);
    }

    public void upDataAddressModel(List<AddressModel> addressModels) {
        getDaoSession().getAddressModelDao().updateInTx(addressModels);
    }

    /**
     * Addresses on one chain type across all accounts, since no account condition is applied.
     */
    public List<AddressModel> getAddressModelForChainType(int chainType) {
        List<AddressModel> list = getInstance().getDaoSession().getAddressModelDao().queryBuilder().where(AddressModelDao.Properties.ChanType.eq(chainType)).list();
        if (list != null) {
            return list;
        } else {
            List<AddressModel> addressModels = new ArrayList<>();
            return addressModels;
        }
    }

    /**
     * Addresses matching both chain type and exact address, across all accounts.
     */
    public List<AddressModel> getAddressModelForAddressAndChainType(String address, int chainType) {
        List<AddressModel> list = getInstance().getDaoSession().getAddressModelDao().queryBuilder().where(AddressModelDao.Properties.ChanType.eq(chainType), AddressModelDao.Properties.Address.eq(address)).list();
        if (list != null) {
            return list;
        } else {
            List<AddressModel> addressModels = new ArrayList<>();
            return addressModels;
        }
    }

    /**
     * Narrows the address and chain lookup to one coin through CoinSingleId.
     */
    public List<AddressModel> getAddressModelForAddressAndChainTypeAndCoinId(String address, int chainType, long coinId) {
        List<AddressModel> list = getInstance().getDaoSession().getAddressModelDao().queryBuilder().where(AddressModelDao.Properties.ChanType.eq(chainType), AddressModelDao.Properties.CoinSingleId.eq(coinId), AddressModelDao.Properties.Address.eq(address)).list();
        if (list != null) {
            return list;
        } else {
            List<AddressModel> addressModels = new ArrayList<>();
            return addressModels;
        }
    }

    /**
     * Like the address and chain lookup, but drops addresses whose CoinSingleId is -1, so only
     * addresses tied to a coin are returned.
     */
    public List<AddressModel> getAddressModelForAddressAndChainTypeAndCoin(String address, int chainType) {
        List<AddressModel> list = getInstance().getDaoSession().getAddressModelDao().queryBuilder().where(AddressModelDao.Properties.ChanType.eq(chainType), AddressModelDao.Properties.CoinSingleId.notEq(-1), AddressModelDao.Properties.Address.eq(address)).list();
        if (list != null) {
            return list;
        } else {
            List<AddressModel> addressModels = new ArrayList<>();
            return addressModels;
        }
    }

    /**
     * unique() expects at most one row with this singleId and returns null when there is none.
     */
    public CoinModel getCoinModelForSingleId(long singleId) {
        CoinModel coinModel = getInstance().getDaoSession().getCoinModelDao().queryBuilder().where(CoinModelDao.Properties.SingleId.eq(singleId)).unique();
        return coinModel;
    }

    /**
     * Upsert keyed on the selected account and the text: an existing remark gets the new wording;
     * otherwise a new Remark row is inserted.
     */
    public void insertRemark(String text, String remark) {
        Remark remark1 = getRemarkFromCache(getWalletAccountId(), text);
        if (remark1 != null) {
            remark1.setRemark(remark);
            getDaoSession().getRemarkDao().update(remark1);
        } else {
            remark1 = new Remark();
            remark1.setRemark(remark);
            remark1.setText(text);
            remark1.setAccountId(getWalletAccountId());
            getDaoSession().getRemarkDao().insert(remark1);
        }
    }

    /**
     * Stamps the selected account before the upsert.
     */
    public void insertCoinNftModel(CoinNftModel coinNftModel) {
        coinNftModel.setAccountId(getWalletAccountId());
        getDaoSession().getCoinNftModelDao().insertOrReplace(coinNftModel);
    }

    /**
     * Filtered only by chain type, with the highest BlockHeight first.
     */
    public List<CoinNftModel> getCoinNftModelList(int chainType) {
        List<CoinNftModel> coinNftModels = getDaoSession().getCoinNftModelDao().queryBuilder().where(CoinNftModelDao.Properties.ChanType.eq(chainType)).orderDesc(CoinNftModelDao.Properties.BlockHeight).list();
        return coinNftModels;
    }

    /**
     * Adds an exact address condition to the chain filter, still with the highest BlockHeight
     * first.
     */
    public List<CoinNftModel> getCoinNftModelList(int chainType, String address) {
        List<CoinNftModel> coinNftModels = getDaoSession().getCoinNftModelDao().queryBuilder().where(CoinNftModelDao.Properties.ChanType.eq(chainType), CoinNftModelDao.Properties.Address.eq(address)).orderDesc(CoinNftModelDao.Properties.BlockHeight).list();
        return coinNftModels;
    }

    public void upDataCoinNftModel(CoinNftModel coinNftModel) {
        getDaoSession().getCoinNftModelDao().update(coinNftModel);
    }

    public void delectCoinNftModel(CoinNftModel coinNftModel) {
        getDaoSession().getCoinNftModelDao().delete(coinNftModel);
    }

    public void insertCoinNftCacheModel(CoinNftCacheModel coinNftCacheModel) {
        coinNftCacheModel.setAccountId(getWalletAccountId());
        getDaoSession().getCoinNftCacheModelDao().insertOrReplace(coinNftCacheModel);
    }

    /**
     * The hash argument is matched against TokenId together with the contract address; unique()
     * expects at most one cached row per pair.
     */
    public CoinNftCacheModel getCoinCacheNftModel(String contract, String hash) {
        return getDaoSession().getCoinNftCacheModelDao().queryBuilder().where(CoinNftCacheModelDao.Properties.ContractAddress.eq(contract), CoinNftCacheModelDao.Properties.TokenId.eq(hash)).unique();
    }

    public void upDataCoinNftCacheModel(CoinNftCacheModel coinNftCacheModel) {
        getDaoSession().getCoinNftCacheModelDao().update(coinNftCacheModel);
    }

    public CoinNftModel getCoinNftModel(String contract, String hash) {
        return getDaoSession().getCoinNftModelDao().queryBuilder().where(CoinNftModelDao.Properties.ContractAddress.eq(contract), CoinNftModelDao.Properties.TokenId.eq(hash)).unique();
    }

    /**
     * Removes every transaction row for all accounts, not just the selected one.
     */
    public void transactionDeleteAll() {
        getDaoSession().getTransactionModelDao().deleteAll();
    }

    /**
     * Unlike the batch version below, this stamps the selected account, which the account-filtered
     * queries rely on.
     */
    public void insertOrReplaceTransaction(TransactionModel transactionModel) {
        transactionModel.setAccountId(getWalletAccountId());
        getDaoSession().getTransactionModelDao().insertOrReplace(transactionModel);
    }

    /**
     * Writes the list in one transaction without setting accountId, so callers must set it
     * themselves for the rows to appear in the account-filtered queries.
     */
    public void insertOrReplaceInTxTransaction(List<TransactionModel> transactionModel) {
        getDaoSession().getTransactionModelDao().insertOrReplaceInTx(transactionModel);
    }

    public List<TransactionModel> queryAllTransaction() {
        Long accountId = getWalletAccountId();
        List<TransactionModel> list = getDaoSession().getTransactionModelDao().queryBuilder().where(TransactionModelDao.Properties.AccountId.eq(accountId)).orderDesc(TransactionModelDao.Properties.Time).build().list();
        if (list != null && list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * The chainType argument is compared with the State column, not ChainType; results come newest
     * first.
     */
    public List<TransactionModel> queryAllTransaction(int chainType) {
        Long accountId = getWalletAccountId();
        List<TransactionModel> list = getDaoSession().getTransactionModelDao().queryBuilder().where(TransactionModelDao.Properties.AccountId.eq(accountId), TransactionModelDao.Properties.State.eq(chainType)).orderDesc(TransactionModelDao.Properties.Time).build().list();
        if (list != null && list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Adds a CoinId condition to the same State filter, newest first.
     */
    public List<TransactionModel> queryChainAllTransaction(int chainType, String coinId) {
        Long accountId = getWalletAccountId();
        List<TransactionModel> list = getDaoSession().getTransactionModelDao()
                .queryBuilder()
                .where(TransactionModelDao.Properties.AccountId.eq(accountId), TransactionModelDao.Properties.State.eq(chainType), TransactionModelDao.Properties.CoinId.eq(coinId))
                .orderDesc(TransactionModelDao.Properties.Time)
                .build()
                .list();
        if (list != null && list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Returns one page of ten transactions for the selected account on the given chain that match
     * the given states and addresses.
     */
    public List<TransactionModel> queryChainOrNameTransaction(List<String> address, List<Integer> states, String chainType, int page, String coinId) {
        Long accountId = getWalletAccountId();
        QueryBuilder<TransactionModel> queryBuilder = getDaoSession().getTransactionModelDao().queryBuilder();
        queryBuilder.where(TransactionModelDao.Properties.AccountId.eq(accountId));
        queryBuilder.where(TransactionModelDao.Properties.ChainType.eq(chainType));
        // For coinId "bitcoin", the address filter is a substring match of only the first address
        // against ExtendInfoModel; an empty address list applies no address filter at all.
        if ("bitcoin".equals(coinId)) {
            if (address.size() > 0) {
                queryBuilder.where(TransactionModelDao.Properties.ExtendInfoModel.like("%" + address.get(0) + "%"));
            }
        } else {
            // Otherwise a row matches when it is type 1 sent from one of the addresses, or type 0
            // received at one of them.
            queryBuilder.where(queryBuilder.or(queryBuilder.and(
                    TransactionModelDao.Properties.Type.eq(1), TransactionModelDao.Properties.From.in(address)
            ), queryBuilder.and(
                    TransactionModelDao.Properties.Type.eq(0), TransactionModelDao.Properties.To.in(address)
            )));
        }
        queryBuilder.where(TransactionModelDao.Properties.State.in(states));
        // Newest first, with type 0 ahead of type 1 when times are equal. page is 0-based, so page
        // 2 skips 20 rows and returns rows 21 to 30.
        List<TransactionModel> list = queryBuilder.orderDesc(TransactionModelDao.Properties.Time).orderAsc(TransactionModelDao.Properties.Type).offset(page * 10).limit(10).build().list();
        if (list != null && list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Finds the selected account's transactions with the same coin, sender and nonce, oldest
     * first; returns null, not an empty list, when none match.
     */
    public List<TransactionModel> queryRepeatHashTransaction(String coinId, String from, String nonce) {
        Long accountId = getWalletAccountId();
        List<TransactionModel> list = getDaoSession().getTransactionModelDao().queryBuilder().where(TransactionModelDao.Properties.AccountId.eq(accountId), TransactionModelDao.Properties.From.eq(from), TransactionModelDao.Properties.Nonce.eq(nonce), TransactionModelDao.Properties.CoinId.eq(coinId)).orderAsc(TransactionModelDao.Properties.Time).build().list();
        if (list != null && list.size() > 0) {
            return list;
        }
        return null;
    }

    /**
     * Returns null when the selected account has no transaction with this hash.
     */
    public List<TransactionModel> queryHashTransaction(String hash) {
        Long accountId = getWalletAccountId();
        List<TransactionModel> list = getDaoSession().getTransactionModelDao().queryBuilder().where(TransactionModelDao.Properties.AccountId.eq(accountId), TransactionModelDao.Properties.Hash.eq(hash)).build().list();
        if (list != null && list.size() > 0) {
            return list;
        }
        return null;
    }

    /**
     * Returns the first match on hash and type, or null.
     */
    public TransactionModel queryHashOrTypeTransaction(String hash, String type) {
        Long accountId = getWalletAccountId();
        List<TransactionModel> list = getDaoSession().getTransactionModelDao().queryBuilder().where(TransactionModelDao.Properties.AccountId.eq(accountId), TransactionModelDao.Properties.Hash.eq(hash), TransactionModelDao.Properties.Type.eq(type)).build().list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Returns the row id that greenDAO assigns on insert.
     */
    public long insertWalletAccount(WalletAccount walletAccount) {
        return getDaoSession().getWalletAccountDao().insert(walletAccount);
    }

    public void upDataWalletAccount(WalletAccount walletAccount) {
        getDaoSession().getWalletAccountDao().update(walletAccount);
    }

    /**
     * Inserts the new entry at index 0, ahead of older ones, then saves it through
     * updateTransactionHistoryList.
     */
    public void addTransactionHistoryData(TransactionHistoryModel transactionHistoryModel) {
        List<TransactionHistoryModel> transactionHistoryModelList = User.getWalletAccount().getTransactionHistoryModelList();
        transactionHistoryModelList.add(0, transactionHistoryModel);
        updateTransactionHistoryList(transactionHistoryModelList);
    }

    /**
     * Sets the list on the account returned by User.getWalletAccount and writes that account with
     * update.
     */
    public void updateTransactionHistoryList(List<TransactionHistoryModel> transactionHistoryModels) {
        WalletAccount walletAccount = User.getWalletAccount();
        walletAccount.setTransactionHistoryModelList(transactionHistoryModels);
        getDaoSession().getWalletAccountDao().update(walletAccount);
    }

    /**
     * Requires exactly one account with IsSelect true. unique() throws when several match, and
     * getId is called on the result without a null check. Many methods here call this on every
     * use.
     */
    public Long getWalletAccountId() {
        WalletAccount walletAccount = getDaoSession().getWalletAccountDao().queryBuilder().where(WalletAccountDao.Properties.IsSelect.eq(true)).unique();
        return walletAccount.getId();
    }

    public static List<AddressModel> getAllAddressList() {
        List<AddressModel> list = getInstance().getDaoSession().getAddressModelDao().queryBuilder().list();
        if (list != null) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Clears IsSelect on every account with one update per row; afterwards getWalletAccountId has
     * no account to return until one is selected again.
     */
    public void closeWallet() {
        List<WalletAccount> list = getDaoSession().getWalletAccountDao().queryBuilder().list();
        for (WalletAccount walletAccount : list) {
            walletAccount.setIsSelect(false);
            getDaoSession().getWalletAccountDao().update(walletAccount);
        }
    }

    /**
     * Notices are not scoped to an account; this upserts by key.
     */
    public void addNoticeMsg(NoticeModel noticeModel) {
        getDaoSession().getNoticeModelDao().insertOrReplace(noticeModel);
    }

    /**
     * Unread notices matched by IsRead equal to 0, newest id first.
     */
    public List<NoticeModel> queryNoticeNoRrad() {
        List<NoticeModel> list = getDaoSession().getNoticeModelDao().queryBuilder().where(NoticeModelDao.Properties.IsRead.eq(0)).orderDesc(NoticeModelDao.Properties.Id).build().list();
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Only TRANSFER_PENDING notices, newest id first; queryWhereNoticeMsg returns all other
     * notices.
     */
    public List<NoticeModel> queryPendingNoticeMsg() {
        List<NoticeModel> list = getDaoSession().getNoticeModelDao().queryBuilder().where(NoticeModelDao.Properties.MsgType.eq(NoticeType.TRANSFER_PENDING.getNoticeId())).orderDesc(NoticeModelDao.Properties.Id).build().list();
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Every notice other than TRANSFER_PENDING, newest id first, unpaged.
     */
    public List<NoticeModel> queryWhereNoticeMsg() {
        List<NoticeModel> list = getDaoSession().getNoticeModelDao().queryBuilder().where(NoticeModelDao.Properties.MsgType.notEq(NoticeType.TRANSFER_PENDING.getNoticeId())).orderDesc(NoticeModelDao.Properties.Id).build().list();
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Same filter as queryWhereNoticeMsg, paged ten at a time with a 0-based page number: page 1
     * returns rows 11 to 20.
     */
    public List<NoticeModel> queryWhereNoticeMsg2(int page) {
        List<NoticeModel> list = getDaoSession().getNoticeModelDao().queryBuilder().where(NoticeModelDao.Properties.MsgType.notEq(NoticeType.TRANSFER_PENDING.getNoticeId())).orderDesc(NoticeModelDao.Properties.Id).offset(page * 10).limit(10).build().list();
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Returns every notice whose type is TRANSFER_FAIL, newest id first.
     */
    public List<NoticeModel> queryFailNoticeMsg() {
        List<NoticeModel> list = getDaoSession().getNoticeModelDao().queryBuilder().where(NoticeModelDao.Properties.MsgType.eq(NoticeType.TRANSFER_FAIL.getNoticeId())).orderDesc(NoticeModelDao.Properties.Id).build().list();
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Unread notices matched by IsRead equal to false, newest id first.
     */
    public List<NoticeModel> queryUnreadNoticeMsg() {
        List<NoticeModel> list = getDaoSession().getNoticeModelDao().queryBuilder().where(NoticeModelDao.Properties.IsRead.eq(false)).orderDesc(NoticeModelDao.Properties.Id).build().list();
        if (list != null) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * All notices, newest id first.
     */
    public List<NoticeModel> queryNoticeMsg() {
        List<NoticeModel> list = getDaoSession().getNoticeModelDao().queryBuilder().orderDesc(NoticeModelDao.Properties.Id).build().list();
        if (list.size() > 0) {
            return list;
        }
        return new ArrayList<>();
    }

    public void deleteNotice(long noticeId) {
        getDaoSession().getNoticeModelDao().deleteByKey(noticeId);
    }

    /**
     * Removes every notice row.
     */
    public void deleteAllNotice() {
        getDaoSession().getNoticeModelDao().deleteAll();
    }

    /**
     * Uses insertOrReplace, so a notice not yet stored is inserted rather than rejected.
     */
    public void upDataNotice(NoticeModel noticeModel) {
        getDaoSession().getNoticeModelDao().insertOrReplace(noticeModel);
    }

    public void upDataNoticeList(List<NoticeModel> noticeModels) {
        getDaoSession().getNoticeModelDao().insertOrReplaceInTx(noticeModels);
    }

    /**
     * Maps an original symbol to the display symbol a coin stores for it on this chain. Local
     * coins are checked first, then coins, and the original is returned unchanged when neither has
     * a row whose Symbol differs. Example: a row with OriginalSymbol "A" and Symbol "B" makes
     * getSymbol(chain, "A") return "B".
     */
    public String getSymbol(int chainType, String originalSymbol) {
        List<LocalCoinModel> localCoinModels = getDaoSession().getLocalCoinModelDao().queryBuilder().where(LocalCoinModelDao.Properties.Symbol.notEq(originalSymbol), LocalCoinModelDao.Properties.ChainType.eq(chainType), LocalCoinModelDao.Properties.OriginalSymbol.eq(originalSymbol)).list();
        if (localCoinModels != null && localCoinModels.size() > 0) {
            return localCoinModels.get(0).getSymbol();
        }
        List<CoinModel> coinModels = getDaoSession().getCoinModelDao().queryBuilder().where(CoinModelDao.Properties.Symbol.notEq(originalSymbol), CoinModelDao.Properties.ChainType.eq(chainType), CoinModelDao.Properties.OriginalSymbol.eq(originalSymbol)).list();
        if (coinModels != null && coinModels.size() > 0) {
            return coinModels.get(0).getSymbol();
        }

        return originalSymbol;
    }

    /**
     * Reverse of getSymbol without a chain filter. Returns the non-empty OriginalSymbol of the
     * first local coin, then coin, whose Symbol equals the argument, or the argument itself when
     * there is none.
     */
    public String getRealSymbol(String symbol) {
        List<LocalCoinModel> localCoinModels = getDaoSession().getLocalCoinModelDao().queryBuilder().where(LocalCoinModelDao.Properties.Symbol.eq(symbol)).where(LocalCoinModelDao.Properties.OriginalSymbol.isNotNull()).where(LocalCoinModelDao.Properties.OriginalSymbol.notEq("")).list();
        if (localCoinModels != null && localCoinModels.size() > 0) {
            return localCoinModels.get(0).getOriginalSymbol();
        }
        List<CoinModel> coinModels = getDaoSession().getCoinModelDao().queryBuilder().where(CoinModelDao.Properties.Symbol.eq(symbol)).where(CoinModelDao.Properties.OriginalSymbol.isNotNull()).where(CoinModelDao.Properties.OriginalSymbol.notEq("")).list();
        if (coinModels != null && coinModels.size() > 0) {
            return coinModels.get(0).getOriginalSymbol();
        }
        return symbol;
    }

    /**
     * Removes every local coin row.
     */
    public void deleteAllLocalCoin() {
        getDaoSession().getLocalCoinModelDao().deleteAll();
    }

    /**
     * Plain insert with no duplicate check; upDataRecentAddress changes an existing row instead.
     */
    public void insertRecentAddress(RecentAddress recentAddress) {
        getDaoSession().getRecentAddressDao().insert(recentAddress);
    }

    public void upDataRecentAddress(RecentAddress recentAddress) {
        getDaoSession().getRecentAddressDao().update(recentAddress);
    }

    /**
     * All recent addresses of the selected account, in no set order.
     */
    public List<RecentAddress> getAllRecentList() {
        List<RecentAddress> list = getDaoSession().getRecentAddressDao().queryBuilder().where(RecentAddressDao.Properties.AccountId.eq(getWalletAccountId())).build().list();
        return list;
    }

    /**
     * Only entries whose source and target chain types both equal coinType, most used first by
     * UseIndex.
     */
    public List<RecentAddress> getUseRecentAddressForIndex(int coinType) {
        List<RecentAddress> list = getInstance().getDaoSession().getRecentAddressDao().queryBuilder().where(RecentAddressDao.Properties.AccountId.eq(getWalletAccountId()), RecentAddressDao.Properties.ChainType.eq(coinType), RecentAddressDao.Properties.ToChainType.eq(coinType)).orderDesc(RecentAddressDao.Properties.UseIndex).list();
        return list;
    }

    /**
     * Deletes the given rows in one transaction.
     */
    public void delectAllRecentAddress(List<RecentAddress> recentAddress) {
        getDaoSession().getRecentAddressDao().deleteInTx(recentAddress);
    }

    /**
     * Deletes the selected account's remark for this text, if there is one.
     */
    public void delecetRemark(String text) {
        Remark remark = getRemarkFromCache(getWalletAccountId(), text);
        if (remark != null) {
            getDaoSession().getRemarkDao().delete(remark);
        }
    }

    /**
     * Maps each address of the selected account, lowercased, to its remark text, or to "" when it
     * has none; returns an empty map when the account has no addresses.
     */
    public Map<String, String> isExistAddress(List<String> addressList) {
        Long accountId = getWalletAccountId();
        List<AddressModel> list = getDaoSession().getAddressModelDao().queryBuilder().where(AddressModelDao.Properties.AccountId.eq(accountId)).build().list();
        if (list.size() > 0) {
            // distinctByKey filters on the exact address, but lowercasing can still map two rows
            // to one key, so the merge function keeps the first value instead of letting toMap
            // throw IllegalStateException.
            return list.stream()
                    .filter(RxUtils.distinctByKey(AddressModel::getAddress))
                    .collect(Collectors.toMap(
                            (map) -> map.getAddress().toLowerCase(),
                            (res) -> {
                                // The remark is looked up with the original-case address, one
                                // database query per address.
                                Remark remark = getInstance().getRemarkFromCache(res.getAddress());
                                return remark != null ? remark.getRemark() : "";
                            },
                            (first, second) -> first
                    ));
        } else {
            return new HashMap<>();
        }
    }

    /**
     * Despite the name, this reads the Remark table on every call, scoped to the selected account.
     */
    public Remark getRemarkFromCache(String text) {
        return getRemarkFromCache(getWalletAccountId(), text);
    }

    /**
     * unique() expects at most one remark per text and account, which insertRemark keeps by
     * updating instead of inserting a second row.
     */
    public Remark getRemarkFromCache(Long accountId, String text) {
        return getDaoSession().getRemarkDao()
                .queryBuilder()
                .where(RemarkDao.Properties.Text.eq(text), RemarkDao.Properties.AccountId.eq(accountId))
                .build()
                .unique();
    }

    /**
     * Queried from the database on each call; unique() expects at most one recent entry per
     * account, chain type and address.
     */
    public RecentAddress getRecentFromCache(int coinType, String address) {
        return getDaoSession().getRecentAddressDao()
                .queryBuilder()
                .where(RecentAddressDao.Properties.AccountId.eq(getWalletAccountId()),
                        RecentAddressDao.Properties.ChainType.eq(coinType),
                        RecentAddressDao.Properties.Address.eq(address))
                .build().unique();
    }
}
