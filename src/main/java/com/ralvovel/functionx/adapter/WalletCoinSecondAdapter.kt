/*
 * Draws the token rows inside one wallet card: coin icon, symbol, and token and fiat balances that
 * animate from their previous values. Those previous values live in cacheAmount, a map owned by
 * WalletCoinAdapter and shared with every child adapter it creates. Keys join symbol, contract,
 * chain type and address plus a "_legal" or "_digital" suffix. Each bind reads the old values,
 * starts the change animations, then writes the new ones back.
 */
package com.ralvovel.functionx.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.functionx.R
import com.ralvovel.functionx.model.MainSecondCoinModel
import com.ralvovel.functionx.view.AppCompatChangeTextView

class WalletCoinSecondAdapter(
    private val cacheAmount: MutableMap<String, String>,
    data: MutableList<MainSecondCoinModel>
) : BaseQuickAdapter<MainSecondCoinModel, BaseViewHolder>(R.layout.item_wallet_coin_second, data) {

    override fun convert(holder: BaseViewHolder, item: MainSecondCoinModel) {
        val ivCoin = holder.getView<ImageView>(R.id.ivCoin)
        val tvSymbol = holder.getView<AppCompatTextView>(R.id.tvSymbol)
        val tvDigitalBalance = holder.getView<AppCompatChangeTextView>(com.ralvovel.functionxTest.R.id.tvDigitalBalance)
        val tvLegalBalance = holder.getView<AppCompatChangeTextView>(com.ralvovel.functionxTest.R.id.tvLegalBalance)
        GlideUtils.dispCirclelayImageView(context,item.coinModel.img,ivCoin)
        tvSymbol.text = item.coinModel.showSymbol
        tvDigitalBalance.setType(AppCompatChangeTextView.TYPE.NEW_COINLIST, item.coinModel)
        // An empty balance shows "～" and leaves the cached value untouched.
        if (TextUtils.isEmpty(item.addressModel.digitalBalance)) {
            tvDigitalBalance.setText("～")
        } else {
            // The animation starts from the value cached on an earlier bind, or "0" if there is
            // none.
            tvDigitalBalance.setLastText(getCachedDigitalBalance(item))
            tvDigitalBalance.setChangeText(item.addressModel.digitalBalance)
        }
        tvLegalBalance.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE)
        if (TextUtils.isEmpty(item.addressModel.legalBalance)) {
            tvLegalBalance.setText("～")
        } else {
            tvLegalBalance.setLastText(getCachedLegalBalance(item))
            tvLegalBalance.setChangeText(item.addressModel.legalBalance)
        }
        // Must run after both reads above; caching first would make the start and end values the
        // same.
        cacheBalances(item)
    }

    /**
     * Key example: symbol "ABC", contract "c1", chain type 2 and address "addr" give
     * "ABCc12addr_legal"; a missing or empty entry returns "0".
     */
    private fun getCachedLegalBalance(model: MainSecondCoinModel): String? {
        val key = "${model.coinModel.showSymbol}${model.coinModel.contract}${model.coinModel.chainType}${model.addressModel.address}_legal"
        val cachedBalance = cacheAmount[key]
        return if (TextUtils.isEmpty(cachedBalance)) "0" else cachedBalance
    }

    private fun getCachedDigitalBalance(model: MainSecondCoinModel): String? {
        val key = "${model.coinModel.showSymbol}${model.coinModel.contract}${model.coinModel.chainType}${model.addressModel.address}_digital"
        val cachedBalance = cacheAmount[key]
        return if (TextUtils.isEmpty(cachedBalance)) "0" else cachedBalance
    }

    /**
     * Only non-empty balances are stored, so an empty refresh keeps the last shown amount as the
     * next animation start.
     */
    fun cacheBalances(item: MainSecondCoinModel) {
        if (!TextUtils.isEmpty(item.addressModel.legalBalance)) {
            val legalKey = "${item.coinModel.showSymbol}${item.coinModel.contract}${item.coinModel.chainType}${item.addressModel.address}_legal"
            cacheAmount[legalKey] = item.addressModel.legalBalance
        }
        if (!TextUtils.isEmpty(item.addressModel.digitalBalance)) {
            val digitalKey = "${item.coinModel.showSymbol}${item.coinModel.contract}${item.coinModel.chainType}${item.addressModel.address}_digital"
            cacheAmount[digitalKey] = item.addressModel.digitalBalance
        }
    }

}
