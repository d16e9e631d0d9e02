/*
 * Shows a sectioned list where each header is a coin, or a "Recents" group, and each child row is
 * one address. A child row shows its balance, its ETH balance for non-ETH coins, an optional
 * remark and a selection mark. Search text set by the host highlights the matching part of each
 * coin title in the headers. Child rows close the card with rounded bottom corners when the next
 * entry is a header or the list ends. Items the host marks as not clickable are faded to 0.2
 * alpha.
 */
package com.ralvovel.functionx.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.Remark;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.CoinTypeSectionModel;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import java.util.List;

import me.grantland.widget.AutofitTextView;

import com.ralvovel.common.utils.AmountConverter;

public class SelectTokenAdapter extends BaseSectionQuickAdapter<CoinTypeSectionModel, BaseViewHolder> {
    /**
     * Starts empty, so no highlighting happens until setSearchText is called.
     */
    private String searchText = "";

    public SelectTokenAdapter(List<CoinTypeSectionModel> data) {
        super(R.layout.item_common_address_1_zrx, R.layout.item_common_address_2_zrx, data);
    }

    /**
     * Coins are matched to Ethereum by symbol only.
     */
    private static boolean isEthereum(CoinModel model) {
        return model.getSymbol().equals(Coin.ETHEREUM.getSymbol());
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, CoinTypeSectionModel item) {
        CoinModel coinModel = item.getCoinModel();

        ImageView img_coin = holder.getView(R.id.img_coin);
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        AppCompatTextView tv_digital_name = holder.getView(R.id.tv_digital_name);
        FunctionxCoinChainView view_coin_chain = holder.getView(R.id.view_coin_chain);
        ShadowLayout layout_shadow = holder.getView(R.id.layout_shadow);

        // The "Recents" group uses a fixed icon and label and hides the background and chain
        // badge; coin headers load the coin image and show the chain badge.
        if(item.isUseType()) {
            img_coin.setImageResource(R.drawable.recents);
            iv_bg.setVisibility(View.INVISIBLE);
            tv_digital_name.setText(R.string.recents);
            view_coin_chain.setVisibility(View.GONE);
        }else {
            iv_bg.setVisibility(View.VISIBLE);
            GlideUtils.dispCirclelayImageView(getContext(), coinModel.getImg(), img_coin);
            setHighlightedText(tv_digital_name, coinModel.getTitle());
            view_coin_chain.setVisibility(View.VISIBLE);
            view_coin_chain.setChainType(FunctionxCoinChainView.TPYE.WHITE, coinModel.getChainType(), coinModel.getSymbol());
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layout_shadow.getLayoutParams());
        // The first header gets an 8dp top margin and every later header 24dp, which spaces the
        // sections apart.
        layoutParams.setMargins(0, DensityUtils.dip2px(getContext(), (holder.getAdapterPosition() == 0) ? 8f : 24f), 0, 0);
        layout_shadow.setLayoutParams(layoutParams);

        if(item.isClick()) {
            layout_shadow.setAlpha(1f);
        }else{
            layout_shadow.setAlpha(0.2f);
        }

    }

    /**
     * Only stores the text; headers show the new highlight when they are next bound.
     */
    public void setSearchText(String search) {
        this.searchText = search;
    }

    /**
     * Highlights only the first case-insensitive match. For the title "Wrapped Ether" and the
     * search "eth", the index is 8, so 0 to 8 is white, 8 to 11 is blue and 11 to the end is
     * white. An empty search or no match sets the plain title.
     */
    private void setHighlightedText(AppCompatTextView tv_digital_name, String digitalName) {
        Log.e("devtag","setSearchText: " + searchText);
        if (TextUtils.isEmpty(searchText) || !digitalName.toLowerCase().contains(searchText.toLowerCase())) {
            tv_digital_name.setText(digitalName);
            return;
        }

        int index = digitalName.toLowerCase().indexOf(searchText.toLowerCase());
        SpannableString spannableString = new SpannableString(digitalName);

        // 设置起始颜色为白色
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.white)),
                0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置匹配的文字颜色为蓝色
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_1A7CEB)),
                index, index + searchText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置末尾的字符颜色为白色
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.white)),
                index + searchText.length(), digitalName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_digital_name.setText(spannableString);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoinTypeSectionModel item) {
        CoinModel coin = item.getCoinModel();
        AddressModel address = item.getAddressModel();

        AutofitTextView tv_currency_balance = holder.getView(R.id.tv_currency_balance);
        AutofitTextView tv_currency_balance_eth = holder.getView(R.id.tv_currency_balance_eth);
        AppCompatTextView tv_address = holder.getView(R.id.tv_address);
        AppCompatTextView tv_remark = holder.getView(R.id.tv_remark);
        ShadowLayout sl_bottom = holder.getView(R.id.sl_bottom);
        ImageView iv_select = holder.getView(R.id.iv_select);
        LinearLayout layout_coin = holder.getView(R.id.layout_coin);

        tv_currency_balance_eth.setVisibility(View.GONE);
        // For non-ETH coins the ETH balance of the same address is shown. This needs an Ethereum
        // coin in the index list, since get() throws when none is found. An address not found
        // under that coin leaves the ETH line hidden.
        if(!coin.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
            CoinModel ethereum = WalletDaoManager.getCoinListForIndex().stream().filter(e -> isEthereum(e)).findFirst().get();
            for (AddressModel addressModel : ethereum.getAccountAddressList()) {
                if(addressModel.getAddress().equals(address.getAddress())) {
                    // The ETH raw balance is scaled by Ethereum's decimals and trailing zeros are
                    // trimmed before the symbol is appended.
                    tv_currency_balance_eth.setText(AmountConverter.trimZeros(AmountConverter.toDecimal(addressModel.getDigitalBalance(), ethereum.getDecimals()).toPlainString()) + " " + ethereum.getSymbol());
                    tv_currency_balance_eth.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        // An empty balance shows the placeholder string; otherwise the balance is scaled by the
        // coin's decimals and zero-trimmed.
        if (TextUtils.isEmpty(address.getDigitalBalance())) {
            tv_currency_balance.setText(R.string.name_null_state_4);
        } else {
            tv_currency_balance.setText(AmountConverter.trimZeros(AmountConverter.toDecimal(address.getDigitalBalance(),
                    coin.getDecimals()).toPlainString()) + " " + coin.getSymbol());
        }

        tv_address.setText(address.getAddress());

        Remark remark = WalletDaoManager.getInstance().getRemarkFromCache(address.getAddress());
        if (remark == null) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setText(remark.getRemark());
            tv_remark.setVisibility(View.VISIBLE);
        }

        if(item.isSelect()) {
            iv_select.setVisibility(View.VISIBLE);
        }else{
            iv_select.setVisibility(View.INVISIBLE);
        }
        
        int position = getItemPosition(item);
        // A row is last in its section when the next entry has no address model (a header) or it
        // is the final entry. With entries header, address, address, header, the address at index
        // 2 is last, because index 3 is a header.
        boolean isLastChild = ((getData().size() - 1) > position &&  getData().get(position + 1).getAddressModel() == null)
                                || (getData().size() == (position + 1));
        CoinModel coinModel = null;
        if(position > 0)
            coinModel = getData().get(position - 1).getCoinModel();
        // Last rows round their bottom corners by 16dp and add 8dp bottom padding, closing the
        // section's card.
        if(isLastChild) {
            sl_bottom.setmCornerRadius(0, 0, DensityUtils.dip2px(getContext(), 16f), DensityUtils.dip2px(getContext(), 16f));
            layout_coin.setPadding(0, DensityUtils.dip2px(getContext(), 8f), 0, DensityUtils.dip2px(getContext(), 8f));
        }else{
            sl_bottom.setmCornerRadius(0, 0, 0, 0);
            layout_coin.setPadding(0, DensityUtils.dip2px(getContext(), 8f), 0, 0);
        }

        // Only the text views fade for unclickable rows, to 0.2; the selection mark keeps full
        // opacity.
        float alpha = (item.isClick() ? 1 : 0.2f);
        tv_currency_balance.setAlpha(alpha);
        tv_address.setAlpha(alpha);
        tv_remark.setAlpha(alpha);
    }
}
