/*
 * Sends a push setting to the server through ApiRepository and exposes the outcome as a
 * PushStatusModel in lazily created LiveData.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.functionx.enums.PushType;
import com.ralvovel.functionx.http.fx.ApiRepository;
import com.ralvovel.functionx.model.PushStatusModel;

public class PushStatusViewModel extends ViewModel {

    private MutableLiveData<PushStatusModel> pushStatus;

    public LiveData<PushStatusModel> getPushStatus() {
        if(pushStatus == null){
            pushStatus = new MutableLiveData<>();
        }
        return pushStatus;
    }

    /**
     * getPushStatus runs first so that pushStatus exists before the callbacks touch it. Success
     * posts the requested type and status; failure posts NONE_PUSH with -1. setValue must run on
     * the main thread, so the callbacks have to be delivered there.
     */
    public void updatePushStatus(PushType pushType,int status,boolean showLoading){
        getPushStatus();
        ApiRepository.getInstance().setPushStatus(pushType,status).subscribe(new ObserverCallback<Object>(showLoading) {
            @Override
            public void onFailure(Throwable e, int code, String message) {
               pushStatus.setValue(new PushStatusModel(PushType.NONE_PUSH,-1));
            }

            @Override
            public void onSuccess(Object data) {
               pushStatus.setValue(new PushStatusModel(pushType,status));
            }
        });
    }

}
