/*
 * A compound view that inflates the Tron detail layout, holds its text labels and two progress
 * bars, and fills them from the accountTron data of an AddressModel. Each constructor calls
 * initView, so the child views are bound before a caller can reach setAddressData. Balances are
 * formatted with the decimals and symbol of Coin.TRON. Energy and bandwidth each show an available
 * value, a "/limit" label and a bar, and taps on the resource label go to clickTronListener when
 * one is set.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.ralvovel.account.database.AddressModel
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import app.helper.NumberFormatter

class TronDetailView : LinearLayout {

    /**
     * Every constructor assigns these lateinit views through initView, so they are set before any
     * public method runs.
     */
    private lateinit var tvTronAvailable: AppCompatTextView
    private lateinit var tvFreeze: AppCompatTextView
    private lateinit var tvEnergyUse: AppCompatTextView
    private lateinit var tvEnergyLimit: AppCompatTextView
    private lateinit var tvBandwithUse: AppCompatTextView
    private lateinit var tvBandwithLimit: AppCompatTextView
    private lateinit var pbEnergy: ProgressBar
    private lateinit var pbBandwith: ProgressBar
    private lateinit var tvTronResource: AppCompatTextView
    /**
     * The host sets this; while it is null, taps on tvTronResource do nothing.
     */
    var clickTronListener: ClickTronListener? = null


    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context?, attributeSet: AttributeSet?, def: Int) : super(
        context,
        attributeSet,
        def
    ) {
        initView(context)
    }

    private fun initView(context: Context?) {
        // With attachToRoot true, the inflated children are added to this LinearLayout and the
        // returned view is this, so the findViewById calls below search its own children.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_tron_detail, this, true)
        tvTronAvailable = view.findViewById(R.id.tv_tron_available)
        tvFreeze = view.findViewById(R.id.tv_freeze)
        tvEnergyUse = view.findViewById(R.id.tv_energy_use)
        tvEnergyLimit = view.findViewById(R.id.tv_energy_limit)
        tvBandwithUse = view.findViewById(R.id.tv_bandwith_use)
        tvBandwithLimit = view.findViewById(R.id.tv_bandwith_limit)
        pbEnergy = view.findViewById(R.id.pb_energy)
        pbBandwith = view.findViewById(R.id.pb_bandwith)
        tvTronResource = view.findViewById(R.id.tv_tron_resource)
        // The listener is read at click time, so a listener assigned after construction still gets
        // the taps.
        tvTronResource.setOnClickListener(OnClickListener {
            if (clickTronListener == null) {
                return@OnClickListener
            }
            clickTronListener!!.onClick()
        })
    }

    fun setAddressData(addressModel: AddressModel) {
        val accountTronModel = addressModel.accountTron
        val coin = Coin.TRON
        // The raw integer balance is scaled by coin.decimals and then followed by a space and the
        // symbol.
        tvTronAvailable.text = NumberFormatter.formatTokenAmount(
            coin.decimals,
            accountTronModel.availableBalance.toString()
        ) + " " + coin.symbol
        tvFreeze.text = NumberFormatter.formatTokenAmount(
            coin.decimals,
            accountTronModel.frozenBalance.toString() + ""
        ) + " " + coin.symbol
        tvEnergyUse.text = NumberFormatter.formatWithDecimals(
            accountTronModel.energyAvailable.toString(),
            0
        )
        // The leading "/" makes the two labels read together as available/limit.
        tvEnergyLimit.text = "/" + NumberFormatter.formatWithDecimals(
            accountTronModel.energyLimit.toString(),
            0
        )
        // Max is set before progress so the new limit is used when progress is applied. For
        // example, limit 5000 and available 3800 give a bar 3800 of 5000, so a full bar means
        // nothing has been consumed.
        pbEnergy.max = accountTronModel.energyLimit.toInt()
        pbEnergy.progress = accountTronModel.energyAvailable.toInt()
        tvBandwithUse.text = NumberFormatter.formatWithDecimals(
            accountTronModel.bandWithAvailable.toString(),
            0
        )
        tvBandwithLimit.text = "/" + NumberFormatter.formatWithDecimals(
            accountTronModel.bandWithTotalLimit.toString(),
            0
        )
        pbBandwith.max = accountTronModel.bandWithTotalLimit.toInt()
        pbBandwith.progress = accountTronModel.bandWithAvailable.toInt()
    }

    /**
     * The single callback for taps on the resource label.
     */
    interface ClickTronListener {
        fun onClick()
    }
}
