/*
 * Refreshes push-notification settings and, unless told the resource request already succeeded,
 * reloads coin resources and stores the ramp host assets locally. refreshResources always starts
 * the asynchronous push-token fetch first. The boolean only decides whether the two resource
 * requests also run.
 */
package app.staking;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.ResourcesModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.http.HttpFactory;
import com.ralvovel.common.http.ObserverStringCallback;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.functionx.http.fx.ApiRepository;
import com.ralvovel.functionx.http.fx.RampHostApi;
import com.ralvovel.functionx.viewmodel.CoinResourcesViewModel;

import push.TokenFetcher;

public class ResourceSync {

    /**
     * Static factory; each call returns a fresh instance with no state of its own.
     */
    public static ResourceSync create(){
        return new ResourceSync();
    }

    public void refreshResources(boolean resourcesRequestSuccess) {
        // Both callbacks sync push settings with false as the first argument. A failed token fetch
        // still syncs, with an empty token in place of the real one.
        TokenFetcher.fetchToken(new TokenFetcher.TokenCallback() {
            @Override
            public void onToken(String pushToken) {
                ApiRepository.getInstance().syncPushSettings(false,pushToken);
            }

            @Override
            public void onError(Exception e) {
                ApiRepository.getInstance().syncPushSettings(false,"");
            }
        });
        // The flag is checked only after the token fetch has been started, so push settings are
        // synced even when this returns early.
        if (resourcesRequestSuccess) {
            return;
        }
        // The batch number stored under coin_resources_v1 is passed along and falls back to "0"
        // when nothing has been saved yet.
        CoinResourcesViewModel.getInstance().fetchCoinResources(true, PreferencesUtil.getStringData(BaseApplication.getContext(), "coin_resources_v1", "batch_num_101", "0"));
        HttpFactory.getInstance().getRetrofitService(RampHostApi.class).getHostAssets().compose(RxUtils.rxSchedulerHelper()).subscribe(new ObserverStringCallback(false) {
            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg) {
                Logs.e("=======" + e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                // The response is kept as one raw string, tagged ramp_coin so it can be told apart
                // from other resource types in the same table.
                ResourcesModel resourcesModel = new ResourcesModel();
                resourcesModel.setResources(result);
                resourcesModel.setDataType("ramp_coin");
                WalletDaoManager.getInstance().insertResources(resourcesModel);
            }
        });

    }

}
