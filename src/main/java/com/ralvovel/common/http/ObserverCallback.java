/*
 * Base observer for responses wrapped in DataResponse: a code of 200 passes the payload to
 * onSuccess, any other code is routed through onError as a ServerException, and every failure
 * reaches onFailure with a code and message, plus an optional toast. The stored Disposable is
 * disposed after the first item or error, so a subscriber handles a single response.
 */
package com.ralvovel.common.http;

import com.ralvovel.common.http.exception.ExceptionManage;
import com.ralvovel.common.http.exception.ServerException;
import com.ralvovel.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ObserverCallback<T> implements Observer<DataResponse<T>> {
    private Disposable mDisposable;
    boolean isShowToast = true;


    public ObserverCallback () {

    }

    public ObserverCallback (boolean isShowToast) {
        this.isShowToast = isShowToast;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    public abstract void onSuccess(T data);

    @Override
    public void onNext(DataResponse<T> data) {
        // For a non-200 code onError already disposes the subscription, so the check below then
        // finds it disposed and does nothing.
        if (data.code == 200 ) {
            onSuccess(data.data);
        } else {
            onError(new ServerException(data.msg, data.code));
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Fallback code for failures that are not ServerException; their message comes from
        // ExceptionManage instead.
        int errorCode = 202005;
        String message = "";
        if (e instanceof ServerException) {
            message = e.getMessage();
            errorCode = ((ServerException) e).getCode();
        } else {
            message = new ExceptionManage().exceptionHandle(e);
        }
        onFailure(e, errorCode, message);
        if (isShowToast) {
            ToastUtil.toastMessage(message);
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onFailure(Throwable throwable, int code, String msg);
}
