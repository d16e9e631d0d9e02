/*
 * Holds account state shared across the app: the selected wallet, read fresh from the greenDAO
 * store, and three per-coin caches for exchange rates, rank and rate. The caches are kept as JSON
 * maps in shared preferences. Each setter loads the whole map, replaces one entry and writes it
 * all back, and each getter parses the map and looks up one key. Keys are upper-cased on both
 * sides, so "fx" and "FX" reach the same entry. Every method is static synchronized on the class,
 * so these read-modify-write cycles cannot interleave within one process.
 */
package com.ralvovel.account;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.greendao.WalletAccountDao;
import com.ralvovel.account.model.ExchangeRataModel;
import com.ralvovel.account.model.RankModel;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User {
    private static final String TAG = "User";
    /**
     * Last selected wallet, overwritten by each getWalletAccount call and reset to null by clean.
     */
    private static WalletAccount walletAccount;
    public static synchronized void clean(){
        walletAccount = null;
    }
    public static final String KEY_ACCOUNT_RANK = "key_account_RANK";
    public static final String KEY_ACCOUNT_RATE = "key_account_rate";

    public static synchronized WalletAccount getWalletAccount() {
        // Selects the row whose IsSelect flag is true. greenDAO's unique() gives null when no row
        // matches and throws when more than one row does.
        walletAccount = WalletDaoManager.getInstance().getDaoSession().getWalletAccountDao().queryBuilder().where(WalletAccountDao.Properties.IsSelect.eq(true)).unique();
        return walletAccount;
    }

    public static synchronized UserInfoModel getUserInfo() {
        WalletAccount walletAccount =  getWalletAccount();
        // Null when no wallet is selected.
        return walletAccount != null ? walletAccount.getUserInfoModel() : null;
    }


    public static final String KEY_ACCOUNT_EXCHANGE_RATE = "key_account_exchange_rate";
    /**
     * Replaces the list for one coin. Entries for other coins survive because the stored map is
     * read and rewritten as a whole.
     */
    public synchronized static void setExchangeRate(String coinCode, List<ExchangeRataModel> rataModel) {
        Map<String, List<ExchangeRataModel>> map = null;
        String json = PreferencesUtil.getStringData(BaseApplication.getContext(), User.KEY_ACCOUNT_EXCHANGE_RATE);
        // With no stored JSON yet, for example on first use, a fresh map is started.
        if (TextUtils.isEmpty(json)) {
            map = new HashMap<>();
        } else {
            map = GsonUtils.fromJson(json, Map.class);
        }
        // For example, coinCode "fx" is stored under "FX", and a later call with "FX" overwrites
        // that entry.
        map.put(coinCode.toUpperCase(), rataModel);
        PreferencesUtil.saveStringData(BaseApplication.getContext(), User.KEY_ACCOUNT_EXCHANGE_RATE, GsonUtils.toJson(map));
    }


    public synchronized static List<ExchangeRataModel> getExchangeRate(String coinCode) {
        List<ExchangeRataModel> model = null;
        Map<String, List<ExchangeRataModel>> map = null;

        String json = PreferencesUtil.getStringData(BaseApplication.getContext(), User.KEY_ACCOUNT_EXCHANGE_RATE);

        // Returns null both when nothing is stored and, further down, when the coin has no entry.
        if (TextUtils.isEmpty(json)) {
            return model;
        } else {
            // The type token makes Gson build ExchangeRataModel lists as the map values.
            Type type = new TypeToken<Map<String,List<ExchangeRataModel>>>(){}.getType();
            map = GsonUtils.fromJson(json, type);
        }
        model = map.get(coinCode.toUpperCase());
        return model;
    }


    /**
     * Stores one RankModel per coin, using the same load, replace and save cycle under
     * KEY_ACCOUNT_RANK.
     */
    public synchronized static void setRank(String coinCode, RankModel rankModel) {
        Map<String, RankModel> map = null;
        String json = PreferencesUtil.getStringData(BaseApplication.getContext(), KEY_ACCOUNT_RANK);
        if (TextUtils.isEmpty(json)) {
            map = new HashMap<>();
        } else {
            map = GsonUtils.fromJson(json, Map.class);
        }
        map.put(coinCode.toUpperCase(), rankModel);
        PreferencesUtil.saveStringData(BaseApplication.getContext(), KEY_ACCOUNT_RANK, GsonUtils.toJson(map));
    }


    public synchronized static RankModel getRank(String coinCode) {
        RankModel model = null;
        Map<String, RankModel> map = null;

        String json = PreferencesUtil.getStringData(BaseApplication.getContext(), KEY_ACCOUNT_RANK);

        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            // The type token lets the values parse as RankModel. A missing key then yields null.
            Type type = new TypeToken<Map<String, RankModel>>(){}.getType();
            map = GsonUtils.fromJson(json, type);
        }
        model = map.get(coinCode.toUpperCase());
        return model;
    }

    /**
     * Stores one RateModel per coin under KEY_ACCOUNT_RATE, keeping all other coins' entries.
     */
    public synchronized static void setRate(String coinCode, RateModel rateModel) {
        Map<String, RateModel> map = null;
        String json = PreferencesUtil.getStringData(BaseApplication.getContext(), KEY_ACCOUNT_RATE);
        if (TextUtils.isEmpty(json)) {
            map = new HashMap<>();
        } else {
            map = GsonUtils.fromJson(json, Map.class);
        }
        map.put(coinCode.toUpperCase(), rateModel);
        PreferencesUtil.saveStringData(BaseApplication.getContext(), User.KEY_ACCOUNT_RATE, GsonUtils.toJson(map));
    }


    public synchronized static RateModel getRate(String coinCode) {
        RateModel model = null;
        Map<String, RateModel> map = null;

        String json = PreferencesUtil.getStringData(BaseApplication.getContext(), KEY_ACCOUNT_RATE);

        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            // The typed parse gives RateModel values. An absent coin returns null.
            Type type = new TypeToken<Map<String, RateModel>>(){}.getType();
            map = GsonUtils.fromJson(json, type);
        }
        model = map.get(coinCode.toUpperCase());
        return model;
    }


}
