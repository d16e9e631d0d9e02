package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.staking.ChainQueryRepository;

/**
 * Every view model this factory creates shares the one repository built in the constructor, and
 * create always returns an AccountViewModel whatever class is requested.
 */
public class WalletViewModelFactory implements ViewModelProvider.Factory {

    private ChainQueryRepository repository;

    /**
     * Construct the account view model factory.
     */
    public WalletViewModelFactory() {
        repository = new ChainQueryRepository();
    }

    /**
     * Create account view model instance.
     *
     * @param modelClass The concrete viewModel class.
     * @param <T>        The generic type.
     * @return The new view model instance.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Instantiate.
        return (T) new AccountViewModel(repository);
    }
}
