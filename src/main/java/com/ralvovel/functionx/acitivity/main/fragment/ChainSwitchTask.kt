/*
 * Timer task that, built with index 0, refreshes the wallet fragment's NFT page data.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import java.util.TimerTask

class ChainSwitchTask(private val index: Int,   private val fragment: WalletMainFragment) : TimerTask() {
    override fun run() {
        if (index == 0){
            fragment.walletNftFragment.refreshData()
        }
    }
}
