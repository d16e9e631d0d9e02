/*
 * Binds rows the same way as the light chain picker, but on the black item layout. Each
 * SelectChainModel gets its icon, name and node label, and a tap reports the model to the
 * adapter's single listener. Rows whose isClick is false are faded and made unclickable. This
 * adapter has no styling for isSelect, so a selected row looks the same as the others.
 */
package com.ralvovel.functionx.adapter

import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.model.SelectChainModel

class SelectChainBlackAdapter(list: MutableList<SelectChainModel>?) :
    BaseQuickAdapter<SelectChainModel, BaseViewHolder>(R.layout.item_public_select_chain_black, list) {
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
        // The node label shows only for chain types whose isMain is false. For main chains it is
        // set to GONE so it takes no space in the row.
        if (!type.isMain) {
            tvNodeame.setText(type.getName())
            tvNodeame.setVisibility(View.VISIBLE)
        } else {
            tvNodeame.setVisibility(View.GONE)
        }
        val layoutBg = holder.getView<RelativeLayout>(R.id.layoutBg)
        layoutBg.setOnClickListener(View.OnClickListener { v: View? ->
            if (listener != null) {
                listener!!.onChainSelected(item)
            }
        })
        // Order matters here: the setOnClickListener call above turns clickable on, so this later
        // setClickable call decides whether a disabled row takes taps.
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
    }

    interface OnChainSelectedListener {
        fun onChainSelected(model: SelectChainModel)
    }
}
