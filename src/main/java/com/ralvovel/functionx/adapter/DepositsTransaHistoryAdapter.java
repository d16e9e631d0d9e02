/*
 * Binds deposit and withdrawal history rows: type label, token amount with symbol, dollar value,
 * address and formatted date. Each row also has a button that opens the transaction hash on the
 * Ethereum explorer in WebViewActivity.
 */
package com.ralvovel.functionx.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.database.TransactionHistoryModel;
import com.ralvovel.account.enums.TranscationType;
import com.ralvovel.common.utils.BigDecimalUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.enums.ExplorerType;

import app.helper.ExplorerUrlBuilder;
import app.helper.NumberFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class DepositsTransaHistoryAdapter extends BaseQuickAdapter<TransactionHistoryModel, BaseViewHolder> {


    public DepositsTransaHistoryAdapter(List<TransactionHistoryModel> data) {
        super(R.layout.item_deposit_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionHistoryModel item) {
        AppCompatTextView btnEtherscan = helper.getView(R.id.btn_start_etherscan);
        AppCompatTextView tvType = helper.getView(R.id.tv_type);
        AppCompatTextView tvDigitalBalance = helper.getView(R.id.tv_digital_balance);
        TextView tvLegalBalance = helper.getView(R.id.tv_legal_balance);
        TextView tvDate = helper.getView(R.id.tv_date);
        AppCompatTextView tvAddres = helper.getView(R.id.tv_address);
        // Only TRANSCATION_TYPE_WITHDRAWAL gets the withdraw label; every other type falls through
        // to the deposit label.
        tvType.setText(item.getType() == TranscationType.TRANSCATION_TYPE_WITHDRAWAL ? R.string.crypto_bank_withdraw : R.string.crypto_bank_deposit);
        tvDigitalBalance.setText(item.getDigitalBalance() + " " + item.getSymbol());
        // With no rate the value shows "--". Otherwise the balance and the rate are multiplied by
        // BigDecimalUtils.multiply2 with the item's decimals, made plain, shortened and prefixed
        // with a dollar sign.
        tvLegalBalance.setText(Objects.isNull(item.getRate()) ? "--"
                : "$" + NumberFormatter.formatShortAmount(BigDecimalUtils.multiply2(item.getDigitalBalance(), item.getRate(), item.getDecimals()).toPlainString()));
        tvAddres.setText(item.getAddress());
        // The stored date is taken as epoch milliseconds, as the Date constructor expects.
        Date date = new Date(item.getDate());
        // The day comes before the month, and HH gives the 24-hour hour followed by the AM/PM
        // marker; the formatter uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm aa");
        tvDate.setText(sdf.format(date));
        // The listener is replaced on every bind and captures the current item, so a recycled
        // button opens the hash of the row it now shows.
        btnEtherscan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // The URL travels in the "key_url" extra and is always built for Coin.ETHEREUM
                // with the HASH explorer type, whatever the item's symbol.
                intent.putExtra("key_url", ExplorerUrlBuilder.getExplorerUrl(Coin.ETHEREUM, ExplorerType.HASH, item.getHash()));
                getContext().startActivity(intent);
            }
        });
    }
}
