/*
 * Fetches staking APYs and stake details through StakingApyCalculator and hands the results
 * straight to the caller's consumers. Every subscription is chained into the inherited disposable
 * by track, so onCleared disposes all of them.
 */
package com.ralvovel.functionx.viewmodel;

import com.ralvovel.functionx.model.StakeInfoModel;
import com.ralvovel.functionx.model.StakeModel;

import app.staking.StakingApyCalculator;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class StakeViewModel extends BaseViewModel {
    private StakingApyCalculator stakeRepository;

    public StakeViewModel(StakingApyCalculator stakeRepository) {
        this.stakeRepository = stakeRepository;
    }


    /**
     * Each load is added to disposable, so onCleared disposes every request. Results
     * go to the caller's consumers, not to a data holder.
     */
    public void loadStakeMap(Consumer<HashMap<String, String>> apyConsumer, Consumer<Throwable> throwableConsumer) {
        track(stakeRepository
                .fetchApys()
                .subscribe(apyConsumer, throwableConsumer));
    }

    private void track(Disposable d) {
        // The first request is stored as is. Each later one wraps the previous value and the new
        // one in a new CompositeDisposable. After three loads this gives Composite(Composite(d1,
        // d2), d3).
        disposable = disposable == null ? d : new CompositeDisposable(disposable, d);
    }


    public void loadStake(StakeInfoModel stakeInfoModel, Consumer<StakeModel> stakeModelConsumer, Consumer<Throwable> throwableConsumer) {
        track(stakeRepository
                .fetchStakeModel(stakeInfoModel)
                .subscribe(stakeModelConsumer, throwableConsumer));
    }
}
