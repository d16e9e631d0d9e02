/*
 * Lists addresses holding an ERC-20 token, showing each address with its token balance and its ETH
 * balance. Rows are joined into one card, and the card's corners and margins change for the first
 * and last items.
 */
package com.ralvovel.functionx.adapter;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.SingleAddressModel;

import app.helper.NumberFormatter;

import java.util.ArrayList;

public class SelectErc20AddressAdapter extends BaseQuickAdapter<SingleAddressModel, BaseViewHolder> {
    public SelectErc20AddressAdapter() {
        super(R.layout.item_select_erc, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleAddressModel item) {
        ShadowLayout layout_shadow = helper.getView(R.id.layout_shadow);
        LinearLayout layout_coin = helper.getView(R.id.layout_coin);

        AppCompatTextView tv_digital_balance = helper.getView(R.id.tv_digital_balance);
        // The raw balance string is scaled by the coin's decimals before compact formatting and is
        // suffixed with the token symbol.
        tv_digital_balance.setText(NumberFormatter.formatCompactAmount(item.getCoinModel().getDecimals(), item.getAddressModel().getDigitalBalance()) + " " + item.getCoinModel().getSymbol());

        AppCompatTextView tv_address = helper.getView(R.id.tv_address);
        tv_address.setText(item.getAddressModel().getAddress());

        AppCompatTextView tv_eth_digital_balance = helper.getView(R.id.tv_eth_digital_balance);
        // An empty ETH amount shows the placeholder string plus the ETH symbol instead of a
        // number.
        if(TextUtils.isEmpty(item.getEthAmount())){
            tv_eth_digital_balance.setText(getContext().getString(R.string.name_null_state_4) + " " + Coin.ETHEREUM.getSymbol());
        }else{
            tv_eth_digital_balance.setText(NumberFormatter.formatCompactAmount(Coin.ETHEREUM.getDecimals(), item.getEthAmount()) + " " + Coin.ETHEREUM.getSymbol());
        }

        // Position comes from looking the item up in the data, so it is an index into the data
        // list.
        boolean isLastChild = getItemPosition(item) == getData().size() - 1;
        boolean isFristChild = getItemPosition(item) == 0;
        int size = DensityUtils.dip2px(getContext(), 16);
        int height = DensityUtils.dip2px(getContext(), 8);
        // Copies the current params into FrameLayout params so the margins can be changed without
        // altering the inflated object.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layout_coin.getLayoutParams());
        // The last-item check runs first, so a single-item list gets the last-row look: 16dp
        // rounded bottom corners and an 8dp bottom margin.
        if(isLastChild) {
            layout_shadow.setmCornerRadius(0, 0, size, size);
            layoutParams.setMargins(0, 0, 0, height);
        } else if(isFristChild) {
            layout_shadow.setmCornerRadius(0, 0, DensityUtils.dip2px(getContext(), 0), DensityUtils.dip2px(getContext(), 0));
            layoutParams.setMargins(0, height, 0, 0);
        }else {
            layout_shadow.setmCornerRadius(0, 0, 0, 0);
            layoutParams.setMargins(0, 0, 0, 0);
        }
        layout_coin.setLayoutParams(layoutParams);

   }
}
