/*
 * A ViewPager whose height wraps its tallest child instead of filling the available space. Each
 * child it currently holds is measured at the pager's width with unbounded height, and the largest
 * height becomes the pager's exact height.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class ScrollViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childView = getChildAt(i)
                // UNSPECIFIED height lets each child report its natural height. With no children,
                // height stays 0.
                childView.measure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                val childHeight = childView.measuredHeight
                if (childHeight > height) {
                    height = childHeight
                }
            }
        }
        // An EXACTLY spec is passed so that ViewPager lays out every page at that tallest height.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
