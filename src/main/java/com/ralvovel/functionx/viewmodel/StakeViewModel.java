package com.ralvovel.functionx.viewmodel;

import com.ralvovel.functionx.model.StakeInfoModel;
import com.ralvovel.functionx.model.StakeModel;

import app.staking.StakingApyCalculator;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class StakeViewModel extends BaseViewModel {
    private StakingApyCalculator stakeRepository;

    public StakeViewModel(StakingApyCalculator stakeRepository) {
        this.stakeRepository = stakeRepository;
    }


    /**
     * Each load overwrites disposable, so onCleared disposes only the most recent request. Results
     * go to the caller's consumers, not to a data holder.
     */
    public void loadStakeMap(Consumer<HashMap<String, String>> apyConsumer, Consumer<Throwable> throwableConsumer) {
        disposable = stakeRepository
                .fetchApys()
                .subscribe(apyConsumer, throwableConsumer);
    }


    public void loadStake(StakeInfoModel stakeInfoModel, Consumer<StakeModel> stakeModelConsumer, Consumer<Throwable> throwableConsumer) {
        disposable = stakeRepository
                .fetchStakeModel(stakeInfoModel)
                .subscribe(stakeModelConsumer, throwableConsumer);
    }
}
