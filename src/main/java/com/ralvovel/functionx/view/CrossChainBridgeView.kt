/*
 * Compound view for the cross-chain bridge entry, inflated with a go button and a help icon. The
 * go button opens CrossChainBridgeActivity, but while the stored flag is still false it first
 * shows CrossChainBridgeTipsDialog. Confirming the dialog stores the flag and then opens the
 * activity, so later taps skip the dialog. The help icon opens a support article in the browser.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.helper.BrowserUtils
import com.ralvovel.common.utils.PreferencesUtil
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.bridge.CrossChainBridgeActivity
import com.ralvovel.functionx.dialog.CrossChainBridgeTipsDialog

class CrossChainBridgeView : ConstraintLayout {
    /**
     * A null context fails at once on the non-null assertion, before anything is inflated.
     */
    constructor(context: Context?) : super(context!!) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.layout_cross_chain_bridge, this, true)
        findViewById<AppCompatTextView>(R.id.tvCrossChainGo).setOnClickListener {
            onBridgeClick(context, it)
        }
        findViewById<ImageView>(R.id.ivHelp).setOnClickListener {
            openHelpPage(context, it)
        }

    }

    companion object {
        private fun openHelpPage(context: Context?, view: View) {
            BrowserUtils.openUrl(context, "https://support.functionx.io/hc/en-us/articles/4406623611673")
        }

        private fun onBridgeClick(context: Context?, view: View) {
            // A true value under key_data_Bridge means the tips were confirmed before, despite the
            // variable's name.
            val isFirst = PreferencesUtil.getBooleanData(context, "key_data_Bridge")
            if (isFirst) {
                context?.startActivity(Intent(context, CrossChainBridgeActivity::class.java));
            } else {
                val cbd = CrossChainBridgeTipsDialog.newInstance { onTipsConfirmed(context) }
                // The cast requires the view to be hosted by an AppCompatActivity, whose support
                // fragment manager shows the dialog under the tag tips1.
                cbd.show((context as AppCompatActivity).supportFragmentManager, "tips1")
            }
        }

        private fun onTipsConfirmed(context: Context?) {
            PreferencesUtil.saveBooleanData(context, "key_data_Bridge", true)
            context?.startActivity(Intent(context, CrossChainBridgeActivity::class.java));
        }
    }
}
