/*
 * Supplies ValidatorViewModel to ViewModelProvider and passes in the DelegationRepository created
 * once per factory.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.staking.DelegationRepository;

public class ValidatorViewModelFactory implements ViewModelProvider.Factory {
    public DelegationRepository repository;

    public ValidatorViewModelFactory() {
        this.repository = new DelegationRepository();
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked, so the cast only holds when ValidatorViewModel is requested.
        return (T) new ValidatorViewModel(repository);
    }
}
