/*
 * Shows two LadderProgressView bars side by side. Their share of the row is set through
 * LinearLayout weights, which start at 0.7 and 0.3, and setProgress can replace both weights at
 * any later time.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.ralvovel.functionx.R

class CutProgressView : RelativeLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_cut_progress, this, false)
        addView(inflate)
        val left = findViewById<LadderProgressView>(R.id.lpv_left_progress)
        setProgressWidth(left, 0.7f)
        val rightView = findViewById<LadderProgressView>(R.id.lpv_right_progress)
        setProgressWidth(rightView, 0.3f)
    }

    /**
     * Weights are relative, so passing 2f and 1f splits the free space two thirds to one third,
     * the same as 0.67f and 0.33f.
     */
    fun setProgress(left: Float, right: Float) {
        val leftView = findViewById<LadderProgressView>(R.id.lpv_left_progress)
        setProgressWidth(leftView, left)
        val rightView = findViewById<LadderProgressView>(R.id.lpv_right_progress)
        setProgressWidth(rightView, right)
    }

    fun setProgressWidth(progressView: LadderProgressView, weight: Float) {
        // The cast assumes each bar's parent in view_cut_progress is a LinearLayout. Reassigning
        // layoutParams requests a new layout pass.
        val layoutParams = progressView.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = weight
        progressView.layoutParams = layoutParams
    }
}
