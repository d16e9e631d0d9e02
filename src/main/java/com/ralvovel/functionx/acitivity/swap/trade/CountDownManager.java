/*
 * Runs a countdown that ticks once per second and reports each remaining count, then the end, to
 * one listener. The single shared instance holds the current subscription. startCountDown stops
 * any earlier run before it starts a new one. destroy, when this object observes a Lifecycle, and
 * dispose both stop the run. Ticks and completion reach the listener on the Android main thread.
 */
package com.ralvovel.functionx.acitivity.swap.trade;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 描述: 倒计时工具
 */
public class CountDownManager implements LifecycleObserver {

    /**
     * Subscription of the current run; it is null before the first start and is replaced on each
     * start.
     */
    DisposableObserver disposable;

    /**
     * Only one listener is kept, and setting a new one redirects a run already in progress.
     */
    private CountDownListener listener;

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    /**
     * The holder class creates the instance on the first call, and class loading makes that
     * creation thread-safe.
     */
    public static CountDownManager getInstance() {
        return CountDownManager.SingletonHolder.instance;
    }

    private static class SingletonHolder {

        private static final CountDownManager instance = new CountDownManager();

    }

    private CountDownManager() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        dispose();
    }

    /**
     * Does nothing if no run has started or the current one is already disposed.
     */
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Emits count ticks, the first one second after the call: for count 3 the listener gets 3, 2,
     * 1 and then onComplete. A count of 0 completes with no tick.
     */
    public CountDownManager startCountDown(int count) {
        dispose();
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(count)
                .map(aLong -> remainingCount(count, aLong))
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // The listener is read at each tick, so one set after the start still gets
                        // the later ticks.
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                });
        return this;
    }

    /**
     * Turns the zero-based interval index into the seconds left: time 60 gives 60 at index 0 and 1
     * at index 59.
     */
    private static Long remainingCount(int time, Long aLong) {
        return time - aLong;
    }

    public interface CountDownListener {
        void onTick(Long aLong);
        void onComplete();
    }
}
