/*
 * Image view that derives its height from its measured width, either at about 16:9 or as a square.
 * The mode comes from a styled attribute read once in the constructor, and setImageViewType can
 * replace it later.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.ralvovel.functionx.R

// 1.16:9 style adaptation;  2.SQUARE style adaptation
class AdaptiveImageView : AppCompatImageView {

    var adaptiveType: Int = 0
    var mType: String = "16TO9"

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mType = "16TO9"
        attrs?.let {
            setAttrs(attrs)
        }
        // Any nonzero value of the first styleable attribute selects SQUARE. A missing attribute
        // set leaves adaptiveType at 0 and therefore 16TO9.
        mType = if (adaptiveType != 0) "SQUARE" else "16TO9"
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mWidth = MeasureSpec.getSize(widthMeasureSpec)
        val mHeight = MeasureSpec.getSize(heightMeasureSpec)

        // The height spec is ignored in both fixed modes, so a width of 1080 gives 1080 / 1.78 =
        // 606.7, truncated to 606. Any other mType string falls back to normal measuring.
        if (mType == "16TO9") {
            // 16:9  Rate
            setMeasuredDimension(mWidth, (mWidth / 1.78).toInt())
        } else if (mType == "SQUARE") {
            setMeasuredDimension(mWidth, mWidth)
        } else {
            // Default measurement
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setAttrs(attrs: AttributeSet) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.AdaptiveImageView)
        adaptiveType = typeArray.getInt(0, 0)
        typeArray.recycle()

    }

    fun setImageViewType(type: String) {
        mType = type
    }
}
