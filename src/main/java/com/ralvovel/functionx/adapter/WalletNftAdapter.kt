/*
 * Lists NFTs grouped by owner address and chain, with LoadMoreModule for paging. Each row shows
 * the address or remark, the name and token id, the chain badge, and a media preview chosen by the
 * cached NFT type: image, GIF, video through a proxy URL, or an SVG or image loader for BASE64
 * data. Rows with the same address and chain share one header and one group number. That number is
 * computed during binding from the previous item in data, so grouping works only when those items
 * sit next to each other.
 */
package com.ralvovel.functionx.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import cn.jzvd.JzvdStd
import cn.jzvd.JZMediaSystem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.account.database.CoinNftModel
import com.ralvovel.account.enums.NftType
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.functionx.FunctionxApp
import com.ralvovel.functionx.R
import com.ralvovel.functionx.view.style.FunctionxCoinChainView

class WalletNftAdapter(data: MutableList<CoinNftModel>) : BaseQuickAdapter<CoinNftModel, BaseViewHolder>(R.layout.item_wallet_nft, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CoinNftModel) {
        val cacheModel = item.nftCacheModel
        if(cacheModel!=null){
            // The tag holds the NFT type, or null without a cache model, so a recycled view never
            // keeps the type of the row it showed before.
            holder.itemView.tag = cacheModel.type
        }else{
            holder.itemView.tag = null
        }
        val tvAddress = holder.getView<AppCompatTextView>(com.ralvovel.functionxTest.R.id.tvAddress)
        val tvAddress2 = holder.getView<AppCompatTextView>(R.id.tvAddress2)
        if(item.remark.isNullOrEmpty()){
            tvAddress2.visibility = View.GONE
            tvAddress.text = item.address
        }else{
            tvAddress.text = item.remark
            tvAddress2.text = item.address
            tvAddress2.visibility = View.VISIBLE
        }
        val tvNum = holder.getView<AppCompatTextView>(R.id.tvNum)
        val tvNftName = holder.getView<AppCompatTextView>(R.id.tvNftName)
        tvNftName.text = "${item.name}-${item.tokenId}"
        val coinChain = holder.getView<FunctionxCoinChainView>(R.id.coinChain)
        coinChain.setChainType(item.chanType,"",true)
        val layoutHead =  holder.getView<LinearLayout>(R.id.layoutHead)
        val layoutFoot =  holder.getView<LinearLayout>(R.id.layoutFoot)
        // The group number comes from the previous item's num, which is set when that item is
        // bound. Example: addresses A, A, B on one chain give #1, #1, #2, with headers shown only
        // on the first and third rows.
        val adapterPosition = holder.absoluteAdapterPosition
        if(adapterPosition==0) {
            item.num=1
            layoutHead.visibility = View.VISIBLE
        }else if(data[adapterPosition - 1].address == data[adapterPosition].address &&
            data[adapterPosition - 1].chanType== data[adapterPosition].chanType){
            // Same address and chain as the row above, so this row joins that group: the header is
            // hidden and the number reused.
            layoutHead.visibility = View.GONE
            item.num=data[adapterPosition - 1].num
        }else{
            layoutHead.visibility = View.VISIBLE
            item.num=data[adapterPosition - 1].num+1
        }
        layoutHead.setOnClickListener{
            onHeadClick(it)
        }
        tvNum.text = "#${item.num}"
        val jzVideo = holder.getView<JzvdStd>(R.id.jzVideo)
        val ivImg = holder.getView<ImageView>(R.id.ivImg)
        if(cacheModel!=null){
            when (cacheModel.type) {
                NftType.IMAGE -> {
                    jzVideo.visibility = View.GONE
                    ivImg.visibility = View.VISIBLE
                    GlideUtils.dispNftRoundedImageView(context,36,cacheModel.file, ivImg)
                }
                NftType.GIF -> {
                    jzVideo.visibility = View.GONE
                    ivImg.visibility = View.VISIBLE
                    GlideUtils.dispNftRoundedGifView(context,cacheModel.file, ivImg)
                }
                NftType.VIDIO -> {
                    jzVideo.visibility = View.VISIBLE
                    ivImg.visibility = View.GONE
                    // Video plays from the proxy's URL for the file rather than from the file path
                    // itself, using the JZMediaSystem player engine.
                    val proxy = FunctionxApp.getProxy(context)
                    jzVideo.setUp(proxy.getProxyUrl(cacheModel.file), "", 0, JZMediaSystem::class.java)
                }
                NftType.BASE64 -> {
                    jzVideo.visibility = View.GONE
                    ivImg.visibility = View.VISIBLE
                    // BASE64 files whose path ends in "svg" go to the SVG loader; anything else is
                    // loaded as a rounded image.
                    if(cacheModel.file.endsWith("svg")){
                        GlideUtils.dispNftRoundedSvgView(context, cacheModel.file, ivImg)
                    }else{
                        GlideUtils.dispNftRoundedImageView(context,36,cacheModel.file, ivImg)
                    }
                }
                else -> {
                    // Unknown types, like rows without a cache model, load an empty path into the
                    // image view.
                    jzVideo.visibility = View.GONE
                    ivImg.visibility = View.VISIBLE
                    GlideUtils.dispNftRoundedImageView(context,36,"", ivImg)
                }
            }
        }else{
            jzVideo.visibility = View.GONE
            ivImg.visibility = View.VISIBLE
            GlideUtils.dispNftRoundedImageView(context,36,"", ivImg)
        }
    }

    private fun onHeadClick(view: View) {
    }

}
