/*
 * Shows a fixed RALVOVEL/NPXS swap pair with a 1:1000 rate line. Tapping the swap text opens
 * PxsSwapActivity, and an underlined details link opens a support article in the browser. All
 * wiring happens in initData, after bindTitleBar, and initView is left empty.
 */
package com.ralvovel.functionx.acitivity.npxsswap

import android.content.Intent
import android.graphics.Paint
import android.text.TextPaint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ralvovel.functionx.R
import com.ralvovel.functionx.base.BaseAppletActivity
import app.helper.BrowserUtils

class LaunchSwapActivity : BaseAppletActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_launch_swap
    }

    override fun initView() {
    }

    override fun initData() {
        bindTitleBar()
        findViewById<AppCompatTextView>(R.id.tv_to_swap_title).text = "RALVOVEL" + "/NPXS"
        findViewById<AppCompatTextView>(R.id.tv_to_swap_sub_title).text = "1 RALVOVEL = 1000 NPXS"
        findViewById<AppCompatTextView>(R.id.tv_swap_view).setOnClickListener { onSwapClick(it) }
        val paint: TextPaint = findViewById<AppCompatTextView>(R.id.tv_details).paint
        // Assigning flags replaces every existing paint flag with underline alone, which also
        // clears anti-aliasing, so the next line turns it back on.
        paint.flags = Paint.UNDERLINE_TEXT_FLAG
        paint.isAntiAlias = true
        findViewById<AppCompatTextView>(R.id.tv_details).setOnClickListener { onDetailsClick(it) }
    }

    private fun onSwapClick(view: View) {
        startActivity(Intent(mContext, PxsSwapActivity::class.java))
    }

    private fun onDetailsClick(view: View) {
        BrowserUtils.openUrl(mContext, "https://support.example/hc/en-us/articles/900005326706")
    }
}
