/*
 * Keeps a Tron account's details observable for the UI: the repository flow for an address is
 * collected on the IO dispatcher, and each emitted AddressModel is posted to LiveData.
 */
package com.ralvovel.functionx.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvovel.account.database.AddressModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

class TronViewModel(private val tronRepository: TronRepository) : ViewModel() {

    /**
     * Set with postValue, because emissions arrive off the main thread.
     */
    val accountInfo = MutableLiveData<AddressModel>()

    /**
     * Null until the first update call.
     */
    private var accountInfoJob: Job? = null

    fun updateTronAccountInfo(address: String) {
        // Each call replaces the previous collector; the current one runs until the ViewModel is cleared.
        accountInfoJob?.cancel()
        accountInfoJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                tronRepository.upDataTronAccountInfo(address).flowOn(Dispatchers.IO).collect {
                    accountInfo.postValue(it)
                }
            }
        }
    }

}
