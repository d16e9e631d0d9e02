/*
 * Shows the delegation start screen for one coin, chosen from the launch intent. It holds a
 * one-row list whose first entry starts as "~%". For FX_COIN, that entry is replaced by the
 * highest validator reward rate fetched from ExplorerRepository. initData picks the coin first and
 * then calls setupViews, so the list and adapter exist before loadDelegations can write to slot 0.
 * Click handlers open the delegator list, the validator list or a help article, and the first two
 * pass the coin as "key_data".
 */
package com.ralvovel.functionx.acitivity.delegator

import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helper.BrowserUtils
import com.ralvovel.common.http.DataResponse
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.FxDelegatorAdapter
import com.ralvovel.functionx.base.BaseAppletActivity
import com.ralvovel.functionx.http.fx.ExplorerRepository
import com.ralvovel.functionx.model.ValidatorListModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_launch_delegator.*
import java.math.BigDecimal
import java.util.ArrayList

class LaunchDelegatorActivity : BaseAppletActivity() {
    lateinit var fxDelegatorAdapter: FxDelegatorAdapter
    lateinit var mDelegatorList: MutableList<String>
    /**
     * Holds FX_COIN until initData sets it from the intent, and only this class can change it.
     */
    var coin: Coin = Coin.FX_COIN
        private set

    override fun getContentViewId(): Int = R.layout.activity_launch_delegator

    override fun initView() {

    }

    override fun initData() {
        bindTitleBar()
        // Only an extra containing "FX" (case-sensitive) selects FX_COIN; a missing extra or any
        // other value falls back to FX_RALVOVEL.
        coin = if (intent.getStringExtra("delegator_coin")
                ?.contains("FX") == true
        ) Coin.FX_COIN else Coin.FX_RALVOVEL
        setupViews()
    }

    private fun refreshAdapter(it: Boolean) {
        fxDelegatorAdapter.notifyDataSetChanged()
    }

    private fun ignoreError(it: Throwable) {

    }

    private fun ignoreFailure(it: Throwable) {

    }

    private fun openAllDelegators(it: View) {
        startActivity(Intent(this, MyDelegatorsActivity::class.java).apply {
            putExtra("key_data", coin)
        })
    }

    private fun openSupportArticle(it: View) {
        if (coin == Coin.FX_COIN) BrowserUtils.open(
            this,
            "https://support.example/hc/en-us/articles/900004371166"
        ) else BrowserUtils.open(
            this,
            "https://support.example/hc/en-us/articles/4407790551065"
        )
    }

    private fun openValidators(it: View) {
        startActivity(Intent(this, ValidatorsActivity::class.java).apply {
            putExtra("key_data", coin)
        })
    }

    /**
     * Runs computeMaxRewards on an io thread, then notifies the adapter again on the main thread;
     * the error callback does nothing.
     */
    private fun handleDelegations(listDataResponse: DataResponse<List<ValidatorListModel>>) {
        Observable.fromCallable(
            ({
                computeMaxRewards(listDataResponse)
            })
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ this.refreshAdapter(it) }, { this.ignoreError(it) })
    }

    private fun computeMaxRewards(
        listDataResponse: DataResponse<List<ValidatorListModel>>
    ): Boolean {
        // Starting at zero means an empty list gives "0%". For rewards "5.2" and "7.10", 7.10 wins
        // and slot 0 shows "7.10%", because toPlainString keeps the scale. A rewards string that
        // BigDecimal cannot parse throws, and the error reaches ignoreError, so slot 0 keeps "~%".
        var maxRewards = BigDecimal.ZERO
        val models = listDataResponse.data
        for (model in models) {
            if ((BigDecimal(model.rewards) > maxRewards)) {
                maxRewards = BigDecimal(model.rewards)
            }
        }
        val maxText = maxRewards.toPlainString() + "%"
        // This method runs on an io thread, so the adapter change is posted to the UI thread.
        // Index 0 exists because setupViews added the placeholder.
        runOnUiThread {
            fxDelegatorAdapter.data[0] = maxText
            fxDelegatorAdapter.notifyDataSetChanged()
        }
        return true
    }

    fun loadDelegations() {
        // Each response goes to handleDelegations. Failures go to ignoreFailure and change
        // nothing.
        ExplorerRepository.getInstance()
            .fetchValidatorList(
                coin
            ).subscribe(
                { listDataResponse: DataResponse<List<ValidatorListModel>> ->
                    this.handleDelegations(
                        listDataResponse
                    )
                },
                { throwable: Throwable -> this.ignoreFailure(throwable) }
            )
    }

    fun setupViews() {
        // Slot 0 is the only entry and the one computeMaxRewards overwrites.
        mDelegatorList = ArrayList()
        mDelegatorList.add("~%")
        fxDelegatorAdapter = FxDelegatorAdapter(coin, mDelegatorList)
        rvFxDelegates.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvFxDelegates.adapter = fxDelegatorAdapter
        layoutAllFxDelegates.setOnClickListener({ view: View ->
            this.openAllDelegators(
                view
            )
        })
        // Assigning flags replaces all paint flags with underline alone, which is why
        // anti-aliasing is turned back on after it.
        tv_details.paint.apply { flags = (Paint.UNDERLINE_TEXT_FLAG); isAntiAlias = (true) }
        tv_details.setOnClickListener({ view: View -> this.openSupportArticle(view) })
        // Only FX_COIN fetches validators; for FX_RALVOVEL slot 0 keeps "~%".
        if ((coin == Coin.FX_COIN)) loadDelegations()
        // Both the title and subtitle format strings take the coin's symbol as their argument.
        tvFxDelegatesTitle.text =
            String.format(
                resources.getString(R.string.fx_delegator_title),
                coin.symbol
            )
        tvFxDelegatesSubtitle.text =
            String.format(
                resources.getString(R.string.fx_delegator_desc),
                coin.symbol
            )
        tv_delegate.setOnClickListener { openValidators(it) }
    }
}
