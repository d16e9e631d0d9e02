/*
 * Shows each address entry of a Bitcoin transaction as a formatted amount, preceded by a
 * caller-supplied prefix, and the address cut down to its last four characters.
 */
package com.ralvovel.functionx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.model.AddressInfoModel;
import com.ralvovel.functionx.R;

import app.helper.NumberFormatter;

import java.util.List;

public class BitcoinTransactionAddressAdapter extends BaseQuickAdapter<AddressInfoModel, BaseViewHolder> {

    /**
     * Prepended to every amount; starts empty, and setAmountPrefix only affects rows bound after
     * the call.
     */
    private String amountPrefix = "";

    public BitcoinTransactionAddressAdapter(List<AddressInfoModel> data) {
        super(R.layout.item_bitcoin_address_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfoModel item) {
        helper.setText(R.id.tv_btc_amount, amountPrefix + NumberFormatter.formatCompactAmount(0, item.getAmount()));
        helper.setText(R.id.tv_btc_address, maskAddress(item.getAddress()));
    }

    // Shorten the address to its last 4 characters
    public String maskAddress(String address) {
        int len = address.length();
        // Example: "1A2b3C4d" becomes "...3C4d"; an address of four or fewer characters is kept
        // whole behind the dots.
        if (len <= 4) return "..." + address;
        return "..." + address.substring(len - 4, len);
    }

    public void setAmountPrefix(String prefix) {
        this.amountPrefix = prefix;
    }
}
