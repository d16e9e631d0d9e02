/*
 * Shows an action menu for one NFT with send, save and close, and for Ethereum or Polygon also
 * share and an OpenSea page. initView picks by the NFT's chain coin whether the share and OpenSea
 * rows are wired or hidden along with their dividers. Share and OpenSea both take their link from
 * buildOpenSeaUrl. Every action dismisses the dialog after its work, and saving is handed to
 * NftToolsListener.
 */
package com.ralvovel.functionx.acitivity.main.dialog

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ralvovel.account.database.CoinNftModel
import com.ralvovel.common.base.BaseNewBlurDialogFragment
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.WebViewActivity
import com.ralvovel.functionx.acitivity.transfer.SendNftAddressActivity
import com.ralvovel.functionx.model.TransactionModel

class NftToolsDialogFragment(
    val nftModel: CoinNftModel,
    val nftToolsListener: NftToolsListener
) : BaseNewBlurDialogFragment() {

    override fun isBlurEngine(): Boolean {
        return false
    }

    override fun getLayoutViewId(): Int {
        return R.layout.dialog_fragment_ntf_tool
    }

    override fun initView(view: View) {
        requireView().findViewById<AppCompatTextView>(R.id.tvSend).setOnClickListener { onTransferClicked(it) }
        requireView().findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener { onCloseClicked(it) }
        requireView().findViewById<AppCompatTextView>(R.id.tvSave).setOnClickListener { onSaveClicked(it) }
        // Only these two coins get a URL from buildOpenSeaUrl, so other chains hide the rows
        // instead of leaving them clickable.
        when (ServiceChainType.getChainType(nftModel.chanType).coin) {
            Coin.ETHEREUM, Coin.POLYGON -> {
                requireView().findViewById<AppCompatTextView>(R.id.tvShare).setOnClickListener { onShareClicked(it) }
                requireView().findViewById<AppCompatTextView>(R.id.tvOpenSea).setOnClickListener { openOpenSea(it) }
            }
            else -> {
                requireView().findViewById<View>(R.id.view1).visibility = View.GONE
                requireView().findViewById<View>(R.id.view2).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.tvOpenSea).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.tvShare).visibility = View.GONE
            }
        }
    }

    private fun onShareClicked(view: View) {
        // The OpenSea link goes out as plain text through the system chooser, titled with name and
        // token id; for example, name Cat with token 7 gives Cat-7.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT, buildOpenSeaUrl(
                ServiceChainType.getChainType(nftModel.chanType).coin, nftModel.contractAddress, nftModel.tokenId
            )
        )
        context?.startActivity(Intent.createChooser(shareIntent, "${nftModel.name}-${nftModel.tokenId}"))
        dismiss()
    }

    private fun openOpenSea(view: View) {
        val intent = Intent(
            context, WebViewActivity::class.java
        )
        intent.putExtra(
            "key_url", buildOpenSeaUrl(
                ServiceChainType.getChainType(nftModel.chanType).coin, nftModel.contractAddress, nftModel.tokenId
            )
        )
        startActivity(intent)
        dismiss()
    }

    private fun onTransferClicked(view: View) {
        // The send screen receives a TransactionModel flagged as an NFT transfer that carries the
        // NFT and its chain coin.
        var nftTransactionModel = TransactionModel()
        nftTransactionModel.nftModel = nftModel
        nftTransactionModel.isNftTransfer = true
        nftTransactionModel.coin = ServiceChainType.getChainType(nftModel.chanType).coin
        val intent = Intent(mContext, SendNftAddressActivity::class.java)
        intent.putExtra("key_data", nftTransactionModel)
        startActivity(intent)
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onSaveClicked(view: View) {
        // Saving is delegated to the listener, and this dialog keeps no result.
        nftToolsListener.save(nftModel)
        dismiss()
    }

    override fun initData() {

    }

    /**
     * The back action closes the dialog in the same way as the close icon.
     */
    override fun onBackClickListener() {
        dismiss()
    }

    interface NftToolsListener {
        fun save(nftModel: CoinNftModel)
    }

    /**
     * Ethereum puts the contract and token id right after the assets path, while Polygon first
     * inserts a matic segment; for example, contract 0xA with token 5 ends in assets/matic/0xA/5.
     * Any other coin leaves url at its initial value.
     */
    fun buildOpenSeaUrl(coin: Coin, contractAddress: String, tokenId: String): String {
        var url = ""
        if (coin == Coin.ETHEREUM) url = "https://opensea.io/assets/$contractAddress/$tokenId"
        if (coin == Coin.POLYGON) url = "https://opensea.io/assets/matic/$contractAddress/$tokenId"
        return url
    }
}
