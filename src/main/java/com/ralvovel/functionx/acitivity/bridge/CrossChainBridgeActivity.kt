/*
 * Runs a two-step selection screen for a cross-chain transfer. The user picks a source chain, then
 * a token and address on it, then a target chain, and Next forwards these choices to
 * SendAmountActivity. The choices live in fromCoin, fromCoinModel, fromAddressModel and toCoin.
 * The current field records which side a chain dialog was opened for, so one shared dialog
 * callback knows whether to continue to address selection or to set the target. Confirming a
 * source resets the target side and disables Next until a target is chosen again, so the target is
 * always picked after the current source.
 */
package com.ralvovel.functionx.acitivity.bridge

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.helper.NumberFormatter
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.common.base.BaseActivity
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.pub.PublicSelectChainDialog
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment
import com.ralvovel.functionx.acitivity.transfer.SendAmountActivity
import com.ralvovel.functionx.model.TransactionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CrossChainBridgeActivity : BaseActivity(){
    var fromCoin: Coin? = null
    var toCoin: Coin? = null
    var fromCoinModel: CoinModel? = null
    var fromAddressModel: AddressModel? = null
    /**
     * Each click listener sets this before calling showChangeChainDialog, which reads it both to
     * build the dialog arguments and later inside the selection callback.
     */
    var current = Current.FROM
    /**
     * Only showAddressSelector assigns this, replacing it each time the address dialog opens;
     * outside code can read it but not set it.
     */
    var addressDialog: PublicSelectCoinAndAddressDialogFragment? = null
        private set

    enum class Current {
        FROM,
        TO
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_cross_chain_bridge
    }

    override fun initView() {
        initToolbar()
        setToolBarCenterTitle(R.string.cs_bridge)
        GlideUtils.dispRoundedImageView(mContext, 8, R.drawable.icon_selectb_512, findViewById<AppCompatImageView>(R.id.ivIconFrom))
        GlideUtils.dispRoundedImageView(mContext, 8, R.drawable.icon_select_dis, findViewById<AppCompatImageView>(R.id.ivIconTo))
    }

    override fun initData() {
        bindClickListeners()
    }

    override fun toolbarRightShow(): Boolean {
        return false
    }

    private fun bindClickListeners() {
        findViewById<RelativeLayout>(R.id.layoutFromClick).setOnClickListener {
            current = Current.FROM
            showChangeChainDialog()
        }
        findViewById<RelativeLayout>(R.id.layoutChangeFromChain).setOnClickListener {
            current = Current.FROM
            showChangeChainDialog()
        }
        findViewById<RelativeLayout>(R.id.layoutFromChangeAddress).setOnClickListener {
            current = Current.FROM
            showAddressSelector(fromCoin)
        }
        findViewById<RelativeLayout>(R.id.layoutToChangeChain).setOnClickListener {
            current = Current.TO
            showChangeChainDialog()
        }
        // The target row and Next start disabled. updateFromAddressUi enables the target row and
        // updateToChainUi enables Next, which keeps the source-then-target order.
        findViewById<RelativeLayout>(R.id.layoutToChangeChain).isClickable = false
        // Next: carries the selected source coin, address and target chain to the send amount page
        findViewById<AppCompatTextView>(R.id.btnNext).setOnClickListener {
            val transactionModel = TransactionModel().apply {
                coinModel = fromCoinModel
                addressModel = fromAddressModel
                toCrossCoin = toCoin
            }
            val intent = Intent(mContext, SendAmountActivity::class.java)
            intent.putExtra(KEY_DATA, transactionModel)
            startActivity(intent)
            finish()
        }
        findViewById<AppCompatTextView>(R.id.btnNext).isClickable = false
    }

    private fun showChangeChainDialog() {
        // A chain is preselected only when it belongs to the side being edited. For the source
        // side it also requires fromAddressModel to be set.
        val currentChain = when {
            fromCoin != null && current == Current.FROM && fromAddressModel != null -> fromCoin
            toCoin != null && current == Current.TO -> toCoin
            else -> null
        }
        // When choosing the target, the source token symbol and source chain are passed to the
        // dialog. For the source side, an empty symbol and a null chain are passed instead.
        val fromSymbol = when {
            current == Current.TO && fromCoinModel != null -> fromCoinModel!!.showSymbol
            else -> ""
        }
        val fromChain = if (current == Current.TO) fromCoin else null
        PublicSelectChainDialog.FACTORY.create(fromChain, currentChain, fromSymbol, object : PublicSelectChainDialog.SelectChainListener {
            override fun onChainSelected(coin: Coin) {
                // A chosen source chain is not stored here. After a 400 ms delay the address
                // dialog opens for it, and fromCoin is assigned only once an address is picked
                // there. The coroutine runs in lifecycleScope, so it is cancelled if the activity
                // is destroyed during the delay.
                if (current == Current.FROM) {
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            delay(400)
                        }
                        showAddressSelector(coin)
                    }
                } else {
                    toCoin = coin
                    updateToChainUi()
                }
            }
        }).enableFxDex().show(supportFragmentManager, "chain")
    }

    /**
     * Shows the chosen source chain, node name, token icon, formatted balance and address, then
     * resets the target side. It is called from selectUseAddress only after fromCoin,
     * fromCoinModel and fromAddressModel have all been set, and the non-null assertions below rely
     * on that.
     */
    fun updateFromAddressUi() {
        findViewById<RelativeLayout>(R.id.layoutFromClick).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layoutAllFromAddress).visibility = View.VISIBLE
        GlideUtils.dispRoundedImageView(mContext, 8, fromCoin?.getChainImg(), findViewById<AppCompatImageView>(R.id.ivFromChainIcon))
        // The node name label is hidden for a main chain type; otherwise it shows the chain type's
        // name.
        val chainType = fromCoinModel?.let { ServiceChainType.getChainType(it.chainType) }!!
        if (chainType.isMain) findViewById<AppCompatTextView>(R.id.tvNodeName).visibility = View.GONE else {
            findViewById<AppCompatTextView>(R.id.tvNodeName).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvNodeName).text = chainType.name
        }
        findViewById<AppCompatTextView>(R.id.tvFromChainName).text = fromCoin?.describe
        GlideUtils.dispCirclelayImageView(mContext, fromCoinModel!!.img, findViewById<AppCompatImageView>(R.id.ivFromCoinIcon))
        findViewById<AppCompatTextView>(R.id.tvFromBalance).text = "${NumberFormatter.formatCompactAmount(fromCoinModel!!.decimals, fromAddressModel?.digitalBalance)} ${fromCoinModel?.showSymbol}"
        findViewById<AppCompatTextView>(R.id.tvFromAddress).text = fromAddressModel!!.address
        // To 侧复位为未选择状态
        GlideUtils.dispRoundedImageView(mContext, 8, R.drawable.icon_selectb_512, findViewById<AppCompatImageView>(R.id.ivIconTo))
        findViewById<AppCompatTextView>(R.id.tvToChainName).alpha = 1f
        findViewById<AppCompatImageView>(R.id.ivArrowTo).alpha = 1f
        findViewById<AppCompatImageView>(R.id.ivArrowTo).setImageResource(R.drawable.icon_switch_pay_b)
        findViewById<RelativeLayout>(R.id.layoutToChangeChain).isClickable = true
        // Clearing toCoin means Next cannot forward a target that was chosen for an earlier
        // source.
        toCoin = null
        findViewById<AppCompatTextView>(R.id.tvToChainName).setText(R.string.select_chain)
        findViewById<AppCompatTextView>(R.id.tvToNodeName).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.btnNext).setBackgroundResource(R.drawable.shape_rectangle_radius28_f0f3f5)
        findViewById<AppCompatTextView>(R.id.btnNext).isClickable = false
        findViewById<AppCompatTextView>(R.id.btnNext).setTextColor(0x33080A32.toInt())
    }

    /**
     * Called right after toCoin is assigned in the chain dialog callback. The target's chain type
     * comes from the node config for toCoin, while the source side uses the chainType stored on
     * fromCoinModel.
     */
    fun updateToChainUi() {
        GlideUtils.dispRoundedImageView(mContext, 8, toCoin?.getChainImg(), findViewById<AppCompatImageView>(R.id.ivIconTo))
        findViewById<AppCompatTextView>(R.id.tvToChainName).text = toCoin?.describe
        findViewById<AppCompatTextView>(R.id.btnNext).setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32)
        findViewById<AppCompatTextView>(R.id.btnNext).setTextColor(ContextCompat.getColor(mContext, R.color.white))
        findViewById<AppCompatTextView>(R.id.btnNext).isClickable = true
        val chainType = ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(toCoin))!!
        if (chainType.isMain) findViewById<AppCompatTextView>(R.id.tvToNodeName).visibility = View.GONE else {
            findViewById<AppCompatTextView>(R.id.tvToNodeName).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvToNodeName).text = chainType.name
        }
    }

    /**
     * Builds the token symbol list for the given chain and opens the address dialog with it. The
     * list depends on whether the configured node for that chain is a main chain type. Example:
     * TRON on a main node offers USDT and USDC, and on a non-main node it offers USDJ, USDT and
     * USDF. Any other coin, including null, gets a single empty entry.
     */
    fun showAddressSelector(coin: Coin?) {
        // Token symbols offered for the selected source chain
        val coins = when (coin) {
            Coin.ETHEREUM -> if (ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(coin)).isMain) {
                arrayOf("FX", "RALVOVEL")
            } else {
                arrayOf("FX", "FX-TEST", "RALVOVEL", "RALVOVEL-TEST")
            }
            Coin.BINANCE_SMART_CHAIN -> arrayOf("PURSE")
            Coin.FX_RALVOVEL, Coin.FX_COIN -> if (ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(coin)).isMain) {
                arrayOf("FX", "FX-TEST", "RALVOVEL", "RALVOVEL-TEST", "PURSE", "USDC", "USDT")
            } else {
                arrayOf("FX", "FX-TEST", "RALVOVEL", "RALVOVEL-TEST", "PURSE", "USDC", "USDT", "LINK", "Six", "USDJ", "USDF")
            }
            Coin.TRON -> if (ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(coin)).isMain) {
                arrayOf("USDT", "USDC")
            } else {
                arrayOf("USDJ", "USDT", "USDF")
            }
            Coin.POLYGON -> if (ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(coin)).isMain) {
                arrayOf("USDT", "USDC")
            } else {
                arrayOf("Link", "Six")
            }
            else -> arrayOf("")
        }

        // Only selectUseAddress commits the source choices. selectBack does nothing, so closing
        // the dialog without a pick keeps the previous source unchanged.
        addressDialog = PublicSelectCoinAndAddressDialogFragment.newInstance(TransactionModel(), coin, coins, null, object : PublicSelectCoinAndAddressDialogFragment.SelectCallback {
            override fun selectBack() {}
            override fun selectUseAddress(coinModel: CoinModel?, addressModel: AddressModel?) {
                fromCoin = coin
                fromCoinModel = coinModel!!
                fromAddressModel = addressModel!!
                updateFromAddressUi()
            }
        })
        addressDialog!!.setShowUnclickable(false).show(supportFragmentManager, "address")
    }

    companion object {
        /**
         * Intent extra key under which the TransactionModel is passed to SendAmountActivity.
         */
        const val KEY_DATA = "key_data"
    }
}
