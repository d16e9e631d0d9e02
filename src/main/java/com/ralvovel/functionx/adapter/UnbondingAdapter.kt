/*
 * Binds each ValidatorUnbondModel into an unbonding card showing the amount, completion time, days
 * left, delegator and validator, plus a target validator for redelegations. The coin passed to the
 * constructor is shared by all rows. It supplies the symbol in the explorer link text and is
 * passed to ExplorerUrlBuilder when a row's link is tapped, which opens WebViewActivity with the
 * built URL.
 */
package com.ralvovel.functionx.adapter

import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.WebViewActivity
import com.ralvovel.functionx.enums.ExplorerType
import com.ralvovel.functionx.model.ValidatorUnbondModel

import app.helper.ExplorerUrlBuilder
import app.helper.NumberFormatter
import app.helper.TimeFormatter

import me.grantland.widget.AutofitTextView

class UnbondingAdapter(val coin: Coin?, list: MutableList<ValidatorUnbondModel>) :
    BaseQuickAdapter<ValidatorUnbondModel, BaseViewHolder>(R.layout.item_unbonding, list) {
    protected override fun convert(holder: BaseViewHolder, item: ValidatorUnbondModel) {
        val tvAmount = holder.getView<AppCompatTextView>(R.id.tvAmount)
        val tvTitle = holder.getView<AppCompatTextView>(R.id.tvTitle)
        val tvAddress = holder.getView<AppCompatTextView>(R.id.tvAddress)
        val tvVaildatorName = holder.getView<AppCompatTextView>(R.id.tvVaildatorName)
        val tvValidtorAddress = holder.getView<AppCompatTextView>(R.id.tvValidtorAddress)
        val layoutTo = holder.getView<LinearLayout>(R.id.layoutTo)
        val tvVaildatorToName = holder.getView<AppCompatTextView>(R.id.tvVaildatorToName)
        val tvValidtorToAddress = holder.getView<AppCompatTextView>(R.id.tvValidtorToAddress)
        val tvTime = holder.getView<AppCompatTextView>(R.id.tvTime)
        val tvTileAgo = holder.getView<AutofitTextView>(R.id.tvTileAgo)
        tvTime.setText(TimeFormatter.formatDate(item.completionTime))
        try {
            // Values of 1 or less, including 0, use the remaining0 string, and larger values use
            // the other string. If the toInt conversion throws, the catch below logs it and falls
            // back to the larger-value string with the raw remainingDays.
            if (item.remainingDays.toInt() <= 1) {
                tvTileAgo.setText(
                    String.format(
                        context.getString(R.string.fx_delegator_unbondings_remaining0),
                        item.remainingDays
                    )
                )
            } else {
                tvTileAgo.setText(
                    String.format(
                        context.getString(R.string.fx_delegator_unbondings_remaining),
                        item.remainingDays
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            tvTileAgo.setText(
                String.format(
                    context.getString(R.string.fx_delegator_unbondings_remaining),
                    item.remainingDays
                )
            )
        }
        // The amount is formatted with a fixed 18 decimals whatever the coin, then joined by a
        // space to the item's own unit.
        tvAmount.setText(
            NumberFormatter.formatTokenAmount(
                18,
                item.amount
            ) + " " + item.unit
        )
        tvAddress.setText(item.delegateAddress)
        tvVaildatorName.setText(item.validatorName)
        tvValidtorAddress.setText(item.validatorAddress)
        // Type 1 hides the target section. Type 2 shows it and fills in the new validator. Any
        // other type leaves the title and layoutTo as the layout or an earlier binding on this
        // recycled holder left them.
        if (item.type == 1) {
            tvTitle.setText(R.string.fx_delegator_undelegate)
            layoutTo.setVisibility(View.GONE)
        } else if (item.type == 2) {
            tvTitle.setText(R.string.redelegate)
            layoutTo.setVisibility(View.VISIBLE)
            tvVaildatorToName.setText(item.newValidatorName)
            tvValidtorToAddress.setText(item.newValidatorAddress)
        }
        val tvToExplorer = holder.getView<AppCompatTextView>(R.id.tvToExplorer)
        tvToExplorer.text =
            String.format(context.getString(R.string.fx_delegator_unbondings_view_on_explorer), coin?.symbol)
        // The URL is built only on tap, from this row's txHash and the adapter's coin, and is
        // passed to the activity under the extra key key_url.
        tvToExplorer.setOnClickListener { v: View? ->
            val url = ExplorerUrlBuilder.getExplorerUrl(
                coin,
                ExplorerType.HASH, item.txHash
            )
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("key_url", url)
            context.startActivity(intent)
        }
    }
}
