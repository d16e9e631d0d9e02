/*
 * Shows one wallet address with its chain and asset count, and offers actions on it: open it in a
 * block explorer, copy it, edit its remark, show the receive screen, view history, delete it, and
 * on TRON open the resource screen. For TRON addresses, initView asks TronViewModel to refresh the
 * account info. It fills TronDetailView first from the stored address record, then from each
 * accountInfo update that matches this address; other chains hide that panel. Each action starts a
 * screen or another dialog and then dismisses this one. Deletion goes through a confirmation
 * dialog and reaches AddressSelectListener only when the user confirms.
 */
package com.ralvovel.functionx.acitivity.main.dialog

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import app.helper.ExplorerUrlBuilder
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.AddressModel
import com.ralvovel.common.base.BaseNewBlurDialogFragment
import com.ralvovel.common.dialog.PublicTipsDialogFragment
import com.ralvovel.common.utils.SystemUtils
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.WebViewActivity
import com.ralvovel.functionx.acitivity.main.TxRecordActivity
import com.ralvovel.functionx.acitivity.receive.ReceiveAddressActivity2
import com.ralvovel.functionx.acitivity.tron.TronResourceActivity
import com.ralvovel.functionx.enums.ExplorerType
import com.ralvovel.functionx.model.MainCoinModel
import com.ralvovel.functionx.view.TronDetailView
import com.ralvovel.functionx.view.style.FunctionxCoinChainView
import com.ralvovel.functionx.viewmodel.TronViewModel
import com.ralvovel.functionx.viewmodel.TronViewModelFactory

/**
 * The constructor values feed every action: mainCoinModel supplies address, chainType and
 * childData, and the two listeners receive removal and remark callbacks.
 */
class AddressSelectDialogFragment(
    val mainCoinModel: MainCoinModel,
    val addressSelectDialogListener: AddressSelectListener,
    val remarkListener: RemarkDialogFragment2.RemarkCallback
) : BaseNewBlurDialogFragment() {

    override fun isBlurEngine(): Boolean {
        return false
    }

    override fun getLayoutViewId(): Int {
        return R.layout.dialog_fragment_address_select
    }

    override fun initView(view: View) {
        //显示资产信息
        val tronViewModel = ViewModelProviders.of(this, TronViewModelFactory()).get(TronViewModel::class.java)
        // The chain type code is mapped to its coin, and only TRON keeps the detail panel visible.
        if (ServiceChainType.getChainType(mainCoinModel.chainType).coin != Coin.TRON) {
            requireView().findViewById<TronDetailView>(R.id.tronDetailView).visibility = View.GONE
        } else {
            tronViewModel.updateTronAccountInfo(mainCoinModel.address)
            val addressModel = WalletDaoManager.getInstance()
                .getAddressModelForAddressAndChainType(mainCoinModel.address, mainCoinModel.chainType)
            // The stored lookup may return no records; the panel then stays unfilled until a
            // matching accountInfo update arrives.
            if (addressModel.size > 0) {
                requireView().findViewById<TronDetailView>(R.id.tronDetailView).setAddressData(addressModel[0])
            }
            requireView().findViewById<TronDetailView>(R.id.tronDetailView).clickTronListener =
                object : TronDetailView.ClickTronListener {
                    override fun onClick() = openTronResource()
                }
        }
        // The observer is registered on every chain, and onAddressChanged filters by address so
        // that data for another account never replaces the panel.
        tronViewModel.accountInfo.observe(this, { onAddressChanged(it) })
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackClicked(it) }
        requireView().findViewById<AppCompatTextView>(R.id.tvExplorer).setOnClickListener { openExplorer(it) }
        requireView().findViewById<AppCompatTextView>(R.id.tvCopy).setOnClickListener { copyAddress(it) }
        requireView().findViewById<AppCompatTextView>(R.id.tvTagName).setOnClickListener { editRemark(it) }
        requireView().findViewById<AppCompatTextView>(R.id.tvQr).setOnClickListener { openReceive(it) }
        requireView().findViewById<AppCompatTextView>(R.id.tvAddress).text = mainCoinModel.address
        requireView().findViewById<FunctionxCoinChainView>(R.id.conChainView).setChainType(
            FunctionxCoinChainView.TPYE.WHITE, mainCoinModel.chainType, ""
        )
        // The asset count is the number of childData entries; for example, three child coins show
        // 3 through the home_assets format string.
        requireView().findViewById<TextView>(R.id.tvAssetNum).text =
            String.format(getString(R.string.home_assets), mainCoinModel.childData.size)
        requireView().findViewById<ImageView>(R.id.ivDelect).setOnClickListener { confirmDelete(it) }
        requireView().findViewById<AppCompatTextView>(R.id.tv_history).setOnClickListener { openHistory(it) }
    }

    private fun onAddressChanged(accountInfo: AddressModel) {
        if (accountInfo.address == mainCoinModel.address) {
            requireView().findViewById<TronDetailView>(R.id.tronDetailView).setAddressData(accountInfo)
        }
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    private fun openExplorer(view: View) {
        // The explorer URL is built from the chain's coin, the ADDRESS page type and this address,
        // and opens in WebViewActivity under key_url.
        val url = ExplorerUrlBuilder.getExplorerUrl(
            ServiceChainType.getChainType(mainCoinModel.chainType).coin, ExplorerType.ADDRESS,
            mainCoinModel.address
        )
        val intent = Intent(mContext, WebViewActivity::class.java)
        intent.putExtra("key_url", url)
        startActivity(intent)
        dismiss()
    }

    /**
     * The address's resource screen, with its TRX coin and the address record that the account
     * info update above keeps (the first one, as the panel shows).
     */
    private fun openTronResource() {
        val intent = Intent(mContext, TronResourceActivity::class.java)
        // This prefers the child coin whose contract is null or empty and otherwise falls back to
        // the first child entry.
        intent.putExtra("key_data", (mainCoinModel.childData.firstOrNull { it.coinModel.contract.isNullOrEmpty() }
            ?: mainCoinModel.childData[0]).coinModel)
        // With no stored record the method returns here, so no screen starts and this dialog stays
        // open.
        val addressModel = WalletDaoManager.getInstance()
            .getAddressModelForAddressAndChainType(mainCoinModel.address, mainCoinModel.chainType).firstOrNull() ?: return
        intent.putExtra("key_data2", addressModel)
        startActivity(intent)
        dismiss()
    }

    private fun copyAddress(view: View) {
        SystemUtils.copy(mContext, mainCoinModel.address)
        dismiss()
    }

    private fun editRemark(view: View) {
        // The remark dialog goes on the activity's fragment manager, so it stays up after this
        // dialog dismisses.
        RemarkDialogFragment2.newInstance(mainCoinModel.address, remarkListener)
            .show(requireActivity().supportFragmentManager, "remark")
        dismiss()
    }

    private fun openReceive(view: View) {
        val intent = Intent(context, ReceiveAddressActivity2::class.java)
        // The receive screen gets the coin under key_data and the address under key_data2, the
        // same keys openTronResource uses for different values.
        intent.putExtra("key_data", ServiceChainType.getChainType(mainCoinModel.chainType).coin)
        intent.putExtra("key_data2", mainCoinModel.address)
        startActivity(intent)
        dismiss()
    }

    private fun confirmDelete(view: View) {
        // This dialog closes before the confirmation appears. "Not now" does nothing, and only
        // "Remove" leads to removeAddress.
        dismiss()
        PublicTipsDialogFragment.Builder()
            .setIcon(R.drawable.icon_trash_b)
            .setTitle(getString(R.string.delete_address_notice1), -1, 20)
            .setMsg(getString(R.string.delete_address_notice2))
            .setNeutralButton(getString(R.string.not_now), 16, false) { doNothing() }
            .setPositiveButton(getString(R.string.menu_remove), 18, true) { removeAddress() }
            .setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.RED)
            .setOrientation(LinearLayout.HORIZONTAL)
            .show(requireActivity().supportFragmentManager, "delect")
    }

    private fun doNothing() {

    }

    private fun removeAddress() {
        // This only forwards the model; the listener decides how the address is removed.
        addressSelectDialogListener.remove(mainCoinModel)
    }

    private fun openHistory(view: View) {
        val intent = Intent(context, TxRecordActivity::class.java)
        // The whole model goes to the history screen as main_coin_model.
        intent.putExtra("main_coin_model", mainCoinModel)
        startActivity(intent)
        dismiss()
    }

    override fun initData() {

    }

    /**
     * The host implements this to perform the actual removal after the user confirms.
     */
    interface AddressSelectListener {
        fun remove(mainCoinModel: MainCoinModel)
    }
}
