/*
 * Takes the list emitted by the dialog's chain flow, stores it as the dialog's models and hands it
 * to the adapter, then redraws. Because selectChainAdapter is lateinit, emit fails unless initView
 * has already created the adapter.
 */
package com.ralvovel.functionx.acitivity.pub

import com.ralvovel.functionx.model.SelectChainModel
import kotlinx.coroutines.flow.FlowCollector

class ChainListCollector(
    private val dialog: PublicSelectChainDialog
) : FlowCollector<MutableList<SelectChainModel>> {
    override suspend fun emit(value: MutableList<SelectChainModel>) {
        dialog.chainModels = value
        dialog.selectChainAdapter.setNewInstance(value)
        dialog.selectChainAdapter.notifyDataSetChanged()
    }
}
