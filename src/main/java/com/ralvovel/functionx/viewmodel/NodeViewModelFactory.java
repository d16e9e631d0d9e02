/*
 * Creates a new NetworkNodeViewModel on every call and ignores modelClass. All view models from
 * one factory share the single NodeSelectionRepository built in its constructor.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.staking.NodeSelectionRepository;

public class NodeViewModelFactory implements ViewModelProvider.Factory {

    public NodeSelectionRepository nodeRepository;

    public NodeViewModelFactory() {
        nodeRepository=new NodeSelectionRepository();
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new NetworkNodeViewModel(nodeRepository);
    }


}
