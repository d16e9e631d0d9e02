/*
 * Publishes the app configuration: it posts the copy held by ConfigStore first, then requests the
 * latest one, saves it to the store and posts it again, so observers may receive two values.
 * Callers share a single static instance.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.functionx.http.fx.ApiRepository;
import com.ralvovel.functionx.model.ConfigModel;

import app.helper.ConfigStore;

public class ConfigViewModel extends ViewModel {

    private static ConfigViewModel instance;
    private MutableLiveData<ConfigModel> config;

    public static ConfigViewModel getInstance() {
        if (instance == null) {
            instance = new ConfigViewModel();
        }
        return instance;
    }

    public LiveData<ConfigModel> getConfig() {
        if (config == null) {
            config = new MutableLiveData<>();
        }
        return config;
    }

    public void fetchConfig() {
        // Called for its side effect of creating the LiveData before postValue uses it.
        getConfig();
        config.postValue(ConfigStore.getInstance().getConfig());
        ApiRepository.getInstance().getSwapStakingSwitch().subscribe(new ObserverCallback<ConfigModel>() {
            @Override
            public void onSuccess(ConfigModel configModel) {
                ConfigStore.getInstance().saveConfig(configModel);
                config.postValue(configModel);
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {
                // On failure only the stack trace is printed; observers keep the stored copy
                // posted above.
                e.printStackTrace();
            }
        });
    }
}
