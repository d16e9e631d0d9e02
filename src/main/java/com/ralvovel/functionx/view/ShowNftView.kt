/*
 * A RelativeLayout wrapper around the layout_nft_style layout, which setNft fills with an image
 * loaded from a URL and a name text.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.functionx.R
import com.ralvovel.functionx.utils.ResizableImageView

class ShowNftView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    init {
        inflateLayout()
    }

    fun inflateLayout() {
        // The layout is inflated without attaching and then added, so its root becomes this view's
        // single child.
        LayoutInflater.from(context).inflate(R.layout.layout_nft_style, this, false).also {
            this.addView(it)

        }
    }

    fun setNft(url: String?, nftName: String) {
        // The views are looked up by id on every call; both ids must exist in layout_nft_style or
        // findViewById returns null.
        GlideUtils.dispNftRoundedImageView(context, 16, url, findViewById<ResizableImageView>(R.id.iv_nft))
        findViewById<AppCompatTextView>(R.id.tv_nft_name).text = nftName
    }
}
