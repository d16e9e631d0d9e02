/*
 * Creates a new StakeViewModel on every call and ignores modelClass. All of them share the
 * StakingApyCalculator built in the constructor.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.staking.StakingApyCalculator;

public class StakeViewModelFactory implements ViewModelProvider.Factory {

    public StakingApyCalculator stakeRepository;

    public StakeViewModelFactory() {
        stakeRepository=new StakingApyCalculator();
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new StakeViewModel(stakeRepository);
    }


}
