/*
 * Shows a TRON account's energy and bandwidth resources and hosts a two-tab freeze/unfreeze
 * switcher. The coin and address models come in through the intent and are handed to both
 * fragments as Serializable arguments under the same keys. initView must run before initData,
 * because initData reads the lateinit models that initView assigns. TronFreezeFragment reports
 * back through FreezeListener: it previews a freeze amount on the progress bars, scrolls the page,
 * and passes a TransactionManager for sending. Picking another address in the dialog swaps the
 * shared models and refills the resource bars.
 */
package com.ralvovel.functionx.acitivity.tron

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.common.base.BaseActivity
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.factory.TransationResult
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment
import com.ralvovel.functionx.acitivity.transfer.TransactionManager
import com.ralvovel.functionx.model.PayTransactionModel
import com.ralvovel.functionx.model.TransactionModel
import com.ralvovel.functionx.view.FxBlurLayout
import com.ralvovel.functionx.view.MyClipPagerTitleView
import com.ralvovel.functionx.view.style.FuncitonxSelectAddressView
import app.helper.NumberFormatter
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.tron.protos.contract.Common

class TronResourceActivity : BaseActivity(), TronFreezeFragment.FreezeListener {
    lateinit var coinModel: CoinModel
    lateinit var addressModel: AddressModel
    lateinit var freezeFragment: TronFreezeFragment
    lateinit var unFreezeFragment: UnFreezeFragment
    lateinit var mFramentContainerHelper: FragmentContainerHelper

    /**
     * Builds the freeze tab with the current models and registers this activity as its listener,
     * so the fragment's freeze amount and scroll requests reach setFreezeAmount,
     * onPercentageRestore and onAddressRestore.
     */
    private fun createFreezeFragment(): TronFreezeFragment {
        val freezeFragment = TronFreezeFragment()
        val bundle = Bundle()
        bundle.putSerializable("key_data", coinModel)
        bundle.putSerializable("key_data2", addressModel)
        freezeFragment.arguments = bundle
        freezeFragment.freezeListener = this
        return freezeFragment
    }

    /**
     * Builds the unfreeze tab with the same argument keys as the freeze tab, but attaches no
     * listener.
     */
    private fun createUnFreezeFragment(): UnFreezeFragment {
        val unFreezeFragment = UnFreezeFragment()
        val bundle = Bundle()
        bundle.putSerializable("key_data", coinModel)
        bundle.putSerializable("key_data2", addressModel)
        unFreezeFragment.arguments = bundle
        return unFreezeFragment
    }

    /**
     * The indicator is not bound to a ViewPager, so each tab click swaps the fragment itself and
     * then tells mFramentContainerHelper which index to highlight.
     */
    private fun initMagicIndicator() {
        val tabTitles = listOf(getString(R.string.freeze), getString(R.string.unfreeze))
        val clipPagerTitleView = CommonNavigator(this)
        // Adjust mode spreads the two titles evenly across the navigator's width.
        clipPagerTitleView.isAdjustMode = true
        val paddEdge = UIUtil.dip2px(mContext, 4.0).toInt()
        clipPagerTitleView.leftPadding = paddEdge
        clipPagerTitleView.rightPadding = paddEdge
        clipPagerTitleView.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simpleClipPagerTitleView = MyClipPagerTitleView(context)
                simpleClipPagerTitleView.text = tabTitles[index]
                simpleClipPagerTitleView.setTextColor(getColor(R.color.color_080A32))
                simpleClipPagerTitleView.setClipColor(getColor(R.color.color_080A32))
                simpleClipPagerTitleView.setOnClickListener {
                    // Both fragments are created once in initData and reused, so switching tabs
                    // swaps existing instances instead of building new ones.
                    if (index == 0) {
                        replaceFragment(freezeFragment)
                    } else {
                        replaceFragment(unFreezeFragment)
                    }
                    // Without this call the white pill would stay on the previously selected tab.
                    mFramentContainerHelper.handlePageSelected(index)
                }
                return simpleClipPagerTitleView
            }

            // The indicator is a rounded pill inset 4dp inside a 56dp tab: the line height is 56 -
            // 2*4 = 48dp, the radius is 24dp, and the offset is 4dp.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                val height = UIUtil.dip2px(context, 56.0)
                val padding = UIUtil.dip2px(context, 4.0)
                indicator.lineHeight = (height - padding * 2).toFloat()
                indicator.roundRadius = (height - padding * 2).toFloat() / 2f
                indicator.yOffset = padding.toFloat()
                indicator.setColors(Color.WHITE)
                return indicator
            }
        }
        val magicIndicator = findViewById<MagicIndicator>(R.id.magicIndicator)
        magicIndicator.setNavigator(clipPagerTitleView)
        // Must be assigned before any tab click, because the click listeners dereference it.
        mFramentContainerHelper = FragmentContainerHelper(magicIndicator)
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_tron_resource
    }

    /**
     * Depends on coinModel and addressModel already being set by initView, or the lateinit reads
     * throw.
     */
    override fun initData() {
        findViewById<FuncitonxSelectAddressView>(R.id.viewSelectAddress).setData(coinModel, addressModel)
        freezeFragment = createFreezeFragment()
        unFreezeFragment = createUnFreezeFragment()
        // Opens on the freeze tab, which matches the indicator's default index 0.
        replaceFragment(freezeFragment)
        initMagicIndicator()
    }

    override fun initView() {
        initToolbar()
        // The casts throw if either extra is missing or has a different type.
        coinModel = intent.getSerializableExtra("key_data") as CoinModel
        addressModel = intent.getSerializableExtra("key_data2") as AddressModel
        GlideUtils.dispCirclelayImageView(mContext, R.drawable.ic_energy, findViewById<AppCompatImageView>(R.id.ivEnergy))
        refreshResourceInfo()
        findViewById<FuncitonxSelectAddressView>(R.id.viewSelectAddress).setOnClickListener {
            PublicSelectCoinAndAddressDialogFragment.newInstance(TransactionModel(), Coin.TRON, null,
                null, object : PublicSelectCoinAndAddressDialogFragment.SelectCallback {
                    override fun selectBack() {

                    }

                    override fun selectUseAddress(
                        coinModel: CoinModel?,
                        addressModel: AddressModel?
                    ) {
                        // The models change only when the dialog returns both models and the
                        // address differs, so picking the current address again refreshes nothing.
                        if (addressModel != null && coinModel != null) {
                            if (addressModel.address != this@TronResourceActivity.addressModel.address) {
                                this@TronResourceActivity.addressModel = addressModel
                                this@TronResourceActivity.coinModel = coinModel
                                // Only the freeze fragment is pushed the new models here.
                                freezeFragment.updateModels(coinModel, addressModel)
                                findViewById<FuncitonxSelectAddressView>(R.id.viewSelectAddress).setData(coinModel, addressModel)
                                refreshResourceInfo()
                            }
                        }
                    }
                }).show(supportFragmentManager,"address")
        }
    }

    /**
     * commit() schedules the swap asynchronously, so the container changes after this method
     * returns.
     */
    private fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fragment)
        transaction.commit()
    }

    /**
     * Gives the manager the blur overlay and a UI callback, then starts its pending-transaction
     * check.
     */
    override fun sendTransaction(transactionManager: TransactionManager) {
        transactionManager.setBlurLayout(findViewById<FxBlurLayout>(R.id.layoutBlur))
        transactionManager.setTransactionUi(object : TransactionManager.TransactionUi(this) {
            override fun observeLoading(owner: LifecycleOwner?, observer: Observer<Boolean?>) {
                super.observeLoading(owner, observer)
                // The activity finishes as soon as the loading observer is registered.
                finish()
            }

            override fun observeBlocking(owner: LifecycleOwner?, observer: Observer<Boolean?>) {
                super.observeBlocking(owner, observer)
                finish()
            }

            override fun showSuccess(
                payTransactionModel: PayTransactionModel,
                transationResult: TransationResult
            ) {
                super.showSuccess(payTransactionModel, transationResult)
            }
        }).checkPendingTransaction()
    }

    /**
     * Previews a freeze by stacking the amount on top of the available value kept in
     * secondaryProgress, for example 300 available plus 200 frozen gives progress 500. ProgressBar
     * clamps the result to max.
     */
    override fun setFreezeAmount(type: Common.ResourceCode, freezeAmount: Long) {
        if (type == Common.ResourceCode.ENERGY) {
            findViewById<ProgressBar>(R.id.pbEnergy).progress =
                findViewById<ProgressBar>(R.id.pbEnergy).secondaryProgress + freezeAmount.toInt()
        } else {
            findViewById<ProgressBar>(R.id.pbBandith).progress =
                findViewById<ProgressBar>(R.id.pbBandith).secondaryProgress + freezeAmount.toInt()
        }
    }

    /**
     * Scrolls the page to a fixed 260dp offset.
     */
    override fun onPercentageRestore() {
        findViewById<NestedScrollView>(R.id.svTron).scrollTo(
            0,
            DensityUtils.dip2px(mContext, 260f)
        )
    }

    override fun onAddressRestore() {
        // 130 is View.FOCUS_DOWN
        findViewById<NestedScrollView>(R.id.svTron).fullScroll(130)
    }

    /**
     * Rebuilds both bars from addressModel.accountTron: max is the limit and secondaryProgress is
     * the available amount. Progress is reset to 0, which removes any freeze preview from
     * setFreezeAmount.
     */
    fun refreshResourceInfo() {
        val accountTronModel = addressModel.accountTron
        // Values are shown with two decimals, and the limit views carry a leading slash so they
        // read as available/limit.
        findViewById<AppCompatTextView>(R.id.tvEnergyNoUse).text = NumberFormatter.formatWithDecimals(accountTronModel.energyAvailable.toString(), 2)
        findViewById<AppCompatTextView>(R.id.tvEnergyLimit).text = "/" + NumberFormatter.formatWithDecimals(accountTronModel.energyLimit.toString(), 2)
        findViewById<ProgressBar>(R.id.pbEnergy).max = accountTronModel.energyLimit.toInt()
        findViewById<ProgressBar>(R.id.pbEnergy).secondaryProgress = accountTronModel.energyAvailable.toInt()
        findViewById<ProgressBar>(R.id.pbEnergy).progress = 0

        findViewById<AppCompatTextView>(R.id.tvBandWithNoUse).text = NumberFormatter.formatWithDecimals(accountTronModel.bandWithAvailable.toString(), 2)
        findViewById<AppCompatTextView>(R.id.tvBandWithLimit).text = "/" + NumberFormatter.formatWithDecimals(accountTronModel.bandWithTotalLimit.toString(), 2)
        findViewById<ProgressBar>(R.id.pbBandith).max = accountTronModel.bandWithTotalLimit.toInt()
        findViewById<ProgressBar>(R.id.pbBandith).secondaryProgress = accountTronModel.bandWithAvailable.toInt()
        findViewById<ProgressBar>(R.id.pbBandith).progress = 0
    }
}
