/*
 * Lists the deposit addresses of one EarnDefiModel. For each address it shows the deposited token
 * balance, the wallet token balance and the fiat value of each. setEarnDefiModel must run before
 * any row binds, since convert reads the decimals, unit, symbol and rate from that model.
 * setEarnDefiModel also replaces the list with the model's address list. An empty balance or rate
 * shows a placeholder string instead of a number, and taps on the withdraw button go through the
 * base adapter's child-click handling.
 */
package com.ralvovel.functionx.adapter;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.EarnDefiAddressModel;
import com.ralvovel.functionx.model.EarnDefiModel;

import app.helper.NumberFormatter;
import app.helper.RateSymbolStore;

import java.math.BigDecimal;
import java.util.List;

public class AssetsOverviewAdapter extends BaseQuickAdapter<EarnDefiAddressModel, BaseViewHolder> {
    private EarnDefiModel earnDefiModel;

    public AssetsOverviewAdapter(List<EarnDefiAddressModel> list) {
        super(R.layout.item_deposit_alone_currency_info, list);
        // Registers the withdraw button so taps on it reach the child click listener set on this
        // adapter.
        addChildClickViewIds(R.id.btn_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder holder, EarnDefiAddressModel item) {
        AppCompatTextView tvHeaderTitle = holder.getView(R.id.tv_header_title);
        AppCompatTextView tvHeaderAddress = holder.getView(R.id.tv_header_address);
        AppCompatTextView tvDepositTokenBalance = holder.getView(R.id.tv_atoken_balance);
        AppCompatTextView tvWithdrawTokenBalance = holder.getView(R.id.tv_token_balance);
        AppCompatTextView tvDepositTokenRate = holder.getView(R.id.tv_atoken_rate);
        AppCompatTextView tvWithdrawTokenRate = holder.getView(R.id.tv_token_rate);
        // Headers are numbered from 1 by adding one to the adapter position, so the first row
        // reads as address 1.
        String title = String.format(getContext().getResources().getString(R.string.assets_overview_deposits_address), (holder.getAdapterPosition()+1)+"");
        tvHeaderTitle.setText(title);
        tvHeaderAddress.setText(item.getAddressModel().getAddress());
        if (TextUtils.isEmpty(item.getaTokenBalance())) {
            tvDepositTokenBalance.setText(R.string.name_null_state_4);
        } else {
            // Both balances are raw token amounts formatted with the tag coin's decimals; the
            // deposit balance is suffixed with the model's unit and the wallet balance with the
            // coin symbol.
            int decimals = earnDefiModel.getTagCoinModel().getDecimals();
            String balance = NumberFormatter.formatTokenAmount(decimals, item.getaTokenBalance());
            tvDepositTokenBalance.setText(balance.concat(" ").concat(earnDefiModel.getUnit()));
        }

        if (TextUtils.isEmpty(item.getAddressModel().getDigitalBalance())) {
            tvWithdrawTokenBalance.setText(R.string.name_null_state_4);
        } else {
            tvWithdrawTokenBalance.setText(
                    NumberFormatter.formatTokenAmount(earnDefiModel.getTagCoinModel().getDecimals(), item.getAddressModel().getDigitalBalance())
                            .concat(" ").concat(earnDefiModel.getTagCoinModel().getSymbol()));
        }

        if (TextUtils.isEmpty(earnDefiModel.getRate()) || TextUtils.isEmpty(item.getaTokenBalance())) {
            tvDepositTokenRate.setText(R.string.name_null_state_4);
        } else {
            // The rate is multiplied by the balance after toPlainTokenAmount turns it into a plain
            // decimal string using the decimals. toPlainString keeps the product out of exponent
            // notation before formatShortAmount and the rate symbol prefix are applied.
            String rate = new BigDecimal(earnDefiModel.getRate()).multiply(
                    new BigDecimal(NumberFormatter.toPlainTokenAmount(earnDefiModel.getTagCoinModel().getDecimals(), item.getaTokenBalance()))
            ).toPlainString();
            tvDepositTokenRate.setText(RateSymbolStore.getInstance().getRateSymbol().concat(
                    NumberFormatter.formatShortAmount(rate))
            );
        }

        // Same calculation applied to the wallet balance; a missing rate blanks both value fields.
        if (TextUtils.isEmpty(earnDefiModel.getRate()) || TextUtils.isEmpty(item.getAddressModel().getDigitalBalance())) {
            tvWithdrawTokenRate.setText(R.string.name_null_state_4);
        } else {
            String rate = new BigDecimal(earnDefiModel.getRate()).multiply(
                    new BigDecimal(NumberFormatter.toPlainTokenAmount(earnDefiModel.getTagCoinModel().getDecimals(), item.getAddressModel().getDigitalBalance()))
            ).toPlainString();
            tvWithdrawTokenRate.setText(RateSymbolStore.getInstance().getRateSymbol().concat(NumberFormatter.formatShortAmount(rate)));
        }
    }

    public void setEarnDefiModel(EarnDefiModel earnDefiModel) {
        this.earnDefiModel = earnDefiModel;
        // The model is stored before the address list replaces the data, so rows bound by the
        // refresh find it.
        setNewInstance(earnDefiModel.getAddressModelList());
        notifyDataSetChanged();
    }
}
