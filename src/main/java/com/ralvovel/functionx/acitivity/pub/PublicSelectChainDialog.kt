/*
 * Shows a blurred dialog that lists chains and reports the tapped chain's coin to a listener. It
 * is built either with a list of coins (newInstance) or with a current coin, a selected coin and a
 * symbol filter (create), and enableFxDex can add the FX_DEX entry. initData runs a flow that
 * walks Coin.values(), sets each entry's clickable and selected flags, switches off entries the
 * symbol filter rules out, and puts clickable entries first. ChainListCollector then installs that
 * list. Tapping an entry dismisses the dialog and maps the entry's chain type back to a Coin for
 * the listener.
 */
package com.ralvovel.functionx.acitivity.pub

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ralvovel.common.base.BaseBlurDialogFragment
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.SelectChainAdapter
import com.ralvovel.functionx.model.SelectChainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

class PublicSelectChainDialog() : BaseBlurDialogFragment() {

    /**
     * Assigned in initView; ChainListCollector reads it, so it must exist before initData
     * collects.
     */
    lateinit var selectChainAdapter: SelectChainAdapter
    /**
     * The adapter starts out over this empty list until ChainListCollector replaces it.
     */
    var chainModels: MutableList<SelectChainModel> = ArrayList()

    var listener: SelectChainListener? = null
        private set
    var coins: Array<Coin>? = null
        private set
    var currentCoin: Coin? = null
        private set
    var selectedCoin: Coin? = null
        private set
    var symbolFilter: String? = null
        private set
    /**
     * Set only by enableFxDex; it decides whether FX_DEX is listed or skipped.
     */
    private var fxDexEnabled = false

    /**
     * The no-argument primary constructor leaves all these fields null, so such a dialog has no
     * listener and takes the coins-is-null path when building the list.
     */
    constructor(
        coins: Array<Coin>?,
        currentCoin: Coin?,
        selectedCoin: Coin?,
        symbolFilter: String?,
        selectChainListener: SelectChainListener
    ) : this() {
        listener = selectChainListener
        this.coins = coins
        this.currentCoin = currentCoin
        this.selectedCoin = selectedCoin
        this.symbolFilter = symbolFilter
    }

    companion object FACTORY {
        fun newInstance(coins: Array<Coin>?, listener: SelectChainListener): PublicSelectChainDialog {
            return PublicSelectChainDialog(coins, null, null, null, listener)
        }

        fun create(
            currentCoin: Coin?,
            selectedCoin: Coin?,
            symbolFilter: String?,
            listener: SelectChainListener
        ): PublicSelectChainDialog {
            return PublicSelectChainDialog(null, currentCoin, selectedCoin, symbolFilter, listener)
        }
    }

    /**
     * Returns this so it can be chained after newInstance or create; it only has an effect if
     * called before initData builds the list.
     */
    fun enableFxDex(): PublicSelectChainDialog {
        fxDexEnabled = true
        return this
    }

    val isFxDexEnabled: Boolean
        get() = fxDexEnabled

    override fun getAnimView(): View {
        // The !! throws if this is called before the fragment's view exists.
        return view?.findViewById<View>(R.id.coordinator)!!
    }

    override fun getLayoutViewId(): Int {
        return R.layout.dialog_fragment_select_chain
    }

    override fun initData() {
        // runBlocking holds the calling thread until the flow completes; the flow emits once, so
        // the collector runs a single time.
        runBlocking {
            getChainData().collect(ChainListCollector(this@PublicSelectChainDialog))
        }
    }

    private fun getChainData(): Flow<MutableList<SelectChainModel>> = flow {
        val selectedChainModels: MutableList<SelectChainModel> = ArrayList()
        for (chainCoin in Coin.values()) {
            var chainModel: SelectChainModel
            // True only when a selectedCoin was given and equals this coin; the coins-list branch
            // ignores it.
            val selected = selectedCoin != null && chainCoin == selectedCoin
            when (chainCoin) {
                Coin.BITCOIN, Coin.BINANCE -> continue
                Coin.FX_DEX -> {
                    if (!isFxDexEnabled) {
                        continue
                    } else {
                        // FX_DEX is listed but never clickable or selected.
                        chainModel = createChainModel(false, false, chainCoin)
                    }
                }
                else -> {
                    // Only the final else makes an entry clickable. It requires that at least one
                    // of the two coins has parent FX_COIN, that the two differ, and that they are
                    // not an Ethereum–Tron parent pair. Example: current coin with parent ETHEREUM
                    // and entry with parent FX_COIN fails every earlier test, so it is clickable.
                    if (currentCoin != null) {
                        if (currentCoin!!.parentCoin == Coin.ETHEREUM && chainCoin.parentCoin == Coin.ETHEREUM && currentCoin!!.parentCoin == chainCoin.parentCoin) {
                            chainModel = createChainModel(false, selected, chainCoin)
                        } else if (currentCoin!!.parentCoin != Coin.FX_COIN && chainCoin.parentCoin != Coin.FX_COIN) {
                            chainModel = createChainModel(false, selected, chainCoin)
                        } else if (currentCoin === chainCoin) {
                            chainModel = createChainModel(false, selected, chainCoin)
                        } else if (currentCoin!!.parentCoin == Coin.ETHEREUM && chainCoin.parentCoin == Coin.TRON ||
                            chainCoin.parentCoin == Coin.ETHEREUM && currentCoin!!.parentCoin == Coin.TRON
                        ) {
                            chainModel = createChainModel(false, selected, chainCoin)
                        } else {
                            chainModel = createChainModel(true, selected, chainCoin)
                        }
                    } else {
                        // With a non-empty coins list, only the listed coins are clickable and
                        // none is selected. With a null or empty list, every coin is clickable and
                        // selected marks selectedCoin.
                        chainModel = if (!coins.isNullOrEmpty()) {
                            if (coins!!.contains(chainCoin)) {
                                createChainModel(true, false, chainCoin)
                            } else {
                                createChainModel(false, false, chainCoin)
                            }
                        } else {
                            createChainModel(true, selected, chainCoin)
                        }
                    }
                }
            }
            selectedChainModels.add(chainModel)
        }
        // Disable the chains that don't support the given symbol
        if (!symbolFilter.isNullOrEmpty()) {
            for (selectChainModel in selectedChainModels) {
                // Resolves the coin from the stored chain type, the same mapping used when an
                // entry is tapped.
                val selectedChain = ServiceChainType.getChainType(selectChainModel.chainType).coin
                when (symbolFilter) {
                    "RALVOVEL", "FX" -> {
                        if (selectedChain != Coin.ETHEREUM && selectedChain.parentCoin != Coin.FX_COIN) {
                            selectChainModel.isClick = false
                        }
                    }
                    "Six", "Link", "USDC", "USDF", "USDJ", "USDT" -> {
                        if (selectedChain != Coin.TRON && selectedChain != Coin.POLYGON && selectedChain.parentCoin != Coin.FX_COIN) {
                            selectChainModel.isClick = false
                        }
                    }
                    "PURSE" -> {
                        if (selectedChain != Coin.BINANCE_SMART_CHAIN && selectedChain.parentCoin != Coin.FX_COIN) {
                            selectChainModel.isClick = false
                        }
                    }
                }
            }
        }
        if (selectedChainModels.size > 1) {
            // sortWith is stable, so each group keeps the Coin.values() order.
            selectedChainModels.sortWith(ChainClickComparator())
        }
        emit(selectedChainModels)
    }

    /**
     * The chain type comes from the FunctionxNodeConfig singleton; the clickable and selected
     * flags are stored as passed.
     */
    fun createChainModel(clickable: Boolean, selected: Boolean, coin: Coin): SelectChainModel {
        val nodeChainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin)
        return SelectChainModel(nodeChainType, coin.chainImg, coin.describe, clickable, selected)
    }

    override fun initView(view: View) {
        val cashFont = Typeface.createFromAsset(mContext.assets, "fonts/CashMarket-MediumRounded.ttf")
        this.view!!.findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).setExpandedTitleTypeface(cashFont)
        this.view!!.findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).setCollapsedTitleTypeface(cashFont)
        val linearLayoutManager = LinearLayoutManager(mContext)
        this.view!!.findViewById<RecyclerView>(R.id.rvBridge).layoutManager = linearLayoutManager
        // Built over the current chainModels, which is empty until ChainListCollector installs the
        // real list.
        selectChainAdapter = SelectChainAdapter(chainModels)
        this.view!!.findViewById<RecyclerView>(R.id.rvBridge).adapter = selectChainAdapter
        this.view!!.findViewById<ImageView>(R.id.ivClose).setOnClickListener { v: View ->
            onCloseClicked(v)
        }
        selectChainAdapter.setSelectChainListener(
            object : SelectChainAdapter.OnChainSelectedListener {
                override fun onChainSelected(selectChainModel: SelectChainModel) {
                    // The dialog is dismissed before the listener runs, and the listener receives
                    // ServiceChainType's coin for the entry's chain type.
                    this@PublicSelectChainDialog.dismiss()
                    listener?.onChainSelected(ServiceChainType.getChainType(selectChainModel.chainType).coin)
                }
            }
        )
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * The callback that receives the coin of the tapped chain; it is called at most once per tap,
     * after dismissal.
     */
    interface SelectChainListener {
        fun onChainSelected(chainCoin: Coin)
    }
}
