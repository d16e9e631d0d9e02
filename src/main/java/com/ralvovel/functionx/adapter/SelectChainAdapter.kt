/*
 * Shows a list of SelectChainModel rows for picking a chain, each with an icon, a name and, for
 * chain types that are not main, a node label. BaseQuickAdapter calls convert for every bound row.
 * convert styles the row from its isClick and isSelect flags and sends taps to the single listener
 * kept in the adapter. The host sets that listener through setSelectChainListener and is then told
 * which model was tapped.
 */
package com.ralvovel.functionx.adapter

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.model.SelectChainModel

class SelectChainAdapter(list: MutableList<SelectChainModel>?) :
    BaseQuickAdapter<SelectChainModel, BaseViewHolder>(R.layout.item_public_select_chain, list) {
    /**
     * This is read when the row is tapped, not when it is bound, so a listener set after rows were
     * bound still gets their taps. A null listener means taps do nothing.
     */
    private var listener: OnChainSelectedListener? = null

    fun getSelectChainListener(): OnChainSelectedListener? {
        return listener
    }

    fun setSelectChainListener(listener: OnChainSelectedListener?) {
        this.listener = listener
    }

    protected override fun convert(holder: BaseViewHolder, item: SelectChainModel) {
        val ivIcon = holder.getView<AppCompatImageView>(R.id.ivIcon)
        GlideUtils.dispRoundedImageView(context, 8, item.chainImg, ivIcon)
        val tvChainName = holder.getView<AppCompatTextView>(R.id.tvChainName)
        tvChainName.setText(item.name)
        val tvNodeame = holder.getView<AppCompatTextView>(R.id.tvNodeame)
        val type = ServiceChainType.getChainType(item.chainType)
        if (!type.isMain) {
            tvNodeame.setText(type.getName())
            tvNodeame.setVisibility(View.VISIBLE)
        } else {
            tvNodeame.setVisibility(View.GONE)
        }
        val layoutBg = holder.getView<LinearLayout>(R.id.layoutBg)
        // A fresh click listener is attached on every bind so the tap reports the item now in this
        // recycled holder, not one bound to it earlier.
        layoutBg.setOnClickListener(View.OnClickListener { v: View? ->
            if (listener != null) {
                listener!!.onChainSelected(item)
            }
        })
        // This must run after setOnClickListener, which makes the view clickable again. The
        // setClickable(false) here is what stops taps on disabled rows, and those rows are also
        // faded to 20% alpha.
        if (item.isClick) {
            ivIcon.setAlpha(1f)
            tvNodeame.setAlpha(1f)
            tvChainName.setAlpha(1f)
            layoutBg.setClickable(true)
        } else {
            ivIcon.setAlpha(.2f)
            tvNodeame.setAlpha(.2f)
            tvChainName.setAlpha(.2f)
            layoutBg.setClickable(false)
        }
        // Both branches set the background and both text colors, because a recycled holder may
        // still carry the other state's styling.
        if (item.isSelect) {
            layoutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_080a32_1)
            tvChainName.setTextColor(ContextCompat.getColor(context, R.color.white))
            tvNodeame.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            layoutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_f0f3f5)
            tvChainName.setTextColor(ContextCompat.getColor(context, R.color.color_080A32))
            tvNodeame.setTextColor(ContextCompat.getColor(context, R.color.color_080A32))
        }
    }

    interface OnChainSelectedListener {
        fun onChainSelected(model: SelectChainModel)
    }
}
