/*
 * Shows a list of unfrozen entries in a RecyclerView under a styled text header. Both the rows and
 * the header count are fixed: five UnFrozenModel items and the value "11" formatted into the
 * header string. The header view must be built by createHeadView before it is added to the adapter
 * and given text.
 */
package com.ralvovel.functionx.acitivity.tron

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.UnFreezeAdapter
import com.ralvovel.functionx.model.UnFrozenModel
import app.helper.FontHelper

class UnFreezeFragment : BaseFragment() {
    private lateinit var unFreezeAdapter: UnFreezeAdapter
    private lateinit var tvHead: AppCompatTextView
    private lateinit var data:List<UnFrozenModel>
    override fun getLayoutId(): Int {
        return R.layout.fragment_tron_unfreeze
    }

    override fun initData() {
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The first item is built from an empty string and the other four from "2".
        data = listOf(UnFrozenModel(""),UnFrozenModel("2"),UnFrozenModel("2"),UnFrozenModel("2"),UnFrozenModel("2"))
        val layoutManager = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.rvUnFreeze).layoutManager = layoutManager
        // The adapter gets a mutable copy, so changes made through it do not touch data.
        unFreezeAdapter = UnFreezeAdapter(data.toMutableList())
        requireView().findViewById<RecyclerView>(R.id.rvUnFreeze).adapter = unFreezeAdapter
        createHeadView()
        // Must follow createHeadView, because tvHead is lateinit.
        unFreezeAdapter.addHeaderView(tvHead)
        tvHead.text = String.format(getString(R.string.select_token_result),"11")
    }
    /**
     * Styles the header as white medium-weight 16sp text on a rounded dark background, with 16dp
     * left padding, 10dp vertical padding and no right padding.
     */
    fun createHeadView() {
        tvHead = AppCompatTextView(mContext)
        tvHead.textSize = 16f
        tvHead.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        FontHelper.applyMediumFont(mContext, tvHead)
        tvHead.setBackgroundResource(R.drawable.shape_rectangle_radius16_080a32)
        tvHead.setPadding(DensityUtils.dip2px(mContext, 16f), DensityUtils.dip2px(mContext, 10f),
            0, DensityUtils.dip2px(mContext, 10f))
    }

}
