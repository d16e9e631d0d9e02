/*
 * Builds TronViewModel instances that all share the single TronRepository held by this factory.
 */
package com.ralvovel.functionx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TronViewModelFactory:ViewModelProvider.Factory{
    private var repository = TronRepository()
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
       return TronViewModel(repository) as T
    }
}
