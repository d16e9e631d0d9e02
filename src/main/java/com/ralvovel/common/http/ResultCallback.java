/*
 * Supplies an RxJava transformer that unwraps DataResponse: a 200 code with non-null data
 * continues as an Observable of that data, and anything else becomes an error carrying the
 * server's message and code.
 */
package com.ralvovel.common.http;

import com.ralvovel.common.http.exception.ServerException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class ResultCallback {

    /**
     * 处理返回值 Observer
     */
    public static <T> ObservableTransformer<DataResponse<T>, T> handleResult() {
        return observable -> observable.flatMap(new Function<DataResponse<T>, Observable<T>>() {
            @Override
            public Observable<T> apply(DataResponse<T> data) {
                // Null data with code 200 also goes to the error branch, since RxJava 2 does not
                // allow null items.
                if (data.code == 200 && data.data != null) {
                    return createData(data.data);
                } else {
                    return Observable.error(new ServerException(data.msg, data.code));
                }
            }
        });
    }

    /**
     * 生成Observable
     */
    private static <T> Observable<T> createData(T data) {
        return Observable.create(emitter -> {
            try {
                emitter.onNext(data);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }


}
