/*
 * Binds validator rows: position number, a name with the current search keyword highlighted, an
 * icon, the reward text and a dimmed look for rows that cannot be clicked. setKeyword and setCoin
 * only store values that convert reads, so they take effect only when rows are bound again. The
 * reward percentage is shown only for FX_COIN.
 */
package com.ralvovel.functionx.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.ValidatorListModel;

import java.util.List;

public class ValidatorListAdapter extends BaseQuickAdapter<ValidatorListModel, BaseViewHolder> {
    /**
     * Empty by default, which turns highlighting off.
     */
    private String keyword = "";
    private Coin coin;

    public ValidatorListAdapter(List<ValidatorListModel> data) {
        super(R.layout.item_all_validator, data);
    }

    // Colors the first case-insensitive match of the search keyword
    private void highlightKeyword(TextView textView, String text) {
        // With no keyword or no match the plain text is set, which also drops spans left on a
        // reused view.
        if (TextUtils.isEmpty(keyword) || !text.toLowerCase().contains(keyword.toLowerCase())) {
            textView.setText(text);
            return;
        }
        // Only the first match is colored. Example: text "Alpha Node", keyword "node": start is 6,
        // so 0 to 6 and 10 to 10 get the base color and 6 to 10 the highlight color.
        int start = text.toLowerCase().indexOf(keyword.toLowerCase());
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_080A32)), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_1A7CEB)), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_080A32)), start + keyword.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }


    @Override
    protected void convert(BaseViewHolder helper, ValidatorListModel item) {
        // The raw layout position is shown; with no header the first row shows "0".
        helper.setText(R.id.item_position, String.valueOf(helper.getLayoutPosition()));
        AppCompatTextView validatorNameTextView = helper.getView(R.id.item_validator_name);
        AppCompatTextView rewardsTextView = helper.getView(R.id.item_rewards);
        AppCompatTextView apyTextView = helper.getView(R.id.tv_apy_title);
        String reward;
        // A null coin, before setCoin is called, also takes the other branch.
        if (coin == Coin.FX_COIN) {
            reward = item.getRewards() + "%";
        } else {
            reward = "\uff5e%";
        }
        rewardsTextView.setText(reward);

        ImageView validatorImageView = helper.getView(R.id.item_icon);
        ShadowLayout itemShadowContent = helper.getView(R.id.sl_coin);
        highlightKeyword(validatorNameTextView, item.getValidatorName());
        GlideUtils.loadValidatorICon(getContext(), item.getValidatorAddress(), validatorImageView);
        // Rows that cannot be clicked are drawn at 30% opacity; other rows are reset to 1 so
        // reused views do not stay dimmed.
        float alpha = item.isNotClick() ? 0.3F : 1.0F;
        validatorNameTextView.setAlpha(alpha);
        validatorImageView.setAlpha(alpha);
        rewardsTextView.setAlpha(alpha);
        apyTextView.setAlpha(alpha);
        // Bottom corners are rounded by 16 dp only when the adapter position equals the data
        // count; with 5 items that is position 5. All other rows get square corners, which also
        // resets reused views.
        if (getData().size() == helper.getAdapterPosition()) {
            itemShadowContent.setmCornerRadius(0, 0, DensityUtils.dip2px(getContext(), 16), DensityUtils.dip2px(getContext(), 16));
        } else {
            itemShadowContent.setmCornerRadius(0, 0, 0, 0);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCoin(Coin coin) {
        this.coin = coin;
    }
}
