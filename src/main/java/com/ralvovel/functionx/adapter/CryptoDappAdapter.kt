/*
 * Binds each DappMusterModel into the item_dapp_style row: BaseQuickAdapter calls convert per
 * item, which puts dappName into tv_name and uses getdAppIcon() as iv_dapp_bg's background
 * resource.
 */
package com.ralvovel.functionx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.functionx.R
import com.ralvovel.functionx.model.DappMusterModel

class CryptoDappAdapter(data: MutableList<DappMusterModel>) :
    BaseQuickAdapter<DappMusterModel, BaseViewHolder>(R.layout.item_dapp_style, data) {
    override fun convert(holder: BaseViewHolder, item: DappMusterModel) {
        holder.setText(R.id.tv_name, item.dappName)
        holder.setBackgroundResource(R.id.iv_dapp_bg, item.getdAppIcon())
    }
}
