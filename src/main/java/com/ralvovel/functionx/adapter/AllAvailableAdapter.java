/*
 * Binds each LocalCoinModel row of a coin list. A row shows the icon, the chain badge, the name
 * and the symbol, with the current search term coloured inside both texts. It also shows either an
 * add icon or an added label, and coins already added are dimmed to 20% alpha. The two highlight
 * helpers share the searchText field and use the same three-span colouring; they differ only in
 * the base colour for text outside the match. A usable name width is computed once from the screen
 * width on the first bind and cached in maxNameWidth.
 */
package com.ralvovel.functionx.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

public class AllAvailableAdapter extends BaseQuickAdapter<LocalCoinModel, BaseViewHolder> {

    /**
     * Screen width minus 180dp, computed lazily on the first convert call; 0 means not yet
     * computed. Example: a 1080px screen at density 3 gives 1080 - 540 = 540px.
     */
    private int maxNameWidth;
    /**
     * Term coloured case-insensitively by both highlight helpers; when null or empty, both texts
     * are shown plain.
     */
    private String searchText;

    protected AllAvailableAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalCoinModel item) {
        if (maxNameWidth == 0) {
            maxNameWidth = getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(getContext(), 180);

        }
        ImageView imgIcon = holder.getView(R.id.img_icon);
        AppCompatTextView tvName = holder.getView(R.id.tv_name);
        TextView tvSymbol = holder.getView(R.id.tv_symbol);
        ImageView imgAdd = holder.getView(R.id.iv_add);
        ShadowLayout slCoin = holder.getView(R.id.sl_coin);
        TextView tvAdded = holder.getView(R.id.tv_added);
        RelativeLayout rlCoin = holder.getView(R.id.layout_coin);
        FunctionxCoinChainView viewChain = holder.getView(R.id.view_chain);
        viewChain.setChainType(item.getChainType(), item.getSymbol(), item.getContract());
        // Starts fully opaque and drops to 0.2 for added coins, so one value drives the alpha of
        // the row, the name and the symbol below.
        float alpha = 1.0f;
        GlideUtils.dispCirclelayImageView(getContext(), item.getImg(), imgIcon);
        highlightText(tvName, item.getTitle());
        highlightDimmedText(tvSymbol, item.getShowSymbol());
        // Both visibilities are set in each branch, so a recycled holder never keeps the add icon
        // and the added label from its previous coin.
        if (!item.isAdd()) {
            imgAdd.setVisibility(View.VISIBLE);
            tvAdded.setVisibility(View.GONE);
        } else {
            imgAdd.setVisibility(View.GONE);
            tvAdded.setVisibility(View.VISIBLE);
            alpha = 0.2f;
        }
        rlCoin.setAlpha(alpha);
        tvName.setAlpha(alpha);
        tvSymbol.setAlpha(alpha);

        // The bottom corners get a 16dp radius only when the holder's adapter position equals the
        // data size; every other row is reset to square corners so a recycled view drops an
        // earlier radius.
        if (getData().size() == holder.getAdapterPosition()) {
            slCoin.setmCornerRadius(0,0, DensityUtils.dip2px(getContext(), 16), DensityUtils.dip2px(getContext(), 16));
        } else {
            slCoin.setmCornerRadius(0,0,0,0);
        }
        // The name is capped at the cached width less another 80dp; with the 540px example at
        // density 3 that is 540 - 240 = 300px.
        tvName.setMaxWidth(maxNameWidth - DensityUtils.dip2px(getContext(), 80));
        // A TextView must be selected for marquee scrolling to run.
        tvName.setSelected(true);
    }

    // Highlight search term on black text
    private void highlightText(TextView textView, String fullText) {
        // Both strings are lowercased and only the first occurrence is coloured. Example:
        // "Bitcoin" with searchText "COIN" gives startIndex 3, so 0-3 gets the base colour, 3-7
        // the highlight and 7-7 an empty suffix span.
        if (!TextUtils.isEmpty(searchText) && fullText.toLowerCase().contains(searchText.toLowerCase())) {
            int startIndex = fullText.toLowerCase().indexOf(searchText.toLowerCase());
            SpannableString spannableString = new SpannableString(fullText);


            // Set prefix black
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_080A32)),
                    0,
                    startIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // Highlight search term
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_1A7CEB)),
                    startIndex,
                    startIndex + searchText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // Set suffix black
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_080A32)),
                    startIndex + searchText.length(),
                    fullText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            textView.setText(spannableString);
        } else {
            // With no term or no match the plain string is set, which also drops spans left on a
            // recycled view.
            textView.setText(fullText);
        }
    }
    // Highlight search term on semi-transparent black text
    private void highlightDimmedText(TextView textView, String fullText) {
        // Same three-span scheme as highlightText, but the text outside the match takes the
        // semi-transparent base colour while the match keeps the full-strength highlight colour.
        if (!TextUtils.isEmpty(searchText) && fullText.toLowerCase().contains(searchText.toLowerCase())) {
            int startIndex = fullText.toLowerCase().indexOf(searchText.toLowerCase());
            SpannableString spannableString = new SpannableString(fullText);


            // Set prefix semi-transparent black
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_50080A32)),
                    0,
                    startIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // Highlight search term
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_1A7CEB)),
                    startIndex,
                    startIndex + searchText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // Set suffix semi-transparent black
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_50080A32)),
                    startIndex + searchText.length(),
                    fullText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            textView.setText(spannableString);
        } else {
            textView.setText(fullText);
        }
    }


}
