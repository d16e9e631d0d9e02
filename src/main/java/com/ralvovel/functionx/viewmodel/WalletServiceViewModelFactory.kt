/*
 * Hands out one process-wide WalletServiceViewModel, built lazily with its own repository,
 * whatever class is requested.
 */
package com.ralvovel.functionx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.LazyThreadSafetyMode

class WalletServiceViewModelFactory : ViewModelProvider.Factory {
    companion object {
        /**
         * Shared view model instance handed out by [create]
         */
        val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WalletServiceViewModel(
                WalletServiceRepository()
            )
        }

        /**
         * Factory
         */
        val factory: WalletServiceViewModelFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WalletServiceViewModelFactory()
        }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored; the unchecked cast means a request for another type is not caught
        // here.
        return viewModel as T
    }
}
