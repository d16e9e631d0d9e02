/*
 * Shows a network status page, loaded from a bundled HTML asset, in an AgentWeb view placed inside
 * ll_web_view. A confirm button opens the system Wi-Fi settings. Everything is set up in initData
 * after the toolbar, and initView stays empty.
 */
package com.ralvovel.functionx.acitivity.setting

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.ralvovel.common.base.BaseActivity
import com.ralvovel.functionx.R
import kotlinx.android.synthetic.main.activity_network_status.*

class NetworkStatusActivity: BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_network_status
    }

    override fun initView() {

    }

    override fun initData() {
        initToolbar()
        setToolBarCenterTitle(getString(R.string.title_network_status))
        // -1 is MATCH_PARENT for both width and height. The indicator takes its colour and height
        // from the helper methods below. If the main frame fails to load, include_webview_error is
        // shown, with btn_retry as its retry control.
        AgentWeb.with(this)
            .setAgentWebParent(ll_web_view, ViewGroup.LayoutParams(-1, -1))
            .useDefaultIndicator(getThemeColor(), getIndicatorHeight())
            .interceptUnkownUrl()
            .setMainFrameErrorView(R.layout.include_webview_error, R.id.btn_retry)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(
                "file:///android_asset/network-status/src/pages/en/networkStatus.html"
            )

        btn_confirm.setOnClickListener {
            openWifiSettings(it)
        }
    }

    override fun toolbarRightShow(): Boolean {
        return false
    }

    private fun openWifiSettings(view: View) {
        // Launches the system Wi-Fi settings screen; no result is awaited and the page is not
        // reloaded on return.
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    private fun getThemeColor(): Int {
        return mContext.getColor(R.color.color_2D90FF)
    }

    private fun getIndicatorHeight(): Int{
        return 3
    }
}
