/*
 * Wraps the backend Retrofit service in request builders: each method fills a RequestParameters
 * map with the fields its endpoint expects. It returns either an Observable composed with
 * RxUtils.rxSchedulerHelper or a raw Retrofit Call that the caller must execute. The push-settings
 * path runs syncPushSettings, then buildPushParams, then submitPushSettings. buildPushParams
 * gathers every stored address per chain type through collectAddressInfo and toAddressInfo, and
 * submitPushSettings posts the result. Apart from the lazily created instance, the only mutable
 * state is the shared disposable field.
 */
package com.ralvovel.functionx.http.fx;

import android.text.TextUtils;
import android.util.ArraySet;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.common.constants.EtherscanUtils;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.http.HttpFactory;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.http.RequestParameters;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.enums.PushType;
import com.ralvovel.functionx.model.AddressInfo;
import com.ralvovel.functionx.model.AddressVerifyModel;
import com.ralvovel.functionx.model.AppVersionModel;
import com.ralvovel.functionx.model.CoinAssetModel;
import com.ralvovel.functionx.model.CoinResourcesBean;
import com.ralvovel.functionx.model.ConfigModel;
import com.ralvovel.functionx.model.CreateSignatureModel;
import com.ralvovel.functionx.model.GeneratePriModel;
import com.ralvovel.functionx.model.LegalUnitModel;
import com.ralvovel.functionx.model.NftOutModel;
import com.ralvovel.functionx.model.SearchRecordListV2;
import com.ralvovel.functionx.model.SearchTxPriceBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import retrofit2.Call;

public class ApiRepository {

    /**
     * Created by the first getInstance call and returned unchanged by every later call.
     */
    private static ApiRepository instance;

    public static ApiRepository getInstance() {
        if (instance == null) {
            instance = new ApiRepository();
        }
        return instance;
    }

    /**
     * Prefixes "m/" and rewrites every "H/" as "'/", so "44H/60H/0H/0/0" becomes
     * "m/44'/60'/0'/0/0"; an "H" with no slash after it is left as is, so "44H/0H" becomes
     * "m/44'/0H". A null path throws NullPointerException.
     */
    public String toDerivationPath(String path) {
        return "m/" + path.replace("H/", "'/");
    }

    /**
     * Asks HttpFactory for the WalletApi proxy on every call; nothing is cached in this class.
     */
    public WalletApi getApiService() {
        return HttpFactory.getInstance().getRetrofitService(WalletApi.class);
    }

    /**
     * Posts an empty RequestParameters to the service's logOut endpoint.
     */
    public Observable<DataResponse<Object>> getDefaultConfig() {
        return getApiService().logOut(new RequestParameters()).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<DataResponse<LegalUnitModel>> getLegalUnits() {
        RequestParameters requestParameters = new RequestParameters();
        return getApiService().getLegalUnits(requestParameters).compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * Holds the latest subscription made by syncPushSettings. Each onNext disposes its own call's
     * subscription. The emitter never completes on its own. All calls share this one field, so a
     * later call overwrites it.
     */
    Disposable disposable;

    public Observable<DataResponse<AddressVerifyModel>> verifyAddress(RequestParameters requestParameters) {
        return getApiService().verifyAddress(requestParameters).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<DataResponse<CreateSignatureModel>> getCreateSignature(String type) {
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("type", type);
        return getApiService().createSignatureParam(requestParameters).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<DataResponse<GeneratePriModel>> generatePrivateKey(RequestParameters requestParameters) {
        return getApiService().generatePrivateKey(requestParameters).compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * A null or empty tag is replaced by "", so the tag key is always sent to
     * saveOrUpdateAddressTag.
     */
    public Observable<DataResponse<Object>> queryAddressTag(String address, String tag) {
        tag = TextUtils.isEmpty(tag) ? "" : tag;
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("address", address);
        requestParameters.put("tag", tag);
        return getApiService().saveOrUpdateAddressTag(requestParameters).compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * The chain type sent is the node configuration's number for the coin, not the coin itself;
     * the Call is returned unexecuted.
     */
    public Call<DataResponse<SearchTxPriceBean>> getTxPrice(Coin coin) {
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("chainType", FunctionxNodeConfig.getInstance().getNodeChainType(coin));
        return getApiService().searchTxFees(requestParameters);
    }

    /**
     * The whole chain-to-address object is nested under one chainToAddressMap key.
     */
    public Call<DataResponse<CoinAssetModel>> getAssetsByChainAddress(JSONObject chainToAddressMap) {
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("chainToAddressMap", chainToAddressMap);
        return getApiService().getAssetInfo(requestParameters);
    }

    /**
     * Writes the full request body to the error log before returning the unexecuted Call.
     */
    public Call<DataResponse<NftOutModel>> getAssetNftInfo(int chainType, JSONArray jsonArray) {
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("nftItemInList", jsonArray);
        requestParameters.put("chainType", chainType);
        Log.e("TAG", "assetNftInfo: " + requestParameters.toJSONString());
        return getApiService().getNftPage(requestParameters);
    }

    /**
     * The address list is sent as an array under one key; the paging values are passed through as
     * strings, unchecked.
     */
    public Observable<DataResponse<List<SearchRecordListV2>>> getSearchRecords(List<String> address, String chainId, String lastId, String pageSize) {
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("chainId", chainId);
        requestParameters.put("address", address);
        requestParameters.put("lastId", lastId);
        requestParameters.put("pageSize", pageSize);
        return getApiService().searchRecordList(requestParameters).compose(RxUtils.rxSchedulerHelper());
    }

    public Call<DataResponse<NftOutModel>> getNftDetail(int chainType, JSONArray nftIdList) {
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("nftIdList", nftIdList);
        requestParameters.put("chainType", chainType);
        // Same logging as getAssetNftInfo, here for the nftIdList request.
        Log.e("TAG", "nftDetailInfo: " + requestParameters.toJSONString());
        return getApiService().getNftFile(requestParameters);
    }

    public Observable<DataResponse<ConfigModel>> getSwapStakingSwitch() {
        RequestParameters requestParameters = new RequestParameters();
        // Reads one server config entry selected by this fixed code.
        requestParameters.put("code", "swap_staking_switch");
        return getApiService().getConfig(requestParameters).compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * Forwards the caller's parameters unchanged to the createNickName endpoint.
     */
    public Observable<DataResponse<AddressVerifyModel>> checkAddress(RequestParameters params) {
        return getApiService().createNickName(params)
                .compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<DataResponse<CoinResourcesBean>> getCoinResources(String requestBatchNum) {
        RequestParameters requestParameters = new RequestParameters();
        // dataVersion is fixed here, while batchNum comes from the caller.
        requestParameters.put("dataVersion", "101");
        requestParameters.put("batchNum", requestBatchNum);
        return getApiService().searchCurrencyList(requestParameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<DataResponse<RecentAddress>> queryRecentAddress(String nickName) {
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("nickName", nickName);
        return getApiService().searchUserAddress(requestParameters).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<DataResponse<AppVersionModel>> getAppVersion() {
        RequestParameters requestParameters = new RequestParameters();
        // The version and bundle identifier sent are fixed literals; they are not read from the
        // installed package.
        requestParameters.put("appVersion", "2.0.3");
        requestParameters.put("bundleIdentifier", "com.example.walletTest");
        return getApiService().checkAppVersion(requestParameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * Builds a one-element array {status, type}, where type is 0 for ALL_PUSH, 1 for SYSTEM_PUSH
     * and 2 for ASSETS_PUSH. For example, (SYSTEM_PUSH, 1) gives [{"status":1,"type":1}]. A
     * PushType outside these cases yields an empty array, and a null type throws in the switch.
     */
    public JSONArray buildPushStatusList(PushType type, int status) {
        JSONArray jsonArray = new JSONArray();
        switch (type) {
            case ALL_PUSH:
                JSONObject allPushObject = new JSONObject();
                allPushObject.put("status", status);
                allPushObject.put("type", 0);
                jsonArray.add(allPushObject);
                break;
            case SYSTEM_PUSH:
                JSONObject sysObject = new JSONObject();
                sysObject.put("status", status);
                sysObject.put("type", 1);
                jsonArray.add(sysObject);
                break;
            case ASSETS_PUSH:
                JSONObject assetsObject = new JSONObject();
                assetsObject.put("status", status);
                assetsObject.put("type", 2);
                jsonArray.add(assetsObject);
                break;
        }
        return jsonArray;
    }

    public Observable<DataResponse<Object>> setPushStatus(PushType type, int status) {
        RequestParameters requestParameters = new RequestParameters();
        // Only one push type is updated per request, since the list always holds at most one
        // entry.
        JSONArray jsonArray = buildPushStatusList(type, status);
        requestParameters.put("pushSetStatusList", jsonArray);
        return getApiService().updatePushSetStatus(requestParameters).compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * The id is narrowed to int with intValue.
     */
    private AddressInfo toAddressInfo(AddressModel addressModel) {
        AddressInfo addressInfo = new AddressInfo();
        addressInfo.setId(addressModel.getId().intValue());
        addressInfo.setAddress(addressModel.getAddress());
        addressInfo.setPath(toDerivationPath(addressModel.getDerivationPath()));
        // Path type is set only when the chain type's coin has Coin.ETHEREUM as parent; for any
        // other chain it stays at AddressInfo's default.
        if (ServiceChainType.getChainType(addressModel.getChanType().intValue()).getCoin().getParentCoin() == Coin.ETHEREUM) {
            addressInfo.setPathType(EtherscanUtils.getEtherscanPathType());
        }
        return addressInfo;
    }

    /**
     * Returns a stateful filter that keeps the first element seen for each key and drops later
     * ones. Each call gets its own seen map, so two streams never share state. Because
     * ConcurrentHashMap rejects null keys, an element whose key is null throws
     * NullPointerException.
     */
    private static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    /**
     * Appends the stored addresses for the coin's chain type to that chain type's set, creating
     * the set if the key is absent. Several coins can map to one chain type, and later coins then
     * add to the same set. It returns "" only so it can run inside Stream.map.
     */
    private String collectAddressInfo(LinkedHashMap<Integer, LinkedHashSet<AddressInfo>> model, Coin coin) {
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
        LinkedHashSet<AddressInfo> addressInfoList = new LinkedHashSet<>();
        if (model.containsKey(chainType)) {
            addressInfoList = model.get(chainType);
        }
        List<AddressModel> addressModels = WalletDaoManager.getInstance().getAddressModelForChainType(chainType);
        // Order matters: duplicates by address are dropped first, keeping the first in DAO order,
        // not the lowest id. The survivors are then sorted by ascending id and collected into a
        // LinkedHashSet that keeps that order before being appended after any existing entries.
        addressInfoList.addAll(addressModels.stream().map(this::toAddressInfo).filter(distinctByKey(AddressInfo::getAddress)).sorted(Comparator.comparing(AddressInfo::getId)).collect(Collectors.toCollection(LinkedHashSet::new)));
        model.put(chainType, addressInfoList);
        return "";
    }

    private void buildPushParams(boolean isOpen, String rawDeviceToken, ObservableEmitter<RequestParameters> emitter) {
        LinkedHashMap<Integer, LinkedHashSet<AddressInfo>> addressInfoMap = new LinkedHashMap<>();
        Coin[] values = Coin.values();
        // The stream is run only for collectAddressInfo's side effect on addressInfoMap, and the
        // collected set of empty strings is thrown away. Being sequential, it visits coins in
        // declaration order.
        Arrays.stream(values).map(coin -> collectAddressInfo(addressInfoMap, coin)).collect(Collectors.toSet());
        // ArraySet collapses coins that share a chain type into one entry; BINANCE alone is left
        // out.
        ArraySet<Integer> pushRequiredChainType = new ArraySet<>();
        for (Coin coin : Coin.values()) {
            if (coin != Coin.BINANCE) {
                pushRequiredChainType.add(FunctionxNodeConfig.getInstance().getNodeChainType(coin));
            }
        }
        RequestParameters jsonObject = new RequestParameters();
        jsonObject.put("addressInfoMap", addressInfoMap);
        jsonObject.put("pushRequiredChainTypes", pushRequiredChainType);
        jsonObject.put("appVersion", "2.0.3");
        // Opening push sends "ADD", and any other call sends "OVERWRITE" with the same address
        // data.
        jsonObject.put("actionType", isOpen ? "ADD" : "OVERWRITE");
        jsonObject.put("deviceToken", rawDeviceToken);
        // Emits exactly once and never completes; the observer in syncPushSettings ends the
        // subscription itself.
        emitter.onNext(jsonObject);
    }

    /**
     * Builds the push parameters inside Observable.create, hands them to submitPushSettings, and
     * then ends the subscription. Parameter-building errors are only logged.
     */
    public void syncPushSettings(boolean isOpen, String rawDeviceToken) {
        Observable.create((ObservableOnSubscribe<RequestParameters>) emitter -> buildPushParams(isOpen, rawDeviceToken, emitter)).compose(RxUtils.rxSchedulerHelper()).subscribe(new Observer<RequestParameters>() {
            private Disposable subscription;

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // subscription holds this call's own handle, so onNext disposes the right
                // subscription even after a later call overwrites the shared field.
                subscription = d;
                disposable = d;
            }

            @Override
            public void onNext(@NonNull RequestParameters jsonObject) {
                submitPushSettings(jsonObject);
                // Disposing here ends a subscription whose emitter would otherwise never complete.
                if (null != subscription && !subscription.isDisposed()) {
                    subscription.dispose();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e("onError", e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void submitPushSettings(RequestParameters requestParameters) {
        // Fire-and-forget: both success and failure callbacks are empty, so the caller gets no
        // result from the sync.
        getApiService().syncAddress(requestParameters).compose(RxUtils.rxSchedulerHelper()).subscribe(new ObserverCallback<Object>(false) {
            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMessage) {
            }

            @Override
            public void onSuccess(Object data) {

            }
        });
    }
}
