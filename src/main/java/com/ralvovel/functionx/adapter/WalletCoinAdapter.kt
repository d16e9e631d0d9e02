/*
 * Binds each wallet address as a card showing the address or its cached remark, an animated total
 * fiat balance, the chain badge and a nested list of token rows drawn by WalletCoinSecondAdapter.
 * Every bind builds a fresh child adapter and footer, so any state that must outlive rebinding
 * lives in this adapter's maps: expand flags, last totals, and per-token amounts shared with the
 * child adapters. The footer switches between the first four tokens and the full list. An empty
 * child list shows a pending or scan prompt, and taps on a token row go out through
 * WalletChildItemClickListener with both positions.
 */
package com.ralvovel.functionx.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helper.RateSymbolStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.common.view.LoadingView
import com.ralvovel.functionx.R
import com.ralvovel.functionx.enums.BlockState
import com.ralvovel.functionx.model.MainCoinModel
import com.ralvovel.functionx.model.MainSecondCoinModel
import com.ralvovel.functionx.view.AppCompatChangeTextView
import com.ralvovel.functionx.view.style.FunctionxCoinChainView
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory

class WalletCoinAdapter(data: MutableList<MainCoinModel>?, private var walletChildItemClickListener: WalletChildItemClickListener) : BaseQuickAdapter<MainCoinModel, BaseViewHolder>(R.layout.item_wallet_coin, data) {

    companion object {
        /**
         * Number of token rows shown while a card is collapsed; only cards with more children than
         * this get the "more assets" footer.
         */
        private const val showTokenMax = 4
    }
    /**
     * Expand state per card, keyed by the address followed by the chain type (address "addr" on
     * chain 60 gives "addr60"); a missing key counts as collapsed.
     */
    private val expandedMap = mutableMapOf<String, Boolean>()
    /**
     * Last non-empty total fiat balance per address+chain key, used as the start value of the
     * balance animation on the next bind.
     */
    private val legalBalanceCache: MutableMap<String, String> = mutableMapOf()
    /**
     * Per-token balances handed to every child adapter, so previous values survive even though
     * convert creates a new child adapter on each bind.
     */
    private val cacheAmountMap: MutableMap<String, String> = mutableMapOf()

    override fun convert(holder: BaseViewHolder, item: MainCoinModel) {
        val recyclerView = holder.getView<RecyclerView>(com.ralvovel.functionxTest.R.id.rvCoin)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val tvAddress = holder.getView<AppCompatTextView>(com.ralvovel.functionxTest.R.id.tvAddress)
        val remarkTv = holder.getView<AppCompatTextView>(R.id.tvRemark)
        // With a cached remark the roles swap: the remark becomes the main line and the raw
        // address moves to the second line.
        val data = WalletDaoManager.getInstance().getRemarkFromCache(item.address)
        if (data != null) {
            tvAddress.text = data.remark
            remarkTv.text = item.address
            remarkTv.visibility = View.VISIBLE
        }else{
            tvAddress.text = item.address
            remarkTv.visibility = View.GONE
        }
        val cTvAllLegalBalance = holder.getView<AppCompatChangeTextView>(R.id.tvAllLegalBalance)
        cTvAllLegalBalance.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE)
        if (item.allLegalBalance.isNullOrEmpty()) {
            cTvAllLegalBalance.text = "${RateSymbolStore.getInstance().rateSymbol} ${context.getString(R.string.name_null_state_4)}"
        } else {
            // The previous total is read before the new one is cached, so the text animates from
            // the old value (or "0" on first display) to the current one.
            cTvAllLegalBalance.setLastText(getCachedLegalBalance(item))
            cTvAllLegalBalance.setChangeText(item.allLegalBalance)
            cacheLegalBalance(item)
        }
        val functionxCoinChainView = holder.getView<FunctionxCoinChainView>(R.id.viewCoinChain)
        functionxCoinChainView.setChainType(item.chainType, "", true)
        val tvNum = holder.getView<AppCompatTextView>(R.id.tvNum)
        // Numbering is 1-based from the holder's layout position, e.g. the third card shows #3.
        tvNum.text = "#${holder.layoutPosition + 1}"
        // The footer is inflated anew on every bind, so its arrow, label and click listener belong
        // only to this bind's child adapter.
        val footView = LayoutInflater.from(context).inflate(R.layout.item_wallet_coin_foot, null)
        val imgArrow = footView.findViewById<View>(R.id.imgArrow) as AppCompatImageView
        val tvArrowTip = footView.findViewById<View>(R.id.tvArrowTip) as AppCompatTextView
        val walletCoinAdapter = WalletCoinSecondAdapter(cacheAmountMap, item.childData)
        val isExpanded = isExpanded(item.address, item.chainType)
        if (isExpanded) {
            imgArrow.rotation = -180f
            tvArrowTip.setText(R.string.fold)
            walletCoinAdapter.addFooterView(footView)
        } else {
            // Collapsed with four or fewer tokens, the full list already fits, so no footer is
            // shown.
            if(item.childData.size<=showTokenMax){
                walletCoinAdapter.removeAllFooterView()
            }else{
                // With five or more tokens only the first four are shown, through a subList view
                // over childData, and the footer offers the rest.
                walletCoinAdapter.setNewInstance(item.childData.subList(0, showTokenMax))
                imgArrow.rotation = 0f
                tvArrowTip.setText(R.string.more_assets)
                walletCoinAdapter.addFooterView(footView)
            }
        }

        footView.setOnClickListener{
            onFootClick(item,imgArrow,tvArrowTip,walletCoinAdapter,showTokenMax,it)
        }
        // The empty view is used only when childData is empty; PENDING block state shows the
        // loading indicator, and any other state shows the add-assets prompt.
        if (item.childData.size > 0) {
            walletCoinAdapter.removeEmptyView()
        }else{
            val emptyView =
                LayoutInflater.from(context).inflate(R.layout.item_wallet_coin_nodata, null)
            val layoutAssetsPendin = emptyView.findViewById<LinearLayout>(R.id.layoutAssetsPending)
            val layoutAddAssets = emptyView.findViewById<LinearLayout>(R.id.layoutAddAssets)
            val loading = emptyView.findViewById<LoadingView>(R.id.loadingView)
            walletCoinAdapter.setEmptyView(emptyView)
            if(item.getBlockState() === BlockState.PENDING){
                layoutAssetsPendin.visibility=View.VISIBLE
                layoutAddAssets.visibility=View.GONE
                loading.visibility=View.VISIBLE
            }else{
                layoutAssetsPendin.visibility=View.GONE
                layoutAddAssets.visibility=View.VISIBLE
                loading.visibility=View.GONE
            }
            emptyView.findViewById<RelativeLayout>(R.id.layoutScan).setOnClickListener{
                onScanClick(item,it)
            }
        }
        recyclerView.adapter = walletCoinAdapter
        // Token-row taps are forwarded together with this card's holder, so the listener gets both
        // the card and the row position.
        walletCoinAdapter.setOnItemClickListener { adapter, view, position ->
            onChildItemClick(holder, adapter, view, position)
        }
    }

    /**
     * Works from the state read before toggling: when expanded and at least showTokenMax children
     * exist, it shrinks to the first four and resets the arrow; in every other case it shows the
     * whole list with the fold label. toggleExpanded then flips the stored flag that convert reads
     * on the next bind.
     */
    private fun onFootClick(
        item: MainCoinModel,
        imgArrow: AppCompatImageView,
        tvArrowTip: AppCompatTextView,
        walletCoinAdapter: WalletCoinSecondAdapter,
        showTokenMax: Int,
        view: View
    ) {
        val list: MutableList<MainSecondCoinModel>
        val isExpanded = isExpanded(item.address, item.chainType)
        if (isExpanded && item.childData.size >= showTokenMax) {
            imgArrow.rotation = 0f
            tvArrowTip.setText(R.string.more_assets)
            list = item.childData.subList(0, showTokenMax)
        } else {
            imgArrow.rotation = -180f
            tvArrowTip.setText(R.string.fold)
            list = item.childData
        }
        walletCoinAdapter.setNewInstance(list)
        toggleExpanded(item.address, item.chainType)
    }

    /**
     * 是否展开资产列表
     */
    fun isExpanded(address: String, chainType: Int):Boolean{
        return expandedMap[address + chainType]?:false
    }

    fun toggleExpanded(address: String, chainType: Int){
        val key = address + chainType
        // The first toggle of an unseen card stores true, because the absent key was read as
        // collapsed.
        if(expandedMap[key]==null){
            expandedMap[key] = true
        }else{
            expandedMap[key] = !expandedMap[key]!!
        }
    }

    /**
     * Gets a WalletServiceViewModel from the shared factory and asks it to add a scan for this
     * card's chain type and address; the clicked view is not used.
     */
    private fun onScanClick(item: MainCoinModel, view: View) {
        WalletServiceViewModelFactory.factory.create(WalletServiceViewModel::class.java)
            .addScanWalletCoin(item.chainType, item.address)
    }

    private fun onChildItemClick(
        holder: BaseViewHolder,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Sends the card's layout position and the tapped row's position within the child adapter.
        walletChildItemClickListener.onChildClick(holder.layoutPosition, position)
    }

    /**
     * Removes the address+chain entry from legalBalanceCache and every cacheAmountMap entry whose
     * key starts with the chain type followed by the address.
     */
    fun removeCoinCache(item: MainCoinModel){
        legalBalanceCache.remove(item.address+item.chainType)
        val iterator = cacheAmountMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val startFix = "" + item.chainType +item.address
            if (entry.key.startsWith(startFix)) {
                iterator.remove()
            }
        }
    }

    /**
     * Returns "0" when nothing is cached, giving the animation a zero start value.
     */
    private fun getCachedLegalBalance(model: MainCoinModel): String {
        val cachedLegalBalance = legalBalanceCache[model.address+model.chainType]
        return if (cachedLegalBalance.isNullOrEmpty()) "0" else cachedLegalBalance
    }

    /**
     * Empty balances are skipped, so an empty refresh never replaces the last known total.
     */
    fun cacheLegalBalance(item: MainCoinModel) {
        if (!TextUtils.isEmpty(item.allLegalBalance)) {
            val key = "${item.address}${item.chainType}"
            legalBalanceCache[key] = item.allLegalBalance
        }
    }

    /**
     * Callback for token-row taps; parentPosition is the card's layout position, childPosition the
     * row's position in the child adapter.
     */
    interface WalletChildItemClickListener {
        fun onChildClick(parentPosition: Int, childPosition: Int)
    }
}
