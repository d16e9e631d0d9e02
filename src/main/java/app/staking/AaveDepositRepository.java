/*
 * Builds lending-market asset lists and per-address deposit lists for Ethereum by combining three
 * sources: a market list kept in preferences (built from chain when that is empty), the wallet's
 * coins, and a per-node JSON cache of rates, liquidity and aToken balances keyed by aToken unit.
 * Every public method except updateRate wraps its work in an RxJava observable subscribed on the
 * io scheduler. getAssetList sets poolAddress and updateRereshReserve reads it, so reserve
 * refreshes on an instance rely on an asset list having been built first. Cache writes go through
 * loadCacheMap plus a save method, which re-reads the stored map, changes one entry and writes the
 * whole map back.
 */
package app.staking;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.reflect.TypeToken;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.functionx.enums.EarnType;
import com.ralvovel.functionx.model.AllAddressDepositModel;
import com.ralvovel.functionx.model.CacheCryptoBankData;
import com.ralvovel.functionx.model.EarnDefiAddressModel;
import com.ralvovel.functionx.model.EarnDefiModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mapper.CoinModelMapper;

public class AaveDepositRepository {

    /**
     * Pool contract passed to getReserveData; null until getAssetList has run on this instance.
     */
    private String poolAddress;

    /**
     * Re-reads preferences on every call, so a read sees whatever the last save method wrote; an
     * absent string or a null parse yields a new empty map, so callers can get and put without
     * null checks.
     */
    private Map<String, CacheCryptoBankData> loadCacheMap() {
        String cacheStr = PreferencesUtil.getStringData(BaseApplication.getContext(), cacheKey());
        Map cacheMap = null;
        if (!TextUtils.isEmpty(cacheStr)) {
            cacheMap = (Map) GsonUtils.fromJson(cacheStr, new TypeReference<Map<String, CacheCryptoBankData>>() {
            }.getType());
        }
        return cacheMap != null ? cacheMap : new HashMap<>();
    }

    /**
     * Units with no cache entry keep their current values, so only previously refreshed or rated
     * units show stored numbers before a reserve refresh runs.
     */
    private void applyCachedData(List<EarnDefiModel> list) {
        Map<String, CacheCryptoBankData> cacheMap = loadCacheMap();
        for (EarnDefiModel earnDefiModel : list) {
            CacheCryptoBankData cacheCryptoBankData = cacheMap.get(earnDefiModel.getUnit());
            if (cacheCryptoBankData != null) {
                earnDefiModel.setLiquidityRate(cacheCryptoBankData.getLiquidityRate());
                earnDefiModel.setRate(cacheCryptoBankData.getRate());
                earnDefiModel.setAvailableLiquidity(cacheCryptoBankData.getAvailableLiquidity());
            }
        }
    }

    /**
     * Only wallet models are touched; each account address of the tag coin gets one row whose
     * aToken balance is looked up in the cached per-address map, and a fresh CacheCryptoBankData
     * is used when the unit has no entry.
     */
    private void fillAddressBalances(EarnDefiModel earnDefiModel) {
        Map<String, CacheCryptoBankData> cacheMap = loadCacheMap();
        CacheCryptoBankData cacheCryptoBankData = cacheMap.get(earnDefiModel.getUnit());
        if (cacheCryptoBankData == null) {
            cacheCryptoBankData = new CacheCryptoBankData();
        }
        List<EarnDefiAddressModel> tempAddressModelList = new ArrayList<>();
        if (earnDefiModel.isWallet()) {
            for (AddressModel addressModel : earnDefiModel.getTagCoinModel().getAccountAddressList()) {
                EarnDefiAddressModel earnDefiAddressModel = new EarnDefiAddressModel();
                earnDefiAddressModel.setAddressModel(addressModel);
                earnDefiAddressModel.setaTokenBalance(cacheCryptoBankData.getAtokenBalance().get(addressModel.getAddress()));
                tempAddressModelList.add(earnDefiAddressModel);
            }
            // The cached rate overwrites any rate already on the model, including one set by
            // applyCachedData.
            earnDefiModel.setRate(cacheCryptoBankData.getRate());
            earnDefiModel.setAddressModelList(tempAddressModelList);
        }
    }

    /**
     * 匹配用户钱包的币 构造资产列表
     */
    private void matchWalletCoins(List<EarnDefiModel> assetList, List<EarnDefiModel> allBankAssetList) {
        //获取首页用户显示列表的币和全部支持的链上币，用于匹配市场数据与用户钱包币
        List<LocalCoinModel> localCoinModelsList = WalletDaoManager.getUseAllLocalCoinModel();
        //匹配首页显示的币名是否有aave市场中存在的
        List<CoinModel> coinModels = WalletDaoManager.getCoinListForIndex();
        // An entry matches a coin in two ways: unit "aWETH" matches the native ETH coin by symbol,
        // and any other unit matches an Ethereum coin whose contract equals the entry's tag,
        // compared case-insensitively; for example, tag "0xAbC" matches contract "0xabc".
        for (EarnDefiModel earnDefiModel : allBankAssetList) {
            boolean hasFound = false;
            for (LocalCoinModel tempCoinModel : localCoinModelsList) {
                // First pass: usable local coins; a match adds the entry and then prefers the
                // matching index coin, marking the entry as a wallet entry only when that index
                // coin is found.
                if (tempCoinModel.getCoinType() == Coin.ETHEREUM.getCoinType()) {
                    if (tempCoinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol()) && earnDefiModel.getUnit().equals("aWETH")
                            || tempCoinModel.getContract().toLowerCase().equals(earnDefiModel.getTag().toLowerCase()) && !earnDefiModel.getUnit().equals("aWETH")) {
                        hasFound = true;
                        earnDefiModel.setTagCoinModel(CoinModelMapper.toCoinModel(tempCoinModel));
                        // The entry is added once per matching local coin, so duplicates can arise
                        // here; getAssetList later keeps one entry per unit.
                        assetList.add(earnDefiModel);
                    }
                    if (hasFound) {
                        for (CoinModel coinModel : coinModels) {
                            if (Coin.getCoin(coinModel.getCoinVaules()) == Coin.ETHEREUM && (coinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol()) && earnDefiModel.getUnit().equals("aWETH")
                                    || earnDefiModel.getTag().toLowerCase().equals(coinModel.getContract().toLowerCase()) && !earnDefiModel.getUnit().equals("aWETH"))) {
                                earnDefiModel.setTagCoinModel(coinModel);
                                earnDefiModel.setWallet(true);
                                break;
                            }
                        }
                    }
                }
            }
            // Second pass, only when no local coin matched: the first matching index coin both
            // links and adds the entry as a wallet entry.
            if (!hasFound) {
                for (CoinModel coinModel : coinModels) {
                    if (Coin.getCoin(coinModel.getCoinVaules()) == Coin.ETHEREUM && (coinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol()) && earnDefiModel.getUnit().equals("aWETH")
                            || earnDefiModel.getTag().toLowerCase().equals(coinModel.getContract().toLowerCase()) && !earnDefiModel.getUnit().equals("aWETH"))) {
                        earnDefiModel.setTagCoinModel(coinModel);
                        earnDefiModel.setWallet(true);
                        assetList.add(earnDefiModel);
                        break;
                    }
                }
            }
        }
        List<EarnDefiModel> uniqueList = new ArrayList<>();
        for (EarnDefiModel earnDefiModel : assetList) {
            boolean hasFound = false;
            for (EarnDefiModel earnDefiModel1 : uniqueList) {
                if (earnDefiModel.getUnit().equals(earnDefiModel1.getUnit())) {
                    hasFound = true;
                    break;
                }
            }
            if (!hasFound) {
                uniqueList.add(earnDefiModel);
            }
        }
    }

    /**
     * Per-node key: the fixed prefix plus the current Ethereum node config name, so each node
     * keeps its own cache and switching nodes never reads another node's rates or balances.
     */
    private String cacheKey() {
        return "key_cache_crypto_banck" + FunctionxNodeConfig.getInstance().getNodeConfig(
                Coin.ETHEREUM).getName();
    }

    /**
     * Returns the market list cached for the current Ethereum node, and builds it from chain only
     * when the cache is missing or empty. Each reserve token is paired with the aToken whose
     * symbol is "a" and the reserve symbol; for example, reserve "DAI" pairs with aToken "aDAI".
     * The tag holds the reserve token address and contractAddress holds the aToken address.
     */
    private List<EarnDefiModel> fetchDefiList() {
        // Keyed per node in the same way as cacheKey, but stored as an object list instead of a
        // JSON map.
        String cacheKey = "key_defi_list" + FunctionxNodeConfig.getInstance().getNodeConfig(
                Coin.ETHEREUM).getName();
        List<EarnDefiModel> defiList = (List<EarnDefiModel>) PreferencesUtil.getObjectData(
                BaseApplication.getContext(), cacheKey, new TypeToken<List<EarnDefiModel>>() {
                }.getType());
        // The chain is queried only when nothing usable is stored; a non-empty stored list is
        // returned as is and never rebuilt here.
        if (defiList == null || defiList.size() == 0) {
            defiList = new ArrayList<>();
            JSONArray allReservesTokens = EthereumService.getInstance(Coin.ETHEREUM).getAllReservesTokens();
            JSONArray allATokens = EthereumService.getInstance(Coin.ETHEREUM).getAllATokens();
            // Every reserve is compared with every aToken; a reserve with no aToken named "a" plus
            // its symbol produces no entry.
            for (int i = 0; i < allReservesTokens.size(); i++) {
                String symbol = allReservesTokens.getJSONObject(i).getString("symbol");
                String atokenAddress = allReservesTokens.getJSONObject(i).getString("address");
                for (int n = 0; n < allATokens.size(); n++) {
                    String aAtokenSymbol = allATokens.getJSONObject(n).getString("symbol");
                    String aAtokenAddress = allATokens.getJSONObject(n).getString("address");
                    if (aAtokenSymbol.equals("a" + symbol)) {
                        EarnDefiModel earnDefiModel = new EarnDefiModel();
                        earnDefiModel.setTag(atokenAddress);
                        earnDefiModel.setName("Aave interest bearing " + aAtokenSymbol);
                        earnDefiModel.setUnit(aAtokenSymbol);
                        earnDefiModel.setContractAddress(aAtokenAddress);
                        defiList.add(earnDefiModel);
                    }
                }
            }
            // Stored so later calls skip both chain queries.
            PreferencesUtil.saveObjectData(BaseApplication.getContext(), cacheKey, defiList);
        }
        return defiList;
    }

    private List<EarnDefiModel> getAssetList(boolean isTopThree) {

        List<EarnDefiModel> assetList = new ArrayList<>();
        // Must be assigned before any refreshReserveDataAsync call on this instance, since
        // updateRereshReserve passes it to getReserveData.
        poolAddress = "0xB1B68DFC4eE0A3123B897107aFbF43CEFEE9b0A2";


        List<EarnDefiModel> tempDefiList = new ArrayList<>();
        List<EarnDefiModel> allBankAssetList = fetchDefiList();

        // Moves the first aWETH entry to index 0 so it leads the list and falls inside the top
        // three; the break is needed because remove and add shift every index after i.
        for (int i = 0; i < allBankAssetList.size(); i++) {
            if (allBankAssetList.get(i).getUnit().equals("aWETH")) {
                EarnDefiModel earnDefiModel = allBankAssetList.get(i);
                allBankAssetList.remove(i);
                allBankAssetList.add(0, earnDefiModel);
                break;
            }
        }
        // updateRereshReserve switches on this type and acts only on AAVE, so entries need it
        // before a refresh.
        for (EarnDefiModel temp : allBankAssetList) {
            temp.setEarnType(EarnType.AAVE);
        }
        Log.e("TAG", "getAssetList: " + GsonUtils.toJson(allBankAssetList));

        // The top-three path takes indices 0 to 2 after reordering and needs at least three
        // entries; with fewer, get(i) throws IndexOutOfBoundsException.
        if (!isTopThree) {
            tempDefiList.addAll(allBankAssetList);
        } else {
            for (int i = 0; i < 3; i++) {
                tempDefiList.add(allBankAssetList.get(i));
            }
        }
        // Only entries matched to a wallet coin reach assetList; cached rate and liquidity are
        // then applied to them.
        matchWalletCoins(assetList, tempDefiList);
        applyCachedData(assetList);

        //去除重复的数据
        List<EarnDefiModel> allData = new ArrayList<>();
        // Keeps the first entry per unit; for example, units [aDAI, aDAI, aUSDC] become [aDAI,
        // aUSDC].
        for (EarnDefiModel earnDefiModel : assetList) {
            boolean hasFound = false;
            for (EarnDefiModel tempEarnModel : allData) {
                if (tempEarnModel.getUnit().equals(earnDefiModel.getUnit())) {
                    hasFound = true;
                    break;
                }
            }
            if (!hasFound) {
                allData.add(earnDefiModel);
            }
        }
        return allData;
    }

    /**
     * Produces a flat display list of header rows (one per address, carrying a row count) followed
     * by deposit rows, using cached balances only; updateDepositBalances refreshes them from chain
     * afterwards.
     */
    private List<AllAddressDepositModel> getDepositsList() {
        List<EarnDefiModel> assetList = getAssetList(false);
        for (EarnDefiModel earnDefiModel : assetList) {
            fillAddressBalances(earnDefiModel);
        }
        List allList = new ArrayList();
        for (EarnDefiModel earnDefiModel : assetList) {
            if (!earnDefiModel.isWallet()) {
                continue;
            }
            List<EarnDefiAddressModel> addressModelList = earnDefiModel.getAddressModelList();
            Log.e("TAG", "getDepositsList: " + addressModelList.size());
            for (EarnDefiAddressModel earnDefiAddressModel : addressModelList) {
                AddressModel addressModel = earnDefiAddressModel.getAddressModel();
                int index = -1;
                // Scans backward, stopping at index 1, for an entry with this address: headers
                // carry it in getAddress, deposit rows through their AddressModel.
                for (int i = allList.size() - 1; i > 0; i--) {
                    String uniqueAddress = !TextUtils.isEmpty(((AllAddressDepositModel) allList.get(i)).getAddress()) ? ((AllAddressDepositModel) allList.get(i)).getAddress() : ((AllAddressDepositModel) allList.get(i)).getAddressModel().getAddress();
                    if (uniqueAddress.equals(addressModel.getAddress())) {
                        index = i;
                        break;
                    }
                }
                // Unseen address: append a header with count "1", then its first row. Trace: aDAI
                // for addresses A and B gives [H(A,1), R(A,aDAI), H(B,1), R(B,aDAI)].
                if (index == -1) {
                    AllAddressDepositModel addressDepositModel = new AllAddressDepositModel();
                    addressDepositModel.setHeader(true);
                    addressDepositModel.setAddress(addressModel.getAddress());
                    addressDepositModel.setNum("1");
                    allList.add(addressDepositModel);
                    allList.add(buildDepositModel(addressModel, earnDefiModel, earnDefiAddressModel));
                } else {
                    // Seen address: the new row goes in at the found index. Continuing the trace,
                    // aUSDC for A finds R(A,aDAI) at index 1 and gives [H(A), R(A,aUSDC),
                    // R(A,aDAI), H(B), R(B,aDAI)].
                    allList.add(index, buildDepositModel(addressModel, earnDefiModel, earnDefiAddressModel));
                    int headerIndex = 0;
                    int number = 0;
                    // Recount: headerIndex ends at the last header with this address, and number
                    // counts rows whose AddressModel has it; in the trace, H(A) becomes "2".
                    for (int i = 0; i < allList.size(); i++) {
                        if (!TextUtils.isEmpty(((AllAddressDepositModel) allList.get(i)).getAddress())
                                && ((AllAddressDepositModel) allList.get(i)).getAddress().equals(addressModel.getAddress())) {
                            headerIndex = i;
                        }
                        if (((AllAddressDepositModel) allList.get(i)).getAddressModel() != null && ((AllAddressDepositModel) allList.get(i)).getAddressModel().getAddress().equals(addressModel.getAddress())) {
                            number++;
                        }
                    }
                    ((AllAddressDepositModel) allList.get(headerIndex)).setNum(String.valueOf(number));
                }
            }
        }
        return allList;
    }

    /**
     * Unit and aToken contract address are what updateDepositBalances later uses to query and
     * cache each row's balance.
     */
    private AllAddressDepositModel buildDepositModel(AddressModel addressModel, EarnDefiModel earnDefiModel,
                                                     EarnDefiAddressModel earnDefiAddressModel) {
        AllAddressDepositModel addressDepositModel = new AllAddressDepositModel();
        addressDepositModel.setHeader(false);
        addressDepositModel.setAddressModel(addressModel);
        addressDepositModel.setCoinModel(earnDefiModel.getTagCoinModel());
        addressDepositModel.setaTokenBalance(earnDefiAddressModel.getaTokenBalance());
        addressDepositModel.setLiquidityRate(earnDefiModel.getLiquidityRate());
        addressDepositModel.setRate(earnDefiModel.getRate());
        addressDepositModel.setUnit(earnDefiModel.getUnit());
        addressDepositModel.setAtokenContractAddress(earnDefiModel.getContractAddress());
        return addressDepositModel;
    }

    /**
     * Requires the tag coin model to be set, which matchWalletCoins does, because its decimals
     * scale the liquidity.
     */
    private void updateRereshReserve(EarnDefiModel earnDefiModel) throws Exception {
        switch (earnDefiModel.getEarnType()) {
            case AAVE: {
                HashMap<String, String> reserveData = EthereumService.getInstance(Coin.ETHEREUM).getReserveData(poolAddress, earnDefiModel.getTag());
                String availableLiquidity = reserveData.get("availableLiquidity");
                String liquidityRateString = reserveData.get("liquidityRate");
                // The rate arrives as an integer scaled by 10^27; for example,
                // 35000000000000000000000000 becomes 0.035, which is formatted as "3.50%".
                // Dividing by a power of ten always terminates, so BigDecimal.divide cannot throw
                // for a non-terminating result.
                BigDecimal liquidityRate = new BigDecimal(liquidityRateString).divide(BigDecimal.TEN.pow(27));
                String liquidityRateResult = liquidityRate.toPlainString();
                earnDefiModel.setLiquidityRate(new DecimalFormat("0.00%").format(Double.valueOf(liquidityRateResult)));
                // Raw liquidity is scaled by the token decimals; for example, 1500000 with 6
                // decimals gives "1.5".
                earnDefiModel.setAvailableLiquidity(new BigDecimal(availableLiquidity).divide(BigDecimal.TEN.pow(earnDefiModel.getTagCoinModel().getDecimals())).toPlainString());
                saveLiquidity(earnDefiModel);

                break;
            }
        }
    }

    /**
     * Changes one address's balance inside the unit's entry and rewrites the whole JSON map,
     * keeping every other unit's data read just before.
     */
    private void saveAtokenBalance(String unit, String address, String amount) {
        Map<String, CacheCryptoBankData> cryptoBankDataModelMap = loadCacheMap();
        CacheCryptoBankData cryptoBankDataModel = cryptoBankDataModelMap.get(unit);
        if (cryptoBankDataModel == null) {
            cryptoBankDataModel = new CacheCryptoBankData();
        }
        Map<String, String> aTokenBalances = cryptoBankDataModel.getAtokenBalance();
        aTokenBalances.put(address, amount);
        cryptoBankDataModel.setAtokenBalance(aTokenBalances);
        cryptoBankDataModelMap.put(unit, cryptoBankDataModel);
        PreferencesUtil.saveStringData(BaseApplication.getContext(), cacheKey(), GsonUtils.toJson(cryptoBankDataModelMap));
    }

    /**
     * Changes only liquidity and liquidity rate; the entry's rate and balances stay as stored.
     */
    private void saveLiquidity(EarnDefiModel earnDefiModel) {
        Map<String, CacheCryptoBankData> cryptoBankDataModelMap = loadCacheMap();
        CacheCryptoBankData cryptoBankDataModel = cryptoBankDataModelMap.get(earnDefiModel.getUnit());
        if (cryptoBankDataModel == null) {
            cryptoBankDataModel = new CacheCryptoBankData();
        }
        cryptoBankDataModel.setAvailableLiquidity(earnDefiModel.getAvailableLiquidity());
        cryptoBankDataModel.setLiquidityRate(earnDefiModel.getLiquidityRate());
        cryptoBankDataModelMap.put(earnDefiModel.getUnit(), cryptoBankDataModel);
        PreferencesUtil.saveStringData(BaseApplication.getContext(), cacheKey(), GsonUtils.toJson(cryptoBankDataModelMap));
    }

    /**
     * Changes only the rate; liquidity fields and balances stay as stored.
     */
    private void saveRate(EarnDefiModel earnDefiModel) {
        Map<String, CacheCryptoBankData> cryptoBankDataModelMap = loadCacheMap();
        CacheCryptoBankData cryptoBankDataModel = cryptoBankDataModelMap.get(earnDefiModel.getUnit());
        if (cryptoBankDataModel == null) {
            cryptoBankDataModel = new CacheCryptoBankData();
        }
        cryptoBankDataModel.setRate(earnDefiModel.getRate());
        cryptoBankDataModelMap.put(earnDefiModel.getUnit(), cryptoBankDataModel);
        PreferencesUtil.saveStringData(BaseApplication.getContext(), cacheKey(), GsonUtils.toJson(cryptoBankDataModelMap));
    }

    /**
     * Runs on the calling thread, and the rate is persisted as soon as it is set.
     */
    public void updateRate(EarnDefiModel earnDefiModel, RateModel rateModel) {
        earnDefiModel.setRate(rateModel.getRate());
        saveRate(earnDefiModel);
    }

    /**
     * Emits the model once with cached balances, then again after each address query, so
     * subscribers see balances fill in one address at a time before onComplete.
     */
    private void updateEarnDetailBalance(EarnDefiModel earnDefiModel, ObservableEmitter<EarnDefiModel> e) {
        fillAddressBalances(earnDefiModel);
        e.onNext(earnDefiModel);
        if (earnDefiModel.isWallet()) {
            for (EarnDefiAddressModel earnDefiAddressModel : earnDefiModel.getAddressModelList()) {
                String balance = null;
                try {
                    Log.e("TAG", "upDataEarnDetailsData: " + earnDefiModel.getUnit() + "  " + earnDefiModel.getContractAddress() + "   " +
                            earnDefiAddressModel.getAddressModel().getAddress());
                    balance = EthereumService.getInstance(Coin.ETHEREUM).getErc20Balance(
                            earnDefiModel.getContractAddress(), earnDefiAddressModel.getAddressModel().getAddress());

                } catch (Exception exception) {
                    exception.printStackTrace();
                    // The empty-return message means the contract returned no data, which is
                    // treated as a zero balance; any other failure leaves the cached balance in
                    // place and saves nothing, though the model is still emitted.
                    if (!TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().equals("Empty value (0x) returned from contract")) {
                        balance = "0";
                    }
                }
                if (balance != null) {
                    earnDefiAddressModel.setaTokenBalance(balance);
                    saveAtokenBalance(earnDefiModel.getUnit(), earnDefiAddressModel.getAddressModel().getAddress(), balance);
                }

                e.onNext(earnDefiModel);
            }
        }
        e.onComplete();
    }

    /**
     * Refreshes deposit rows in place and returns the same list; header rows have no contract to
     * query and are skipped.
     */
    private List<AllAddressDepositModel> updateDepositBalances(List<AllAddressDepositModel> depositList) {
        Log.e("TAG", "upDataAmountDepositsList: " + "更新充值金额");
        for (AllAddressDepositModel addressDepositModel : depositList) {
            if (!addressDepositModel.isHeader()) {
                String balance = null;
                try {
                    balance = EthereumService.getInstance(Coin.ETHEREUM).getErc20Balance(addressDepositModel.getAtokenContractAddress(), addressDepositModel.getAddressModel().getAddress());
                } catch (Exception exception) {
                    if (!TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().equals("Empty value (0x) returned from contract")) {
                        balance = "0";
                    }
                }
                if (balance != null) {
                    addressDepositModel.setaTokenBalance(balance);
                    saveAtokenBalance(addressDepositModel.getUnit(), addressDepositModel.
                            getAddressModel().getAddress(), balance);
                }
            }
        }
        return depositList;
    }

    /**
     * Each subscription reruns every balance query on an io thread.
     */
    public Observable<EarnDefiModel> updateEarnDetailAsync(EarnDefiModel earnDefiModel) {
        return Observable.create(new ObservableOnSubscribe<EarnDefiModel>() {
            @Override
            public void subscribe(ObservableEmitter<EarnDefiModel> e) throws Exception {
                updateEarnDetailBalance(earnDefiModel, e);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<List<AllAddressDepositModel>> updateDepositBalancesAsync(List<AllAddressDepositModel> depositList) {
        // No observeOn is applied here or in the other fromCallable wrappers, so results arrive on
        // the io thread unless the caller switches threads.
        return Observable.fromCallable(() -> updateDepositBalances(depositList)).subscribeOn(Schedulers.io());
    }

    public Observable<List<AllAddressDepositModel>> getDepositsListAsync() {
        return Observable.fromCallable(() -> getDepositsList()).subscribeOn(Schedulers.io());
    }

    public Observable<List<EarnDefiModel>> getAssetListAsync() {
        return Observable.fromCallable(() -> getAssetList(false)).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the whole list after each model is refreshed; an exception from updateRereshReserve
     * ends the stream with onError and leaves the later models unrefreshed.
     */
    public Observable<List<EarnDefiModel>> refreshReserveDataAsync(List<EarnDefiModel> earnDefiModels) {
        return Observable.create(new ObservableOnSubscribe<List<EarnDefiModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EarnDefiModel>> emitter) throws Exception {
                for (EarnDefiModel earnDefiModel : earnDefiModels) {
                    updateRereshReserve(earnDefiModel);
                    emitter.onNext(earnDefiModels);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<List<EarnDefiModel>> getTopThreeAssetsAsync() {
        // Same as getAssetListAsync but limited to the first three market entries, with aWETH
        // moved first.
        return Observable.fromCallable(() -> getAssetList(true)).subscribeOn(Schedulers.io());
    }
}
