/*
 * Finishes creating a wallet from a temporary record stored in preferences under
 * "CreateLocalModel". createWallet runs doCreateWallet through an Observable and posts ENQUEUED
 * and then the Result to resultLiveData. doCreateWallet copies the record into a UserInfoModel and
 * decrypts its getMnemonic value. It stores that value re-encrypted two ways, derives a word list
 * from it and inserts a new selected WalletAccount. It then restores addresses from the stored
 * asset map through syncAddress, or falls back to default coins plus BTC. On success it clears the
 * temporary record and KeyStoreManager; any Exception yields FAILED instead.
 */
package com.ralvovel.functionx.viewmodel;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.helper.KeyStoreManager;
import app.staking.AddressBalanceManager;
import app.wallet.core.WalletKeyUtils;

import com.alibaba.fastjson.JSON;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.constants.EtherscanUtils;
import com.ralvovel.common.encryption.v2.PasswordKeystoreEncryption;
import com.ralvovel.common.encryption.v2.StorageKeystoreHelper;
import com.ralvovel.common.http.encryption.EncryptUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.RandomUtils;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.enums.Result;
import com.ralvovel.functionx.model.CoinAssetModel;
import com.ralvovel.functionx.model.TempLocalModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;

import mapper.CoinModelMapper;
import wallet.WalletManager;

/**
 * Create account instance vi ViewModel.
 */
public class CreateWalletViewModel extends ViewModel {

    /**
     * Created inline, so getResult never returns null. Observers see ENQUEUED and then SUCCEEDED
     * or FAILED.
     */
    private MutableLiveData<Result> resultLiveData = new MutableLiveData<>();

    /**
     * Holds the subscription so onNext can dispose it once the single result is posted.
     */
    private Disposable disposable;

    /**
     * Used only on the fallback path. Registers the derivation index 0 path of each listed coin
     * with a fresh AddressBalanceManager.create() call per coin.
     */
    private void initDefaultCoins(){
        AddressBalanceManager.create().addAddress(Coin.ETHEREUM,Coin.ETHEREUM.getDerivationPath(0));
        AddressBalanceManager.create().addAddress(Coin.FX_COIN,Coin.FX_COIN.getDerivationPath(0));
        AddressBalanceManager.create().addAddress(Coin.FX_RALVOVEL,Coin.FX_RALVOVEL.getDerivationPath(0));
        AddressBalanceManager.create().addAddress(Coin.BINANCE_SMART_CHAIN,Coin.BINANCE_SMART_CHAIN.getDerivationPath(0));
        AddressBalanceManager.create().addAddress(Coin.FX_DEX,Coin.FX_DEX.getDerivationPath(0));
        AddressBalanceManager.create().addAddress(Coin.POLYGON,Coin.POLYGON.getDerivationPath(0));
        AddressBalanceManager.create().addAddress(Coin.TRON,Coin.TRON.getDerivationPath(0));
       
    }

    /**
     * Scans the local coins from getUseAllLocalCoinModel for the first one whose symbol matches
     * and whose chain type maps to the given coin. It inserts that coin, derives a key for it from
     * the word list and stores the resulting address with the index 0 path. The break limits this
     * to one insert per symbol. For "BTC" with Coin.BITCOIN, a BTC entry on another chain is
     * skipped. The key is derived from the stored coin value (getCoinVaules), not from the coin
     * parameter.
     */
    private void insertCoinAddress(List<String> privateKey, String symbol, Coin coin) {
        List<LocalCoinModel> localCoins = WalletDaoManager.getUseAllLocalCoinModel();
        for (LocalCoinModel localCoin : localCoins) {
            if (localCoin.getSymbol().equals(symbol)) {
                ServiceChainType chainType = ServiceChainType.getChainType(localCoin.getChainType());
                if(chainType.getCoin() == coin) {
                    CoinModel coinModel = CoinModelMapper.toCoinModel(localCoin);
                    WalletDaoManager.getInstance().insertCoin(coinModel);
                    Coin coinValue = Coin.getCoin(coinModel.getCoinVaules());
                    String coinDerivationPath = coinValue.getDerivationPath(0);
                    String address = WalletKeyUtils.getPrivateKeyFromMnemonic(privateKey, coinValue);
                    String addressValue = WalletKeyUtils.getAddress3(address, coinValue);
                    AddressModel addressModel = new AddressModel();
                    addressModel.setAddress(addressValue);
                    addressModel.setDerivationPath(coinDerivationPath);
                    WalletDaoManager.getInstance().insertAddressModel(coinModel.getSingleId(), coinModel.getChainType(), addressModel);
                    break;
                }
            }
        }
    }

    /**
     * Symbols with no matching local coin are skipped without error.
     */
    public void insertCoinsForSymbols(String[] symbols, List<String> privateKey, Coin coin) {
        for (String symbol : symbols) {
            insertCoinAddress(privateKey, symbol, coin);
        }
    }

    /**
     * ENQUEUED is posted from inside the subscribe body, which may run off the main thread, so
     * postValue is used. doCreateWallet catches every Exception, so onError sees only other
     * throwables, and in that case resultLiveData keeps ENQUEUED.
     */
    public void createWallet() {
        Observable.create((ObservableOnSubscribe<Result>) emitter -> {
            resultLiveData.postValue(Result.ENQUEUED);
            Result result = doCreateWallet();
            emitter.onNext(result);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribe(new Observer<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Result result) {
                resultLiveData.postValue(result);
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.e("TAG", "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Returns null when the stored resource is null or empty. Otherwise it parses the JSON with
     * fastjson, and malformed JSON throws into the caller's catch, which returns FAILED.
     */
    private CoinAssetModel loadCoinAssetModel(){
        String assetInfo =  WalletDaoManager.getInstance().queryResource("address_info_map");
        if(TextUtils.isEmpty(assetInfo)){
            return null;
        }
        return JSON.parseObject(assetInfo,CoinAssetModel.class);
    }

    public Result doCreateWallet() {
        try {
            WalletAccount walletAccount = new WalletAccount();
            UserInfoModel userInfoModel = new UserInfoModel();
            userInfoModel.setAlias(RandomUtils.getRandomString(10));
            String json = PreferencesUtil.getStringData(BaseApplication.getContext(), "CreateLocalModel");
            String keyAlias = KeyStoreManager.getInstance().getEncryptionSecret();
            String encNumber = KeyStoreManager.getInstance().getEncNum();
            TempLocalModel accountLocalModel = GsonUtils.fromJson(json, TempLocalModel.class);
            userInfoModel.setBiometricState(accountLocalModel.isBiometric());
            userInfoModel.setPassWordState(accountLocalModel.isOpenPassword());
            userInfoModel.setEncryptionSecret(keyAlias);
            userInfoModel.setEncNum(encNumber);
            userInfoModel.setSecret(accountLocalModel.getSecret());
            userInfoModel.setUserId(accountLocalModel.getUserId());
            userInfoModel.setCreateTime(accountLocalModel.getCreateTime());
            userInfoModel.setUserName(accountLocalModel.getUserName());
            // The decrypted form of this value is used for both stored encryptions and for
            // getMnemonicWords.
            String password = accountLocalModel.getMnemonic();
            userInfoModel.setPassV2(accountLocalModel.getPassword());
            userInfoModel.setBackups(accountLocalModel.isBackups());
            userInfoModel.setPassSecret(accountLocalModel.getPassSecret());
            PasswordKeystoreEncryption passwordKeystoreEncryption = PasswordKeystoreEncryption.getInstance();
            String decryptPasswordV2 = passwordKeystoreEncryption.decryptString(password, userInfoModel.getPassSecret());
            StorageKeystoreHelper storageKeystoreHelper = new StorageKeystoreHelper();
            // The decrypted value is kept in two forms: encryptV2 from StorageKeystoreHelper, and
            // an AES copy under a new random temp secret. The temp secret is set before the AES
            // step because getTempSecret is read back there.
            String encryptV2 = storageKeystoreHelper.encrypt(decryptPasswordV2);
            userInfoModel.setEncryptV2(encryptV2);
            String tempSecret = generateTempSecret();
            userInfoModel.setTempSecret(tempSecret);
            String aesEncrypt = Base64.encodeToString(EncryptUtils.encryptAES(decryptPasswordV2.getBytes(StandardCharsets.UTF_8),userInfoModel.getTempSecret()),Base64.NO_WRAP);
            userInfoModel.setTempEncrypt(aesEncrypt);
            walletAccount.setUserInfoModel(userInfoModel);
            List<String> privateKeyList = WalletManager.getInstance().getMnemonicWords(decryptPasswordV2);
            // closeWallet runs before the new account, marked selected by setIsSelect(true), is
            // inserted.
            WalletDaoManager.getInstance().closeWallet();
            walletAccount.setIsSelect(true);
            WalletDaoManager.getInstance().insertWalletAccount(walletAccount);
            CoinAssetModel coinAssetModel = loadCoinAssetModel();
            Log.e("TAG", "addressSync 服务器返回: " + GsonUtils.toJson(coinAssetModel));
            // The fallback runs both when nothing is stored and when the map is empty.
            if(coinAssetModel == null || coinAssetModel.getAssetMap().size() == 0 ){
                initDefaultCoins();
                insertCoinsForSymbols(new String[]{"BTC"}, privateKeyList, Coin.BITCOIN);
            }else {
                // Map keys are chain types as strings. Integer.parseInt throws on a non-numeric
                // key, which ends in FAILED.
                coinAssetModel.getAssetMap().forEach((chainType,list) -> {
                    for(CoinAssetModel.CoinAssetAddressModel itm:list){
                        ServiceChainType serviceChainType = ServiceChainType.getChainType(Integer.parseInt(chainType));
                        Coin coin = serviceChainType.getCoin();
                        // Ethereum-based addresses are only restored for the current path type.
                        if(coin.getParentCoin() == Coin.ETHEREUM && !itm.getPathType().equals(EtherscanUtils.getEtherscanPathType())){
                            continue;
                        }
                        syncAddress(privateKeyList,coin,Integer.parseInt(chainType),itm);
                    }
                });
            }
            // Reached only when every earlier step succeeds. On FAILED, the temporary record and
            // KeyStoreManager state are left as they were.
            PreferencesUtil.saveBooleanData(BaseApplication.getContext(), "isMoveSecretKey", true);
            PreferencesUtil.saveStringData(BaseApplication.getContext(), "CreateLocalModel", "");
            KeyStoreManager.getInstance().clear();
            return Result.SUCCEEDED;
        } catch (Exception e) {
            e.printStackTrace();
            return Result.FAILED;
        }
    }

    /**
     * Derives a key for the stored path and compares the resulting address with the stored one.
     * The address row, with coin single id -1, is inserted only on an exact match. A non-empty tag
     * is saved as a remark whether or not the addresses matched.
     */
    public void syncAddress(List<String> privateKeyList,Coin coin,int chainType,CoinAssetModel.CoinAssetAddressModel model){
        String privateHex = WalletKeyUtils.getPrivateKeyFromMnemonicPath(privateKeyList, model.getPath());
        String addressValue = WalletKeyUtils.getAddress3(privateHex, coin);
        if (addressValue.equals(model.getAddress())) {
            AddressModel addressModel = new AddressModel();
            addressModel.setDerivationPath(model.getPath());
            addressModel.setAddress(model.getAddress());
            addressModel.setChanType(chainType);
            addressModel.setCoinSingleId(-1L);
            WalletDaoManager.getInstance().insertAddressModel(addressModel);
        }
        if(!TextUtils.isEmpty(model.getTag())){
            WalletDaoManager.getInstance().insertRemark(model.getAddress(),model.getTag());
        }
    }


    public LiveData<Result> getResult() {
        return resultLiveData;
    }

    /**
     * 32 random bytes from SecureRandom, Base64-encoded without line breaks, give a 44-character
     * string: 11 groups of 4, ending in one '='.
     */
    public String generateTempSecret(){
        byte[] keyBuffer = new byte[32];
        SecureRandom random = new SecureRandom();
        random.nextBytes(keyBuffer);
        return Base64.encodeToString(keyBuffer,Base64.NO_WRAP);
    }
}
