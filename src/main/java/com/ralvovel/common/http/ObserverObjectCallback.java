/*
 * Observer that hands any emitted object straight to onSuccess with no status check, then disposes
 * the subscription so only the first item is handled. Errors are printed and mapped to a code and
 * message (the server's own for ServerException, otherwise a fixed fallback code and an
 * ExceptionManage message), then passed to onFailure and optionally shown as a toast.
 */
package com.ralvovel.common.http;

import com.ralvovel.common.http.exception.ExceptionManage;
import com.ralvovel.common.http.exception.ServerException;
import com.ralvovel.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ObserverObjectCallback implements Observer<Object> {
    private Disposable mDisposable;
    boolean isShowToast = true;

    public ObserverObjectCallback () {}

    public ObserverObjectCallback (boolean isShowToast) {
        this.isShowToast = isShowToast;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    public abstract void onSuccess(Object data);

    @Override
    public void onNext(Object data) {
        onSuccess(data);
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Writes the full stack trace to standard error before the error is mapped.
        e.printStackTrace();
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
    public void onComplete() {}

    public abstract void onFailure(Throwable throwable, int code, String msg);
}
