package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;

public class BaseViewModel extends ViewModel {
    /**
     * Holds one subscription at a time, and onCleared disposes only what this field references
     * then, so assigning a new one replaces the old reference.
     */
    public Disposable disposable;

    /**
     * The data of loading state to bind with ui.
     */
    protected final MutableLiveData<Boolean> loading;

    /**
     * Construct the view model instance.
     */
    public BaseViewModel() {
        loading = new MutableLiveData<>();
    }

    /**
     * Dispose the pending request.
     */
    private void disposeRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    @Override
    protected void onCleared() {
        disposeRequest();
    }
}
