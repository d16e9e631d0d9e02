/*
 * Collects coin model lists grouped by chain and adds up every model's legal balance into one
 * total. It writes that total to the wallet fragment's tvMoney header, but skips any total equal
 * to the one stored in lastTotalBalance.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.model.MainCoinModel
import app.helper.RateSymbolStore
import kotlinx.android.synthetic.main.fragment_wallet_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

class BalanceCollector(private val fragment: WalletMainFragment) : FlowCollector<Map<Coin, List<MainCoinModel>>> {
    override suspend fun emit(value: Map<Coin, List<MainCoinModel>>) {
        val allBalance = withContext(Dispatchers.Default) {
            value.values.flatten().fold(BigDecimal.ZERO) { acc, model ->
                acc + BigDecimal(model.allLegalBalance)
            }
        }
        // E.g. models of 1.5 and 2.25 give 3.75; a later emission that again sums to 3.75 writes
        // nothing.
        if (fragment.lastTotalBalance != allBalance.toPlainString()) {
            // compareTo ignores scale, so a 0.00 sum also shows the rate symbol followed by the
            // empty-state text.
            if (allBalance.compareTo(BigDecimal.ZERO) == 0) {
                fragment.tvMoney
                    .text = RateSymbolStore.getInstance().rateSymbol + " " + fragment.getString(R.string.name_null_state_4)
            } else {
                fragment.tvMoney
                    .setChangeText(allBalance.toPlainString())
            }
            fragment.lastTotalBalance = allBalance.toPlainString()
        }

    }
}
