/*
 * Wipes every locally stored trace of the current wallet account, and can also start a
 * default-config request that reports nothing back. clearAccountData works in stages. It first
 * clears preference groups and the key store. It then clears notifications, the cached rate symbol
 * and the chat identity and cache. After that it deletes coin, address, notice, transaction and
 * custom-coin data from the wallet database, and finally removes the account row and calls
 * User.clean. The only state held here is the shared instance handed out by getInstance.
 */
package app.helper;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.utils.PreferencesUtil;

import java.util.List;
import java.util.function.Consumer;

import push.NotificationHelper;
import zendesk.chat.Chat;

import com.ralvovel.functionx.http.fx.ApiRepository;

public class AccountResetManager {

    private static AccountResetManager instance;

    /**
     * Creates the shared instance lazily; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static AccountResetManager getInstance() {
        if (instance == null) {
            synchronized (AccountResetManager.class) {
                if (instance == null) {
                    instance = new AccountResetManager();
                }
            }
        }
        return instance;
    }

    public void clearAccountData(){
        PreferencesUtil.clear(BaseApplication.getContext(),"IMPORT_CACHE_ADDRESS");
        PreferencesUtil.clear(BaseApplication.getContext(),"data_other");
        //clear rate_symbol_id,rate_symbol
        PreferencesUtil.clear(BaseApplication.getContext(), "Rate_Symbol");
        //reset coin resources batch number
        PreferencesUtil.saveStringData(BaseApplication.getContext(), "coin_resources_v1", "batch_num_101", "0");
        // The batch number is overwritten with "0" rather than removed, so later reads of that key
        // see "0" instead of falling back to a default.
        PreferencesUtil.saveStringData(BaseApplication.getContext(), "CreateLocalModel","");
        KeyStoreManager manager = KeyStoreManager.getInstance();
        manager.clear();
        //clear cloud message token
        PreferencesUtil.clear(BaseApplication.getContext(), "cloud_message_firebase_token");
        NotificationHelper.cancelAllNotifications();
        //clean rate symbol
        RateSymbolStore.getInstance().clearRateSymbol();
        Chat chat =  Chat.INSTANCE;
        //clean chat identity
        chat.resetIdentity();
        //clean chat cache
        chat.clearCache();
        // The account is fetched before any rows are deleted and before User.clean, so the same
        // object can still be passed to the DAO session at the end.
        WalletAccount walletAccount = User.getWalletAccount();
        List<CoinModel> allCoinList = WalletDaoManager.getAllCoinList();
        // Rows are removed one entity at a time through the DAO session, not by a bulk delete.
        allCoinList.forEach(new Consumer<CoinModel>() {
            @Override
            public void accept(CoinModel coinModel) {
                WalletDaoManager.getInstance().getDaoSession().delete(coinModel);
            }
        });
        List<AddressModel> allAddressList = WalletDaoManager.getAllAddressList();
        allAddressList.forEach(new Consumer<AddressModel>() {
            @Override
            public void accept(AddressModel addressModel) {
                WalletDaoManager.getInstance().getDaoSession().delete(addressModel);
            }
        });
        WalletDaoManager.getInstance().resetData("address_info_map");
        WalletDaoManager.getInstance().resetData("chain_cache_date");
        //Notification Delete All
        WalletDaoManager.getInstance().deleteAllNotice();
        //Clean up transaction records
        WalletDaoManager.getInstance().transactionDeleteAll();
        //Clear the custom coin database
        WalletDaoManager.getInstance().deleteAllLocalCoin();

        // The account row goes after its coins, addresses, notices and transaction records, and
        // User.clean runs only after that.
        WalletDaoManager.getInstance().getDaoSession().delete(walletAccount);
        //Clean User information
        User.clean();
    }

    /**
     * Starts the default-config request and discards both the result and any failure, so callers
     * get no completion signal; it is useful only for what getDefaultConfig does by itself.
     */
    public void refreshData(){
        ApiRepository.getInstance().getDefaultConfig().subscribe(new ObserverCallback<Object>(false) {
            @Override
            public void onSuccess(Object result) {}
            @Override
            public void onFailure(Throwable e, int code, String msg) {}

        });
    }


}
