/*
 * Shows a blurred dialog that lists every Coin except BINANCE and FX_DEX as a chain row, and
 * reports the tapped row's coin to a listener. initView sets up the list and its adapter around
 * the still empty chainList. initData then runs the chain flow to completion, and
 * SelectChainFlowCollector swaps the result into chainList and the adapter. The collector reads
 * selectChainAdapter, so initView must have run before initData.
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
import com.ralvovel.functionx.adapter.SelectChainBlackAdapter
import com.ralvovel.functionx.model.SelectChainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

class PublicSelectChainBlackDialog() : BaseBlurDialogFragment() {
    lateinit var selectChainAdapter: SelectChainBlackAdapter
    var selectChainListener: SelectChainListener? = null
    var chainList: MutableList<SelectChainModel> = ArrayList()

    constructor(selectChainListener: SelectChainListener) : this() {
        this.selectChainListener = selectChainListener
    }


    override fun getLayoutViewId(): Int {
        return R.layout.dialog_fragment_select_chain_black
    }

    override fun initView(view: View) {
        val typeface = Typeface.createFromAsset(mContext.assets, "fonts/CashMarket-MediumRounded.ttf")
        getView()!!.findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).setExpandedTitleTypeface(typeface)
        getView()!!.findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).setCollapsedTitleTypeface(typeface)
        val layoutManager = LinearLayoutManager(mContext)
        getView()!!.findViewById<RecyclerView>(R.id.rvBridge).layoutManager = layoutManager
        selectChainAdapter = SelectChainBlackAdapter(chainList)
        getView()!!.findViewById<RecyclerView>(R.id.rvBridge).adapter = selectChainAdapter
        getView()!!.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            onCloseClick(it)
        }

        // A tap dismisses the dialog first, then turns the row's chainType back into a Coin
        // through ServiceChainType; with no listener set, the tap only dismisses.
        selectChainAdapter.setSelectChainListener(object : SelectChainBlackAdapter.OnChainSelectedListener {
            override fun onChainSelected(selectChainModel: SelectChainModel) {
                dismiss()
                selectChainListener?.onChainSelected(ServiceChainType.getChainType(selectChainModel.chainType).coin)
            }
        })
    }

    override fun initData() {
        // The flow has no suspension points and emits once, so runBlocking returns only after the
        // list is in place, on the calling thread.
        runBlocking {
            getChainData().collect(SelectChainFlowCollector(this@PublicSelectChainBlackDialog))
        }
    }

    private fun getChainData(): Flow<MutableList<SelectChainModel>> {
        return flow {
            val dataList = ArrayList<SelectChainModel>()
            for (coin in Coin.values()) {
                when (coin) {
                    // Both coins are left out; every other Coin gets a row flagged isClickable
                    // false and isSelected true.
                    Coin.BINANCE, Coin.FX_DEX -> {
                        //不需要显示
                    }
                    else -> {
                        dataList.add(createChainModel(coin = coin, isClickable = false, isSelected = true))
                    }
                }
            }
            // Lists of zero or one entry skip sorting; sortWith is stable, so rows the comparator
            // ties keep Coin declaration order.
            if (dataList.size > 1) {
                dataList.sortWith(ChainOrderComparator())
            }
            emit(dataList)
        }
    }

    fun createChainModel(isSelected: Boolean,
                         isClickable: Boolean,
                         coin: Coin): SelectChainModel {
        // The model's chain type comes from the node configuration for this coin, while its
        // picture and text come from the coin itself.
        val nodeChainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin)
        return SelectChainModel(nodeChainType, coin.chainImg, coin.describe, isSelected, isClickable)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getAnimView(): View {
        // Like the other lookups, getView()!! throws if the dialog's view is not yet created or is
        // already destroyed.
        return getView()!!.findViewById(R.id.coordinator)
    }

    companion object Factory {
        fun createDialog(selectChainListener: SelectChainListener): PublicSelectChainBlackDialog {
            return PublicSelectChainBlackDialog(selectChainListener)
        }
    }


    interface SelectChainListener {
        fun onChainSelected(coin: Coin)
    }
}
