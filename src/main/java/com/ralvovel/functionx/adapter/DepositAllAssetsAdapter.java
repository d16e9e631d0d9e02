/*
 * Lists every EarnDefiModel asset with its icon and liquidity rate, and colours the current search
 * term inside the currency name. The name is the model's unit with its first character removed.
 * The last row gets rounded bottom corners so the list ends as a rounded card. setSearchText only
 * stores the term, and rows pick it up the next time they bind.
 */
package com.ralvovel.functionx.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.EarnDefiModel;

import java.util.List;

public class DepositAllAssetsAdapter extends BaseQuickAdapter<EarnDefiModel, BaseViewHolder> {

    /**
     * Term coloured case-insensitively in the currency name; null or empty shows the name plain.
     */
    private String searchText;

    public DepositAllAssetsAdapter(List<EarnDefiModel> list) {
        super(R.layout.item_deposit_asserts_list, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, EarnDefiModel item) {

        ShadowLayout slCoin = holder.getView(R.id.sl_coin);
        AppCompatTextView tvCurrency = holder.getView(R.id.tv_currency);
        AppCompatImageView ivCoin = holder.getView(R.id.iv_coin);
        AppCompatTextView tvRate = holder.getView(R.id.tv_increase);
        // substring(1) drops the unit's first character, so the unit must be at least one
        // character long; example: "xUSDC" is shown as "USDC".
        highlightSearchText(tvCurrency, item.getUnit().substring(1));
        GlideUtils.dispCirclelayImageView(getContext(), item.getTagCoinModel().getImg(), ivCoin);
        // A missing rate shows the placeholder string; otherwise the rate string is shown as
        // given, with no formatting.
        if (TextUtils.isEmpty(item.getLiquidityRate())) {
            tvRate.setText(R.string.name_null_state_4);
        } else {
            tvRate.setText(item.getLiquidityRate());
        }
        // The index is found by looking the item up in the data, and a row is last when that index
        // plus one equals the list size. Example: with 5 items, index 4 gives 5 and gets the 24dp
        // bottom radius, while other rows reset to square corners.
        int finalPosition = getItemPosition(item);
        boolean isLast = getData().size() == finalPosition + 1;
        if (isLast) {
            slCoin.setmCornerRadius(0,0, DensityUtils.dip2px(getContext(), 24), DensityUtils.dip2px(getContext(), 24));
        } else {
            slCoin.setmCornerRadius(0,0,0,0);
        }
    }
    private void highlightSearchText(TextView textView, String fullText) {
        Log.e("DepositAllAssetsAdapter", "setSearchText: " + searchText);
        // Only the first case-insensitive match is coloured blue, with the base colour on the text
        // before and after it.
        if (!TextUtils.isEmpty(searchText) && fullText.toLowerCase().contains(searchText.toLowerCase())) {
            int startIndex = fullText.toLowerCase().indexOf(searchText.toLowerCase());
            SpannableString spannableString = new SpannableString(fullText);
            int grey = ContextCompat.getColor(getContext(), R.color.color_080A32);
            spannableString.setSpan(
                    new ForegroundColorSpan(grey),
                    0,
                    startIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            int blue = ContextCompat.getColor(getContext(), R.color.color_1A7CEB);
            spannableString.setSpan(
                    new ForegroundColorSpan(blue),
                    startIndex,
                    startIndex + searchText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableString.setSpan(
                    new ForegroundColorSpan(grey),
                    startIndex + searchText.length(),
                    fullText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            textView.setText(spannableString);
        } else {
            textView.setText(fullText);
        }
    }

    /**
     * Does not refresh rows; the caller must trigger a rebind for the new term to show.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
