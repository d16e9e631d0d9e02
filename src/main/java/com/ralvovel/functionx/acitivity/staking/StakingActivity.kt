/*
 * Shows a wallet's staking positions for two staking contracts and keeps them refreshed. initView
 * reads the apyMap from the launching intent and builds the view model. initData fills both
 * StackingFxView cards and starts polling. Picking an address in the selection dialog reaches
 * onAddressConfirmed, which resets the screen, builds one StakeInfoModel per contract and looks up
 * each local coin. Once a coin is found, fetchStakeInfo requests its stake and updateTotalBalance
 * sums both stakes into the total rows. A Handler runnable repeats the fetch every 8000 ms until
 * resetViews or onDestroy removes it.
 */
package com.ralvovel.functionx.acitivity.staking

import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import app.helper.NumberFormatter
import app.helper.RateSymbolStore
import com.ralvovel.account.User
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.account.database.LocalCoinModel
import com.ralvovel.common.base.BaseActivity
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.ethereum.contract.FuncitonxStakingContract
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.pub.PublicSelectAddressDialogFragment
import com.ralvovel.functionx.model.SelecetAddressModel
import com.ralvovel.functionx.model.StakeInfoModel
import com.ralvovel.functionx.model.StakeModel
import com.ralvovel.functionx.view.FuncitonXAlignTextView
import com.ralvovel.functionx.view.StackingFxView
import com.ralvovel.functionx.viewmodel.StakeViewModel
import com.ralvovel.functionx.viewmodel.StakeViewModelFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mapper.CoinModelMapper
import java.math.BigDecimal
import java.util.HashMap

class StakingActivity : BaseActivity(), PublicSelectAddressDialogFragment.AddressSelectListener {

    /**
     * Replaced by initStakeInfo on each confirmed address; fetchStakeInfo sends no request for a
     * model while its coinModel is null or its fromAddress is empty.
     */
    private var fxStakeInfo = StakeInfoModel()
    private var npxsStakeInfo = StakeInfoModel()
    /**
     * Reading this before onAddressConfirmed or setSelectAddress has set it, as getSelectAddress
     * and initStakeInfo do, throws UninitializedPropertyAccessException.
     */
    private lateinit var selectAddress: String
    private lateinit var stakeViewModel: StakeViewModel


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * refreshRunnable runs on the UI thread and may touch views.
     */
    private val handler = Handler()
    /**
     * Keyed by the staking symbols; a missing key yields null, which is passed on to setApy.
     */
    private var apyMap: HashMap<String, String> = HashMap()
    override fun getContentViewId(): Int {
        return R.layout.activity_staking
    }

    override fun initData() {
        // Relies on initView having already set stakeViewModel. Polls that fire before an address
        // is chosen send no requests and only reschedule.
        scheduleRefresh()
        findViewById<StackingFxView>(R.id.view_stacking_npxs).setApy(
            apyMap[FuncitonxStakingContract.getNpxsSymbol()]
        )
        findViewById<StackingFxView>(R.id.view_stacking_fx).setApy(
            apyMap[FuncitonxStakingContract.getFxSymbol()]
        )
        // The intent values are shown first and replaced when the view model's map arrives; on
        // error the intent values stay.
        stakeViewModel.loadStakeMap({ map ->
            findViewById<StackingFxView>(R.id.view_stacking_npxs).setApy(
                map[FuncitonxStakingContract.getNpxsSymbol()])
            findViewById<StackingFxView>(R.id.view_stacking_fx).setApy(
                map[FuncitonxStakingContract.getFxSymbol()])
        }, { })
        findViewById<StackingFxView>(R.id.view_stacking_fx).setBaseActivity(this)
        findViewById<StackingFxView>(R.id.view_stacking_npxs).setBaseActivity(this)
    }


    override fun initView() {
        initToolbar()
        // The launching intent must carry a HashMap under this key, because a missing extra fails
        // the cast to a non-null type.
        apyMap = intent.getSerializableExtra("key_data") as HashMap<String, String>
        stakeViewModel = ViewModelProviders.of(
            this,
            StakeViewModelFactory()
        ).get(
            StakeViewModel::class.java
        )
        setToolBarCenterTitle(R.string.fx_staking_title)
        GlideUtils.dispCirclelayImageView(
            mContext,
            R.drawable.icon_selectb_512,
            findViewById<View>(R.id.iv_chain_coin) as ImageView
        )
        (findViewById<View>(R.id.tv_chain_title) as AppCompatTextView).setText(R.string.fx_staking_select_address)
        // Opens the picker for Ethereum addresses with this activity as listener, so the choice
        // comes back through onAddressConfirmed.
        findViewById<View>(R.id.rl_select_address_layout).setOnClickListener {
            PublicSelectAddressDialogFragment.newInstance(
                Coin.ETHEREUM,
                this@StakingActivity
            )
                .show(
                    supportFragmentManager,
                    "address"
                )
        }
        // The totals stay hidden until an address is confirmed.
        findViewById<View>(R.id.layout_total).setVisibility(
            View.GONE
        )
    }

    override fun onAddressConfirmed(
        data: CoinModel,
        selecetAddressModel: AddressModel?,
        addressModelList: List<SelecetAddressModel?>?
    ) {
        // Stops pending polls and clears the previous address's figures before the new address is
        // shown.
        resetViews()
        findViewById<View>(R.id.iv_chain_coin).setVisibility(
            View.GONE
        )
        (findViewById<View>(R.id.tv_chain_title) as AppCompatTextView).text = getString(R.string.npxs_swap_submit_wallet_address)
        findViewById<View>(R.id.tv_chain_address).setVisibility(
            View.VISIBLE
        )
        findViewById<View>(R.id.layout_total).setVisibility(
            View.VISIBLE
        )
        findViewById<View>(R.id.layout_null_address).setVisibility(
            View.GONE
        )
        // With a null address the layout still switches, but selectAddress and the models keep
        // their old values, and polling stays stopped because resetViews removed it.
        if (selecetAddressModel != null) {
            (findViewById<View>(R.id.tv_chain_address) as AppCompatTextView).setText(selecetAddressModel.getAddress())
            selectAddress =
                selecetAddressModel.getAddress()
            // initStakeInfo must run first, since the load callbacks store coinModel on these
            // fresh models and then fetch with their address.
            initStakeInfo()
            loadCoinModel(FuncitonxStakingContract.getFxSymbol())
            loadCoinModel(FuncitonxStakingContract.getNpxsSymbol())
            // resetViews removed every pending post of the runnable, so this starts the only
            // running poll chain.
            scheduleRefresh()
        }
    }

    // Polls both stakes and reschedules itself
    private val refreshRunnable =
        Runnable {
            fetchStakeInfo(npxsStakeInfo)
            fetchStakeInfo(fxStakeInfo)
            scheduleRefresh()
        }

    fun setSelectAddress(selectAddress: String) {
        this.selectAddress = selectAddress
    }

    /**
     * Both models take the same address and differ only in contract. New objects are built, so
     * coin and stake data from the previous address are dropped with the old ones.
     */
    fun initStakeInfo() {
        fxStakeInfo = StakeInfoModel()
        fxStakeInfo.setFromAddress(selectAddress)
        fxStakeInfo.setStakeContract(
            FuncitonxStakingContract.getFxStackingContract()
        )
        npxsStakeInfo = StakeInfoModel()
        npxsStakeInfo.setFromAddress(selectAddress)
        npxsStakeInfo.setStakeContract(
            FuncitonxStakingContract.getNpxsStackingContract()
        )
    }

    override fun selectBack() {}
    fun getSelectAddress(): String {
        return selectAddress
    }

    fun getFxStakeInfo(): StakeInfoModel {
        return fxStakeInfo
    }

    override fun toolbarRightShow(): Boolean {
        return false
    }

    fun getNpxsStakeInfo(): StakeInfoModel {
        return npxsStakeInfo
    }

    /**
     * Puts the placeholder text and the bare rate symbol into the totals and empties both cards.
     */
    private fun resetViews() {
        handler.removeCallbacks(refreshRunnable)
        (findViewById<View>(R.id.tv_total_balance) as FuncitonXAlignTextView).setAutoSplitText(
            getString(R.string.name_null_state_4)
        )
        (findViewById<View>(R.id.tv_total_legal) as FuncitonXAlignTextView).setAutoSplitText(
            RateSymbolStore.getInstance().rateSymbolWithTilde
        )
        findViewById<StackingFxView>(
            R.id.view_stacking_fx
        ).clearData()
        findViewById<StackingFxView>(
            R.id.view_stacking_npxs
        ).clearData()
    }

    /**
     * Looks up the wallet's local coin by symbol on an IO thread. Then, on the main thread, it
     * shows the matching card, stores the mapped coin model and fetches its stake at once instead
     * of waiting for the next poll.
     */
    private fun loadCoinModel(symbol: String) {
        // The dialog is closed on success and on error; the error path also logs.
        showDialog()
        Observable.fromCallable {
            var coinModel: LocalCoinModel? = null
            val localCoinModelList =
                WalletDaoManager.getUseAllLocalCoinModel(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM))
            // The first match wins; a symbol listed twice uses its first entry.
            for (localCoinModel in localCoinModelList) {
                if (symbol == localCoinModel.symbol) {
                    coinModel = localCoinModel
                    break
                }
            }
            // Unit when no local coin matches; the cast below then fails into the error handler
            coinModel ?: Unit
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ o: Any ->
                cancelDialog()
                val coinModel =
                    CoinModelMapper.toCoinModel(o as LocalCoinModel)
                // A symbol matching neither staking symbol leaves both cards and models untouched.
                if (symbol == FuncitonxStakingContract.getFxSymbol()) {
                    findViewById<StackingFxView>(
                        R.id.view_stacking_fx
                    ).visibility = View.VISIBLE
                    fxStakeInfo.coinModel = coinModel
                    findViewById<StackingFxView>(
                        R.id.view_stacking_fx
                    ).setStakeData(fxStakeInfo)
                    fetchStakeInfo(fxStakeInfo)
                } else if (symbol == FuncitonxStakingContract.getNpxsSymbol()) {
                    findViewById<StackingFxView>(
                        R.id.view_stacking_npxs
                    ).visibility = View.VISIBLE
                    npxsStakeInfo.coinModel = coinModel
                    findViewById<StackingFxView>(
                        R.id.view_stacking_npxs
                    ).setStakeData(npxsStakeInfo)
                    fetchStakeInfo(npxsStakeInfo)
                }
            }) { throwable: Throwable ->
                cancelDialog()
                throwable.printStackTrace()
            }
    }

    private fun fetchStakeInfo(stakeInfoModel: StakeInfoModel) {
        if (stakeInfoModel.coinModel == null) {
            return
        }
        if (stakeInfoModel.fromAddress.isEmpty()) {
            return
        }
        // The callback picks the target by comparing the returned StakeModel's symbol with each
        // current model's coin symbol, not by the argument, and refreshes the totals after each
        // match.
        stakeViewModel.loadStake(
            stakeInfoModel,
            { obj: StakeModel ->
                if (fxStakeInfo.coinModel?.symbol ==
                    obj.symbol
                ) {
                    fxStakeInfo.stakeModel = obj
                    findViewById<StackingFxView>(R.id.view_stacking_fx).setStakeData(stakeInfoModel)
                    updateTotalBalance()
                }
                if (npxsStakeInfo.coinModel?.symbol ==
                    obj.symbol
                ) {
                    npxsStakeInfo.stakeModel = obj
                    findViewById<StackingFxView>(
                        R.id.view_stacking_npxs
                    ).setStakeData(stakeInfoModel)
                    updateTotalBalance()
                }
            }
        ) { throwable: Throwable -> throwable.printStackTrace() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending posts so the runnable, which refers to this activity, does not fire
        // after destroy.
        handler.removeCallbacks(refreshRunnable)
    }

    /**
     * Adds locked and unLocked of both stakes into one amount, formatted with 18 decimals and
     * labelled with the Fx symbol. The legal-currency line multiplies that amount by the Fx rate.
     */
    private fun updateTotalBalance() {
        var totalValue = BigDecimal.ZERO
        // If a stake is unset or holds a non-numeric string, the add throws and that model
        // contributes 0. For example, locked "5" with unLocked "abc" adds nothing, because the
        // assignment never runs.
        try {
            totalValue = totalValue.add(BigDecimal(fxStakeInfo.stakeModel.locked))
                .add(BigDecimal(fxStakeInfo.stakeModel.unLocked))
        } catch (e: Exception) {
            totalValue = totalValue.add(BigDecimal.ZERO)
        }
        try {
            totalValue = totalValue.add(BigDecimal(npxsStakeInfo.stakeModel.locked))
                .add(BigDecimal(npxsStakeInfo.stakeModel.unLocked))
        } catch (e: Exception) {
            totalValue = totalValue.add(BigDecimal.ZERO)
        }
        (findViewById<View>(R.id.tv_total_balance) as FuncitonXAlignTextView).setAutoSplitText(
            NumberFormatter.formatCompactAmount(18, totalValue.toPlainString()) + " " + FuncitonxStakingContract.getFxSymbol()
        )
        // With no rate for the Fx symbol, the legal line keeps its previous text, such as the
        // placeholder set by resetViews.
        val rateModel =
            User.getRate(FuncitonxStakingContract.getFxSymbol())
        if (rateModel != null) {
            (findViewById<View>(R.id.tv_total_legal) as FuncitonXAlignTextView).setAutoSplitText(
                RateSymbolStore.getInstance()
                    .rateSymbol + " " + NumberFormatter.formatShortAmount(
                    BigDecimal(rateModel.rate).multiply(
                        BigDecimal(
                            NumberFormatter.toPlainTokenAmount(
                                18,
                                totalValue.toPlainString()
                            )
                        )
                    ).toPlainString()
                )
            )
        }
    }

    fun scheduleRefresh() {
        // The delay is in milliseconds. Each run of refreshRunnable posts the next, so a single
        // post starts a chain that repeats every 8 seconds.
        handler.postDelayed(refreshRunnable, 8000)
    }
}
