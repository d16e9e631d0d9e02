/*
 * Shows the tokens that can be bought and opens a purchase screen for the one tapped.
 * fetchRampTokens copies RampManager's tokens into the shared tokens list inside an Observable run
 * through RxUtils' schedulers. On success it builds a new PurchaseAssertsAdapter over that same
 * list and attaches it to the RecyclerView. initData runs the first fetch and also watches
 * CoinResourcesViewModel's updateState, so every SUCCESS state triggers another fetch. Item clicks
 * read tokens by position, so the list and the adapter must stay in step.
 */
package com.ralvovel.functionx.acitivity.ramp

import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvovel.common.http.ObserverObjectCallback
import com.ralvovel.common.utils.RxUtils
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.PurchaseAssertsAdapter
import com.ralvovel.functionx.base.BaseAppletActivity
import com.ralvovel.functionx.enums.UpdateState
import com.ralvovel.functionx.model.RampTokenModel
import com.ralvovel.functionx.viewmodel.CoinResourcesViewModel
import app.helper.BrowserUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.Serializable
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_launch_purchase.*
import app.wallet.core.RampManager

/**
 * 购买资产首页
 */
class LaunchPurchaseActivity : BaseAppletActivity() {
    //内购代币
    private val tokens: MutableList<RampTokenModel> = ArrayList()
    /**
     * Stays null until the first fetch succeeds, and is replaced by a new instance on every later
     * success.
     */
    private var adapter: PurchaseAssertsAdapter? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_launch_purchase
    }

    override fun initView() {
        bindTitleBar()
        setTitle(getString(R.string.crypto_bank_purchase))
        bindScrollAlpha(nsv_scroll)
    }

    override fun initData() {
        fetchRampTokens()
        // Assigning flags replaces every paint flag, anti-aliasing included, so the next line has
        // to turn anti-aliasing back on.
        tv_details.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tv_details.paint.isAntiAlias = true
        tv_details.setOnClickListener { view -> openSupportArticle(view) }
        // The observer is registered with this activity as its owner, so refreshes are tied to the
        // screen's lifecycle.
        CoinResourcesViewModel.getInstance().updateState.observe(this) { updateState: UpdateState ->
            onUpdateStateChanged(
                updateState
            )
        }
    }

    fun fetchRampTokens() {
        // The emitted value is only a completion signal; the data itself reaches the adapter
        // through the tokens field.
        Observable.create<Any> { observableEmitter: ObservableEmitter<Any> ->
            queryRampTokens(
                observableEmitter
            )
        }
            .compose(RxUtils.rxSchedulerHelper())
            .subscribe(object : ObserverObjectCallback(false) {
                override fun onFailure(
                    e: Throwable,
                    errorCode: Int,
                    errorMsg: String
                ) {
                    // 未获取到代币资源，该页面为空数据
                }

                override fun onSuccess(result: Any) {
                    // The adapter wraps the tokens list object itself, so it shows whatever
                    // queryRampTokens copied in. Each refresh sets a fresh adapter and layout
                    // manager.
                    adapter = PurchaseAssertsAdapter(tokens)
                    rv_purchase.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                    rv_purchase.adapter = adapter
                    adapter?.setOnItemChildClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, i: Int ->
                        openPurchaseDetail(adapter1, view, i)
                    }
                }
            })
    }

    private fun queryRampTokens(observableEmitter: ObservableEmitter<Any>) {
                val list = RampManager.getInstance().tokens
                // Clearing before addAll replaces the contents, so a repeated fetch never appends
                // a second copy of each token.
                tokens.clear()
                tokens.addAll(list)
                observableEmitter.onNext("")
                observableEmitter.onComplete()
    }

    private fun openPurchaseDetail(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        val intent = Intent(this, PurchaseActivity::class.java)
        // Position i indexes tokens directly. The cast throws ClassCastException if a
        // RampTokenModel is not Serializable at runtime.
        intent.putExtra("key_data", tokens[i] as Serializable)
        startActivity(intent)
    }

    /**
     * Only SUCCESS reloads the list; every other state leaves the page as it is.
     */
    private fun onUpdateStateChanged(updateState: UpdateState) {
        //监听代币信息变化，实时刷新页面
        if (updateState == UpdateState.SUCCESS) {
            fetchRampTokens()
        }
    }

    private fun openSupportArticle(view: View) {
        BrowserUtils.openUrl(
            mContext,
            "https://support.example/hc/en-us/articles/900004370846"
        )
    }
}
