/*
 * Staking landing screen that shows APY values for the FX and NPXS tokens and opens
 * StakingActivity with them. APYs arrive in two layers. On every onResume, refreshApy first fills
 * the views and apyMap from values cached in preferences, then asks StakeViewModel for fresh
 * values, which onApyLoaded applies. Until either source has a value, both views show a
 * placeholder string. The staking button passes whatever apyMap holds at the moment of the tap.
 */
package com.ralvovel.functionx.acitivity.staking

import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.ralvovel.common.utils.PreferencesUtil
import com.ralvovel.common.utils.StringUtils
import com.ralvovel.core.ethereum.contract.FuncitonxStakingContract
import com.ralvovel.functionx.R
import com.ralvovel.functionx.base.BaseAppletActivity
import com.ralvovel.functionx.viewmodel.StakeViewModel
import com.ralvovel.functionx.viewmodel.StakeViewModelFactory
import app.helper.BrowserUtils
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_launch_staking.*

class LaunchStakingActivity : BaseAppletActivity() {


    private var viewModel: StakeViewModel? = null
    // Keyed by the token symbols from FuncitonxStakingContract, with APY strings as values.
    private var apyMap: HashMap<String, String> = HashMap<String, String>()

    override fun getContentViewId(): Int {
        return R.layout.activity_launch_staking
    }

    override fun initView() {

    }

    override fun initData() {
        bindTitleBar()
        // The factory-built StakeViewModel is scoped to this activity.
        viewModel = ViewModelProviders.of(
            this,
            StakeViewModelFactory()
        ).get(
            StakeViewModel::class.java
        )
        tv_npxs_apy.setText(StringUtils.creatSpannable(getString(R.string.name_null_state_4)))
        tv_fx_apy.setText(StringUtils.creatSpannable(getString(R.string.name_null_state_4)))
        tv_stacking.setOnClickListener { view: View -> openStaking(view) }
        tv_details.paint.flags = Paint.UNDERLINE_TEXT_FLAG;
        tv_details.paint.isAntiAlias = true;
        tv_details.setOnClickListener { view -> openSupportArticle(view) }
    }

    // Runs each time the screen comes to the foreground, so the APYs are refreshed after returning
    // from StakingActivity.
    override fun onResume() {
        super.onResume()
        refreshApy();
    }

    private fun refreshApy() {
        val npxs = PreferencesUtil.getStringData(mContext, "key_npxs_stake_apy")
        val fx = PreferencesUtil.getStringData(mContext, "key_fx_stake_apy")
        // Cached values are shown as plain text, not through creatSpannable. An empty or missing
        // preference leaves both the placeholder and the map unchanged.
        if (!TextUtils.isEmpty(fx)) {
            tv_fx_apy.setText(fx)
            apyMap[FuncitonxStakingContract.getFxSymbol()] = fx
        }
        if (!TextUtils.isEmpty(npxs)) {
            tv_npxs_apy.setText(npxs)
            apyMap[FuncitonxStakingContract.getNpxsSymbol()] = npxs
        }
        viewModel?.loadStakeMap({ map -> onApyLoaded(map) }, { e -> onApyError(e) })
    }

    private fun onApyLoaded(stringStringMap: HashMap<String, String>) {
        // Replaces the map reference rather than merging, so cached entries absent from the loaded
        // map are dropped. For example, if only FX is loaded, NPXS is no longer passed on, even
        // though its view still shows the cached text.
        apyMap = stringStringMap
        var apy = stringStringMap[FuncitonxStakingContract.getNpxsSymbol()]
        if (!TextUtils.isEmpty(apy)) {
            tv_npxs_apy.setText(StringUtils.creatSpannable(apy));
        }
        apy = stringStringMap[FuncitonxStakingContract.getFxSymbol()]
        if (!TextUtils.isEmpty(apy)) {
            tv_fx_apy.setText(StringUtils.creatSpannable(apy));
        }
    }

    // On a load error, the cached or placeholder values stay on screen and apyMap is unchanged.
    private fun onApyError(e: Throwable) {

    }

    private fun openStaking(view: View) {
        val intent = Intent(mContext, StakingActivity::class.java);
        // HashMap is Serializable, so the map travels under key_data through the Serializable
        // overload of putExtra.
        intent.putExtra("key_data", apyMap);
        startActivity(intent);
    }

    private fun openSupportArticle(view: View) {
        BrowserUtils.openUrl(
            mContext,
            "https://support.example/hc/en-us/articles/900006289523"
        )
    }
}
