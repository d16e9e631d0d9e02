/*
 * Loads a tree of address nodes for a coin through AddressTreeLoader and exposes it in a LiveData
 * created in the constructor. The inherited loading flag is set before each request and cleared on
 * both success and error.
 */
package com.ralvovel.functionx.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.staking.AddressTreeLoader;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ralvovel.core.coin.Coin;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class SelectAddressViewModel extends BaseViewModel {
    private final MutableLiveData<List<BaseNode>> nodes;
    private AddressTreeLoader assetRepository;


    public SelectAddressViewModel(AddressTreeLoader assetRepository) {
        this.assetRepository = assetRepository;
        nodes = new MutableLiveData<>();
    }

    private void onLoadSuccess(List<BaseNode> nodesData) {
        loading.postValue(false);
        nodes.postValue(nodesData);
    }

    private void onLoadError(Throwable throwable) {
        Log.e("SeleceAddressViewModel", "getAssetEarnListError: " + throwable.toString());
        loading.postValue(false);
    }

    public MutableLiveData<List<BaseNode>> getNodes() {
        return nodes;
    }

    /**
     * Each call overwrites the inherited disposable, so only the latest load is disposed in
     * onCleared. observeOn moves the callbacks to the main thread, where the postValue calls still
     * work.
     */
    public void loadAddresses(Coin type) {
        loading.postValue(true);
        disposable = assetRepository
                .loadAddressNodesAsync(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoadSuccess, this::onLoadError);
    }
}
