/*
 * Takes the dialog's chain list when the flow emits: stores it as chainList, hands the same list
 * to the adapter and redraws every row.
 */
package com.ralvovel.functionx.acitivity.pub

import com.ralvovel.functionx.model.SelectChainModel
import kotlinx.coroutines.flow.FlowCollector

class SelectChainFlowCollector(private val dialog: PublicSelectChainBlackDialog) : FlowCollector<MutableList<SelectChainModel>> {

    override suspend fun emit(value: MutableList<SelectChainModel>) {
        dialog.chainList = value
        dialog.selectChainAdapter.setNewInstance(value)
        dialog.selectChainAdapter.notifyDataSetChanged()
    }
}
