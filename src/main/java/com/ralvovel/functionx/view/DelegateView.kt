/*
 * Card that lists delegation info for a coin in a RecyclerView and links to the validator,
 * delegator and help pages. setCoin must run first: it creates the adapter with a single
 * placeholder item ~%, wires the clicks and, for FX_COIN only, starts the APY request. The
 * validator list is reduced on the main thread to its highest rewards value, which replaces the
 * placeholder before the adapter is refreshed. Requests are held in a CompositeDisposable that is
 * cleared on detach. apyPending lets a reattach restart a request that was dropped before it
 * finished.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helper.BrowserUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvovel.common.http.DataResponse
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.delegator.MyDelegatorsActivity
import com.ralvovel.functionx.acitivity.delegator.ValidatorsActivity
import com.ralvovel.functionx.adapter.FxDelegatorAdapter
import com.ralvovel.functionx.http.fx.ExplorerRepository
import com.ralvovel.functionx.model.ValidatorListModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.ArrayList

class DelegateView : ConstraintLayout {
    lateinit var fxDelegatorAdapter: FxDelegatorAdapter
    private var coin: Coin = Coin.FX_COIN
    private val disposables = CompositeDisposable()
    /**
     * True from the start of a request until refreshAdapter runs. An error leaves it true.
     */
    private var apyPending = false
    lateinit var mDelegatorList: MutableList<String>

    constructor(context: Context?) : super(context!!) {
        inflateLayout(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        inflateLayout(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.layout_fx_delegator_view, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Completed disposables stay in the composite, so its size is zero only after
        // onDetachedFromWindow has cleared it. This avoids a second request while one is still
        // held.
        if (apyPending && disposables.size() == 0) {
            getDelegateApy()
        }
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun getDelegateApy() {
        // Must follow setCoin, because the response handler writes to the lateinit
        // fxDelegatorAdapter.
        apyPending = true
        disposables.add(ExplorerRepository.getInstance().fetchValidatorList(coin)
                .subscribe({ listDataResponse: DataResponse<List<ValidatorListModel>> -> handleApyResponse(this, listDataResponse) }, { throwable: Throwable -> onApyError(throwable) }))
    }

    fun setCoin(coin: Coin) {
        // Each call builds a fresh list and adapter, so calling setCoin again replaces the earlier
        // rows and listeners.
        mDelegatorList = ArrayList()
        mDelegatorList.add("~%")
        fxDelegatorAdapter = FxDelegatorAdapter(coin, mDelegatorList)
        findViewById<RecyclerView>(R.id.rvFxDelegates).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvFxDelegates).adapter = fxDelegatorAdapter

        fxDelegatorAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view1: View?, position: Int -> onValidatorItemClick(this, coin, adapter, view1, position) }
        findViewById<ConstraintLayout>(R.id.layoutAllFxDelegates).setOnClickListener { view12: View -> onMyDelegatorsClick(this, coin, view12) }
        findViewById<ImageView>(R.id.ivHelpDelegate).setOnClickListener { view13: View -> onHelpClick(coin, this, view13) }
        if (coin == Coin.FX_COIN) {
            getDelegateApy()
        }
        // fx_delegator_title and fx_delegator_desc are format strings filled with the coin symbol.
        findViewById<TextView>(R.id.tvFxDelegatesTitle).text = String.format(resources.getString(R.string.fx_delegator_title), coin.symbol)

        findViewById<TextView>(R.id.tvFxDelegatesSubtitle).text = String.format(resources.getString(R.string.fx_delegator_desc), coin.symbol)
        findViewById<TextView>(R.id.tvTagFx).text = coin.describe
    }

    companion object {
        /**
         * Runs once the validator list arrives. The follow-up work joins the same composite, so
         * detaching cancels it too.
         */
        private fun handleApyResponse(view: DelegateView, listDataResponse: DataResponse<List<ValidatorListModel>>) {
            // The maximum is computed and the refresh runs on the main thread, where the adapter reads its list.
            view.disposables.add(Observable.fromCallable { updateMaxRewardItem(listDataResponse, view) }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ ret: Boolean? -> refreshAdapter(view, ret) }, { throwable: Throwable -> onRewardsError(throwable) }))
        }

        /**
         * Parses each validator's rewards string as a BigDecimal and keeps the strict maximum. For
         * rewards 12.5, 8.1 and 12.5 the first 12.5 is kept and row 0 becomes 12.5%. An empty
         * list, or a list with no value above zero, gives 0%.
         */
        private fun updateMaxRewardItem(listDataResponse: DataResponse<List<ValidatorListModel>>, view: DelegateView): Boolean {
            var aprMax = BigDecimal.ZERO
            for (validatorListModel in listDataResponse.data) {
                if (BigDecimal(validatorListModel.rewards).compareTo(aprMax) > 0) {
                    aprMax = BigDecimal(validatorListModel.rewards)
                }
            }
            // Writes the adapter's first item in place. The notifyDataSetChanged call in
            // refreshAdapter makes the change visible.
            view.fxDelegatorAdapter.data[0] = aprMax.toPlainString() + "%"
            return true
        }

        private fun refreshAdapter(view: DelegateView, ret: Boolean?) {
            view.apyPending = false
            view.fxDelegatorAdapter.notifyDataSetChanged()
        }

        private fun onRewardsError(throwable: Throwable) {
        }

        private fun onApyError(throwable: Throwable) {
        }

        /**
         * Any child click opens ValidatorsActivity with the coin under key_data. The clicked
         * position is not used.
         */
        private fun onValidatorItemClick(view: DelegateView, coin: Coin, adapter: BaseQuickAdapter<*, *>, view13: View?, position: Int) {
            val intent = Intent(view.context, ValidatorsActivity::class.java)
            intent.putExtra("key_data", coin)
            view?.context?.startActivity(intent)
        }

        /**
         * Opens MyDelegatorsActivity with the same key_data extra that the validator rows use.
         */
        private fun onMyDelegatorsClick(view: DelegateView, coin: Coin, view4: View) {
            val intent = Intent(view.context, MyDelegatorsActivity::class.java)
            intent.putExtra("key_data", coin)
            view?.context?.startActivity(intent)
        }

        /**
         * FX_COIN opens one support article and every other coin opens a different one.
         */
        private fun onHelpClick(coin: Coin, view: DelegateView, view4: View) {
            if (coin == Coin.FX_COIN) {
                BrowserUtils.openUrl(view.context, "https://support.functionx.io/hc/en-us/articles/900004371166")
            } else {
                BrowserUtils.openUrl(view.context, "https://support.functionx.io/hc/en-us/articles/4407790551065")
            }
        }
    }
}
