/*
 * A RelativeLayout row that shows a chain icon, an address, a chain label and an optional cached
 * remark for a coin and address pair. The constructors call initView to bind the children, and
 * setData fills them. setData takes the chain's coin from coinModel.chainType through
 * ServiceChainType and picks the TRX icon for Coin.TRON and the Ethereum icon for every other
 * coin. It then looks up the remark by address in the WalletDaoManager cache.
 */
package com.ralvovel.functionx.view.style

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.account.database.Remark
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.shehuan.niv.NiceImageView

class FuncitonxSelectAddressView : RelativeLayout {
    lateinit var niceImageView: NiceImageView
    lateinit var tvAddress: AppCompatTextView
    lateinit var tvRemark: AppCompatTextView
    lateinit var coinChainView: FunctionxCoinChainView
    lateinit var imgSwitch: AppCompatImageView
    /**
     * This is assigned only when initView receives a non-null context, and setData passes it to
     * GlideUtils, so setData needs a view built with a real context.
     */
    lateinit var mContext: Context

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


    fun initView(context: Context?) {
        if (context != null) {
            mContext = context
        }
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_functionx_select_address, this, true)
        niceImageView = view.findViewById(R.id.img_icon)
        tvAddress = view.findViewById(R.id.tv_address)
        tvRemark = view.findViewById(R.id.tv_remark)
        coinChainView = view.findViewById(R.id.coin_chain_view)
        imgSwitch = view.findViewById(R.id.img_switch)
    }

    fun setData(coinModel: CoinModel, addressModel: AddressModel) {
        val type = ServiceChainType.getChainType(coinModel.chainType)
        val coinchain = type.coin
        // Only Coin.TRON gets the TRX icon; any other chain coin falls back to the Ethereum icon.
        if (coinchain === Coin.TRON) {
            GlideUtils.dispCirclelayImageView(mContext, R.drawable.icon_coin_trx, niceImageView)
        } else {
            GlideUtils.dispCirclelayImageView(
                mContext,
                R.drawable.icon_chain_ethereum_512,
                niceImageView
            )
        }
        tvAddress.text = addressModel.address
        // The raw chainType and the coin symbol are passed, with an empty string as the third
        // argument.
        coinChainView.setChainType(coinModel.chainType, coinchain.symbol, "")

        // 设置备注
        val remarkModel: Remark? =
            WalletDaoManager.getInstance().getRemarkFromCache(addressModel.getAddress())
        // GONE takes the label out of the layout, so the row does not reserve space when there is
        // no cached remark.
        if (remarkModel == null) {
            tvRemark.visibility = GONE
        } else {
            tvRemark.visibility = VISIBLE
            tvRemark.text = remarkModel.remark
        }
    }
}
