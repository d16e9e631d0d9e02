/*
 * Observer for raw String responses: the string goes to onSuccess unchanged and the subscription
 * is disposed afterwards, so only the first emission is handled. Errors become a code and message,
 * taken from ServerException when possible and otherwise a fixed fallback code with an
 * ExceptionManage message, then go to onFailure and, when isShowToast is true, to a toast.
 */
package com.ralvovel.common.http;

import com.ralvovel.common.http.exception.ExceptionManage;
import com.ralvovel.common.http.exception.ServerException;
import com.ralvovel.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ObserverStringCallback implements Observer<String> {
    private Disposable mDisposable;
    boolean isShowToast = true;

    public ObserverStringCallback () { }

    public ObserverStringCallback (boolean isShowToast) {
        this.isShowToast = isShowToast;
    }

    public abstract void onSuccess(String data);

    @Override
    public void onNext(String data) {
        onSuccess(data);
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.mDisposable = d;
    }

    @Override
    public void onError(Throwable e) {
        int errorCode = 202005;
        String message = "";
        if (e instanceof ServerException) {
            message = e.getMessage();
            errorCode = ((ServerException) e).getCode();
        } else {
            message = new ExceptionManage().exceptionHandle(e);
        }
        // onFailure runs before the toast and the dispose, so a subclass sees the failure while
        // the subscription is still live.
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
