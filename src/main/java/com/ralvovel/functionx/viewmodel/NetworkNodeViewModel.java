/*
 * Loads the list of node names and saves a node choice through NodeSelectionRepository, reporting
 * progress on the inherited loading LiveData. Each request overwrites the inherited disposable, so
 * onCleared disposes only the latest one. nodeNameList is created in the constructor and is
 * returned by every loadNodes call.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.staking.NodeSelectionRepository;
import app.staking.ResourceSync;

import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.functionx.acitivity.setting.ChainNetworksActivity;
import com.ralvovel.functionx.acitivity.setting.SettingActivity;
import com.ralvovel.functionx.model.NodeNameModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public class NetworkNodeViewModel extends BaseViewModel {

    private NodeSelectionRepository nodeRepository;

    private MutableLiveData<List<NodeNameModel>> nodeNameList;



    public NetworkNodeViewModel(NodeSelectionRepository nodeRepository) {
        nodeNameList=new MutableLiveData<>();
        this.nodeRepository=nodeRepository;
    }

    /**
     * loading is turned off before the list is posted.
     */
    private void onNodesLoaded(List<NodeNameModel> nodes) {
        loading.postValue(false);
        nodeNameList.postValue(nodes);
    }

    /**
     * On success, resources are refreshed and loading is turned off. The two settings screens are
     * then popped, and the main data update starts on the WalletServiceViewModel for the coin
     * named by getChainName. On error, only loading is reset and the screens stay open.
     */
    public void switchNetwork(NodeNameModel nodeNameModel,NodeModel nodeModel){
        loading.postValue(true);
        disposable = nodeRepository.saveNodeSelection(nodeNameModel,nodeModel)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                        ResourceSync.create().refreshResources(true);
                        loading.postValue(false);
                        ActivityManager.getInstance().popActivity(ChainNetworksActivity.class);
                        ActivityManager.getInstance().popActivity(SettingActivity.class);
                        WalletServiceViewModelFactory.Companion.getFactory().create(WalletServiceViewModel.class).startMainDataUpdate(Coin.getCoin(nodeNameModel.getChainName()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                       throwable.printStackTrace();
                       loading.postValue(false);
                    }
                });
    }

    /**
     * Returns the holder at once; the list arrives later through onNodesLoaded.
     */
    public MutableLiveData<List<NodeNameModel>>  loadNodes(){
        loading.postValue(true);
        disposable = nodeRepository.loadNodeNamesAsync()
                .subscribe(this::onNodesLoaded, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loading.postValue(false);
                        throwable.printStackTrace();
                    }
                });
        return nodeNameList;
    }


}
