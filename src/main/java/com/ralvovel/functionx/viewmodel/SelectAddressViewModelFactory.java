package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.staking.AddressTreeLoader;

/**
 * All view models from this factory share the one loader built in the constructor, and create
 * always returns a SelectAddressViewModel.
 */
public class SelectAddressViewModelFactory implements ViewModelProvider.Factory {

    public AddressTreeLoader assetRepository;

    /**
     * Construct the factory.
     */
    public SelectAddressViewModelFactory() {
        assetRepository = new AddressTreeLoader();
    }

    /**
     * Create the select address view model.
     *
     * @param modelClass The view model class.
     * @param <T>        The generic type.
     * @return The select address view model.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new SelectAddressViewModel(assetRepository);
    }
}
