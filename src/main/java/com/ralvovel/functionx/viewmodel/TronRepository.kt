/*
 * Builds a cold Flow that refreshes Tron account data for the stored records that match an address
 * and the Tron node chain type. For each record it fetches resource and balance data from
 * TronService and folds them into an AccountTronModel. It then attaches that model to the record
 * and saves the record through WalletDaoManager. Nothing runs until a collector starts the flow,
 * and the lookups run in the collector's coroutine context.
 */
package com.ralvovel.functionx.viewmodel

import android.util.Log
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.model.AccountTronModel
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.tron.TronService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TronRepository {

    /**
     * The flow emits once per matched record. An empty list gives no emission, because the loop
     * and the [0] index are never reached.
     */
    fun upDataTronAccountInfo(address: String): Flow<AddressModel> = flow<AddressModel> {
        Log.e("TAG", "upDataTronAccountInfo: 启动")
        val addressModelList: MutableList<AddressModel> =
            WalletDaoManager.getInstance().getAddressModelForAddressAndChainType(
                address,
                FunctionxNodeConfig.getInstance().getNodeChainType(Coin.TRON)
            )

        // The map is keyed by address, so each address is fetched at most once per collection.
        val accountTronMap: MutableMap<String, AccountTronModel> = LinkedHashMap()

        for (addressModel in addressModelList) {
            // A later record with an address already in the map skips the whole block, so it
            // neither gets accountTron nor is saved.
            if (accountTronMap[addressModel.address] == null) {
                // Any exception is printed and swallowed; the record keeps its previous
                // accountTron, and the emit below still happens.
                try {
                    val accountResourceMessage =
                        TronService.getInstance().getAccountResourceMessage(addressModel.address)
                    val account = TronService.getInstance().getBanlance(addressModel.address)
                    val accountTronModel = AccountTronModel()
                    accountTronModel.bandWithFreeLimit = accountResourceMessage.freeNetLimit
                    accountTronModel.bandWithNetLimit = accountResourceMessage.netLimit
                    // bandWithUsed holds only the free usage; staked usage shows up only through
                    // bandWithAvailable.
                    accountTronModel.bandWithUsed = accountResourceMessage.freeNetUsed
                    // Free and staked usage are subtracted: freeNetLimit 600 plus netLimit 400 gives
                    // 1000, and freeNetUsed 150 with netUsed 0 leaves 850.
                    accountTronModel.bandWithTotalLimit = accountResourceMessage.freeNetLimit + accountResourceMessage
                        .netLimit
                    accountTronModel.bandWithAvailable =
                        accountTronModel.bandWithTotalLimit - accountResourceMessage
                            .freeNetUsed - accountResourceMessage.netUsed
                    var delegateBanlance: Long = 0
                    // The frozen entries are summed, so two entries of 100 and 250 give 350.
                    if (account.frozenCount > 0) {
                        for (frozen in account.frozenList) {
                            delegateBanlance += frozen.frozenBalance
                        }
                    }
                    // Four sources are added: the frozen-list sum, bandwidth delegated, energy
                    // delegated and own energy frozen. For example, 350 + 0 + 200 + 1000 gives
                    // 1550.
                    accountTronModel.frozenBalance = (
                        delegateBanlance + account.delegatedFrozenBalanceForBandwidth
                            + account.accountResource.delegatedFrozenBalanceForEnergy
                            + account.accountResource.frozenBalanceForEnergy.frozenBalance
                        )

                    accountTronModel.energyLimit = accountResourceMessage.energyLimit
                    accountTronModel.energyUsed = accountResourceMessage.energyUsed
                    // Limit 5000 with 1200 used gives 3800, which TronDetailView draws against
                    // energyLimit.
                    accountTronModel.energyAvailable =
                        accountResourceMessage.energyLimit - accountResourceMessage.energyUsed
                    accountTronModel.availableBalance = account.balance
                    accountTronModel.totalNetWeight = accountResourceMessage.totalNetWeight
                    accountTronModel.totalNetLimit = accountResourceMessage.totalNetLimit
                    accountTronModel.totalEnergyWeight = accountResourceMessage.totalEnergyWeight
                    accountTronModel.totalEnergyLimit = accountResourceMessage.totalEnergyLimit
                    accountTronMap[addressModel.address] = accountTronModel
                    // This reads back the model just stored, so the record and the map share the
                    // same object.
                    addressModel.accountTron = accountTronMap[addressModel.address]
                    // The save happens before the emit below.
                    WalletDaoManager.getInstance().upDataAddressModel(addressModel)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // This emits the list's first record on every pass, not the current one; with a single
            // match, that is the record just updated.
            emit(addressModelList[0])
        }
    }

}
