/*
 * Binds UnFrozenModel rows so that together they form one light-grey block. Each row's padding and
 * background depend on whether it is first, last or in between, found by looking the item up in
 * the adapter's data.
 */
package com.ralvovel.functionx.adapter

import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.functionx.R
import com.ralvovel.functionx.model.UnFrozenModel

class UnFreezeAdapter(list: MutableList<UnFrozenModel>?) :
    BaseQuickAdapter<UnFrozenModel, BaseViewHolder>(R.layout.item_view_unfreeze, list) {
    protected override fun convert(holder: BaseViewHolder, item: UnFrozenModel) {
        val layoutBg = holder.getView<RelativeLayout>(R.id.layout_bg)
        val dp8 = DensityUtils.dip2px(context, 8f)
        // The last item gets the rounded bottom background, the others a plain color
        if (getItemPosition(item) == data.size - 1) {
            if (data.size == 1) {
                layoutBg.setPadding(dp8 * 2, dp8 * 2, dp8 * 2, dp8 * 2)
            } else {
                layoutBg.setPadding(dp8 * 2, dp8, dp8 * 2, dp8 * 2)
            }
            layoutBg.setBackgroundResource(R.drawable.shape_rectangle_radius24_f0f3f5_2)
        } else if (getItemPosition(item) == 0) {
            layoutBg.setPadding(dp8 * 2, dp8 * 2, dp8 * 2, dp8)
            layoutBg.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F0F3F5))
        } else {
            layoutBg.setPadding(dp8 * 2, dp8, dp8 * 2, dp8 * 2)
            layoutBg.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F0F3F5))
        }
    }
}
