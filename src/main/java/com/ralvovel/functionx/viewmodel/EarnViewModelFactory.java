/*
 * Builds EarnViewModel instances for ViewModelProvider, all sharing the one AaveDepositRepository
 * made in the constructor.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.staking.AaveDepositRepository;

/**
 * 存款缓存ViewModel的工厂类
 * 使用依赖注入的方式为ViewModel提供Repository
 */
public class EarnViewModelFactory implements ViewModelProvider.Factory {

    public AaveDepositRepository repository;

    public EarnViewModelFactory() {
        this.repository = new AaveDepositRepository();
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is not checked; the unchecked cast only holds when EarnViewModel is
        // asked for.
        return (T) new EarnViewModel(repository);
    }
}
