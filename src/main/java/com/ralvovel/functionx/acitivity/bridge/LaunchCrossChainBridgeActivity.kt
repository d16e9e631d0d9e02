/*
 * Entry screen for the bridge. Once a stored flag is set, the start button opens
 * CrossChainBridgeActivity directly. Until then, it first shows a tips dialog, and confirming that
 * dialog sets the flag and opens the bridge. A details link opens a help page in the browser.
 */
package com.ralvovel.functionx.acitivity.bridge

import android.content.Intent
import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView
import app.helper.BrowserUtils
import com.ralvovel.common.utils.PreferencesUtil
import com.ralvovel.functionx.R
import com.ralvovel.functionx.base.BaseAppletActivity
import com.ralvovel.functionx.dialog.CrossChainBridgeTipsDialog

class LaunchCrossChainBridgeActivity: BaseAppletActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_launch_cross_chain_bridge
    }

    override fun initView() {

    }

    override fun initData() {
        bindTitleBar()
        findViewById<AppCompatTextView>(R.id.tv_start_bridge).setOnClickListener {
            // Only openBridgeAfterTips writes this flag, so the tips dialog keeps appearing until
            // it has been confirmed once.
            val openBridge = PreferencesUtil.getBooleanData(this, KEY_OPEN_BRIDGE)
            if (openBridge) {
                startActivity(Intent(this, CrossChainBridgeActivity::class.java))
            } else {
                CrossChainBridgeTipsDialog.newInstance {
                    openBridgeAfterTips()
                }.show(supportFragmentManager, "tips1")
            }
        }
        findViewById<AppCompatTextView>(R.id.tv_details).paint.apply {
            // Assigning flags replaces every existing paint flag with underline alone, which is
            // why anti-aliasing is switched back on in the next line.
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        findViewById<AppCompatTextView>(R.id.tv_details).setOnClickListener {
            val url = "https://help.example/hc/en-us/articles/4406623611673"
            BrowserUtils.open(this, url)
        }
    }

    private fun openBridgeAfterTips() {
        PreferencesUtil.saveBooleanData(this, KEY_OPEN_BRIDGE, true)
        startActivity(Intent(this, CrossChainBridgeActivity::class.java))
    }

    companion object {
        /**
         * Preferences key for the flag that records the tips dialog was confirmed.
         */
        const val KEY_OPEN_BRIDGE = "key_data_Bridge"
    }

}
