/*
 * Launches a dapp page after the user picks an address. It reads a dappUrl extra, checks that its
 * chainId query parameter names a known chain, and shows an address-picker dialog for that chain's
 * coin. Confirming a choice starts DappWebViewActivity with the address, its derivation path, the
 * chain coin and the original URL, then closes this activity. Backing out of the dialog, or
 * failing any check, also closes it, so this screen never stays open on its own.
 */
package com.ralvovel.functionx.web3.dapp

import android.content.Intent
import android.net.Uri
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.common.base.BaseActivity
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.pub.PublicSelectAddressDialogFragment
import com.ralvovel.functionx.model.SelecetAddressModel
import com.ralvovel.functionx.web3.dapp.web3.DappWebViewActivity

class ContainerActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_container
    }

    override fun initView() {
    }

    override fun initData() {
        // Without a dappUrl there is nothing to open, so the activity closes immediately.
        val dappUrl = intent.getStringExtra("dappUrl")
        if (dappUrl == null) {
            finish()
            return
        }
        val uri = Uri.parse(dappUrl)
        // The chainId query parameter must be present, numeric and a known chain type. Otherwise
        // the activity finishes without showing the dialog.
        val chainId = uri.getQueryParameter("chainId")?.toIntOrNull()
        if (chainId == null || ServiceChainType.getChainType(chainId) == null) {
            finish()
            return
        }
        // getChainType is looked up a second time here, and the check above guarantees the result
        // is non-null.
        PublicSelectAddressDialogFragment.newInstance(
            ServiceChainType.getChainType(chainId).coin,
            object : PublicSelectAddressDialogFragment.AddressSelectListener {
                // Both the chain info and the address may be null. In that case the address extras
                // are null and Coin.getCoin receives a null value.
                override fun onAddressConfirmed(curentChainInfo: CoinModel?, addressObject: AddressModel?, coinList: MutableList<SelecetAddressModel>) {
                    val intent = Intent(mContext, DappWebViewActivity::class.java).also {
                        it.putExtra("key_address", addressObject?.address)
                        it.putExtra("key_address_path", addressObject?.derivationPath)
                        it.putExtra("key_chain_coin", Coin.getCoin(curentChainInfo?.coinVaules))
                        it.putExtra("key_url", dappUrl)
                    }
                    startActivity(intent)
                    // Finishing after starting the web view takes this container off the back
                    // stack, so returning from the dapp does not come back here.
                    finish()
                }

                // Cancelling the picker closes the activity without opening the dapp.
                override fun selectBack() {
                    finish()
                }

            }).show(supportFragmentManager, "Dapp_tag")
    }

}
