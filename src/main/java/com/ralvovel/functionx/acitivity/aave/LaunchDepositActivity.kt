/*
 * Shows the user's deposit assets in a list, opens detail or other deposit screens on taps, and
 * reflects the view model's loading state as a dialog. initData sizes a spacer under the content
 * once the bottom bar is measured, creates the view model and adapter, wires the clicks and then
 * calls loadDeposits. loadDeposits clears the list when the Ethereum node chain type has changed,
 * then observes the cached earn list to fill the adapter. initData must create the adapter and
 * view model before loadDeposits runs, since its null-safe calls otherwise do nothing.
 */
package com.ralvovel.functionx.acitivity.aave

import android.content.Intent
import android.text.TextPaint
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helper.BrowserUtils
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.common.view.ShadowLayout
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.DepositAssertsAdapter
import com.ralvovel.functionx.base.BaseAppletActivity
import com.ralvovel.functionx.model.EarnDefiModel
import com.ralvovel.functionx.viewmodel.EarnViewModel
import com.ralvovel.functionx.viewmodel.EarnViewModelFactory

class LaunchDepositActivity : BaseAppletActivity() {
    private var depositAdapter: DepositAssertsAdapter? = null
    /**
     * Ethereum node chain type recorded at the last load; it is null until the first loadDeposits
     * call, so that call always clears the list.
     */
    private var nodeChainType: Int? = null
    private var viewModel: EarnViewModel? = null

    override fun getContentViewId(): Int = R.layout.activity_launch_deposit

    override fun initData() {
        // Posted so the bottom bar already has its measured height; the spacer becomes that height
        // plus 49 dp converted by DensityUtils.
        findViewById<ShadowLayout>(R.id.sl_layout_bottom).post {
            val layoutParams =
                findViewById<View>(R.id.v_seat).layoutParams as LinearLayout.LayoutParams
            layoutParams.height =
                findViewById<ShadowLayout>(R.id.sl_layout_bottom).height + DensityUtils.dp2px(this, 49f)
            findViewById<View>(R.id.v_seat).layoutParams = layoutParams
        }
        viewModel = ViewModelProviders.of(this, EarnViewModelFactory()).get(
            EarnViewModel::class.java
        )
        viewModel?.loading?.observe(this) { isShow ->
            setLoading(isShow)
        }
        depositAdapter = DepositAssertsAdapter(mutableListOf())

        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_assets).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_assets).adapter = depositAdapter
        // The loading layout shows while the list is empty, that is until a cached list arrives or
        // if it arrives empty.
        depositAdapter?.setEmptyView(R.layout.view_loading)
        depositAdapter?.setOnItemClickListener { adapter, _, position ->
            startActivity(Intent(mContext, AssetsOverviewActivity::class.java).apply {
                // The detail screen receives the tapped model under the "key_data" extra.
                putExtra("key_data", adapter.data[position] as EarnDefiModel)
            })
        }
        loadDeposits()
        findViewById<AppCompatTextView>(R.id.tv_all_assets).setOnClickListener {
            startActivity(Intent(mContext, DepositAllAssetsActivity::class.java))
        }
        findViewById<AppCompatTextView>(R.id.tv_my_deposits).setOnClickListener {
            startActivity(Intent(mContext, MyDepositsActivity::class.java))
        }
        findViewById<AppCompatTextView>(R.id.tv_details).paint.apply {
            flags = TextPaint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }

        findViewById<AppCompatTextView>(R.id.tv_details).setOnClickListener {
            BrowserUtils.openUrl(
                mContext,
                "https://support.functionx.io/hc/en-us/articles/900004370066"
            )
        }
    }

    override fun initView() {
        bindTitleBar()
        setTitle(getString(R.string.crypto_bank_deposit))
        bindScrollAlpha(findViewById(R.id.nsv_scroll))
    }

    fun loadDeposits() {
        // Clear the list when the Ethereum node chain has changed since the last load
        val currentChainType = nodeChainType
        val chainType = FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM)
        // For example, with no recorded value or a recorded type that differs from the current
        // one, old rows are dropped so stale chain data is not shown alongside the new list.
        if (currentChainType == null || currentChainType != chainType) {
            depositAdapter?.setNewInstance(mutableListOf())
            nodeChainType = FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM)
        }

        // Each emitted list replaces the whole adapter contents, delivered only while this
        // activity's lifecycle is active.
        viewModel?.cachedEarnList?.observe(this) { data ->
            updateDeposits(data)
        }
    }

    private fun updateDeposits(modelList: MutableList<EarnDefiModel>) {
        depositAdapter?.setNewInstance(modelList)
    }

    private fun setLoading(isLoading: Boolean) {
        // True shows the dialog and false dismisses it.
        if (isLoading) showDialog() else cancelDialog()
    }
}
