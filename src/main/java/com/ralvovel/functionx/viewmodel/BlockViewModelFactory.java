/*
 * The factory and a single BlockViewModel are kept in static fields and created lazily inside
 * synchronized static methods, so every caller in the process shares them.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.transaction2.TransactionListPresenter;

public class BlockViewModelFactory implements ViewModelProvider.Factory {

    private static volatile BlockViewModel blockViewModel;
    private static volatile BlockViewModelFactory factoryInstance;

    public synchronized static BlockViewModelFactory getInstance() {
        if (factoryInstance == null) {
            factoryInstance = new BlockViewModelFactory();
        }
        return factoryInstance;
    }

    private synchronized static BlockViewModel getBlockViewModel() {
        if (blockViewModel == null) {
            blockViewModel = new BlockViewModel(new TransactionListPresenter());
        }
        return blockViewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored. Every call returns the shared BlockViewModel, so callers must ask
        // for that class.
        return (T) BlockViewModelFactory.getBlockViewModel();
    }
}
