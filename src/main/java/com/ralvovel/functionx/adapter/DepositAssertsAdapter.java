/*
 * Shows a compact list of EarnDefiModel assets in the same row layout as the full asset list. It
 * differs in using a transparent card background and the tag coin's symbol as the name, with no
 * search highlighting or corner handling. The liquidity rate is shown as given, or a placeholder
 * when empty.
 */
package com.ralvovel.functionx.adapter;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.EarnDefiModel;

import java.util.List;

public class DepositAssertsAdapter extends BaseQuickAdapter<EarnDefiModel, BaseViewHolder> {

    public DepositAssertsAdapter(List<EarnDefiModel> list) {
        super(R.layout.item_deposit_asserts_list, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, EarnDefiModel item) {

        ShadowLayout slCoin = holder.getView(R.id.sl_coin);
        // Set on every bind, so every card in this list has a transparent background.
        slCoin.setBackGroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        AppCompatTextView tvCurrency = holder.getView(R.id.tv_currency);
        AppCompatImageView ivCoin = holder.getView(R.id.iv_coin);
        AppCompatTextView tvRate = holder.getView(R.id.tv_increase);
        CoinModel model = item.getTagCoinModel();
        if (TextUtils.isEmpty(item.getLiquidityRate())) {
            tvRate.setText(R.string.name_null_state_4);
        } else {
            tvRate.setText(item.getLiquidityRate());
        }
        // Name and icon come from the tag coin model rather than from the model's unit.
        tvCurrency.setText(model.getSymbol());
        GlideUtils.dispCirclelayImageView(getContext(), model.getImg(), ivCoin);
    }
}
