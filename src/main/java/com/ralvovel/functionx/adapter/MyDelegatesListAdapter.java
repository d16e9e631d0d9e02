/*
 * Binds one validator row: its icon, name and delegated amount, plus the rewards earned in two
 * symbols. These are the coin's own symbol and the one AppConfig pairs with that coin. Amounts use
 * the decimals of the row's coin model. Reward symbols are matched case-insensitively after
 * WalletDaoManager maps each reward unit to its symbol.
 */
package com.ralvovel.functionx.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.RewardAmountModel;
import com.ralvovel.functionx.model.ValidatorListModel;

import app.wallet.core.AppConfig;
import app.helper.NumberFormatter;

import java.util.List;

public class MyDelegatesListAdapter extends BaseQuickAdapter<ValidatorListModel, BaseViewHolder> {

    private Coin coin;

    public MyDelegatesListAdapter(Coin coin, List<ValidatorListModel> data) {
        super(R.layout.item_my_all_validator, data);
        this.coin = coin;
    }

    @Override
    protected void convert(BaseViewHolder helper, ValidatorListModel item) {
        ImageView ivIcon = (ImageView) helper.getView(R.id.iv_validator);
        GlideUtils.loadValidatorICon(getContext(), item.getValidatorAddress(), ivIcon);
        AppCompatTextView tvValidatorName = (AppCompatTextView) helper.getView(R.id.tv_validator_name);
        AppCompatTextView tvDelegateBalance = (AppCompatTextView) helper.getView(R.id.tv_delegate_balance);
        AppCompatTextView tvApy = (AppCompatTextView) helper.getView(R.id.tv_apy);
        AppCompatTextView tvFxcReward = (AppCompatTextView) helper.getView(R.id.tv_fxc_reward);
        AppCompatTextView tvFxusdReward = (AppCompatTextView) helper.getView(R.id.tv_fxusd_reward);
        AppCompatTextView tv_fx_reward_title = (AppCompatTextView) helper.getView(R.id.tv_fx_reward_title);
        AppCompatTextView tv_fxusd_reward_title = (AppCompatTextView) helper.getView(R.id.tv_fxusd_reward_title);

        tv_fx_reward_title.setText(coin.getSymbol() + " " + getContext().getString(R.string.fx_delegator_rewards) + ":");
        tv_fxusd_reward_title.setText(AppConfig.getCoinSymbol(coin) + " " + getContext().getString(R.string.fx_delegator_rewards) + ":");


        tvValidatorName.setText(item.getValidatorName());
        tvDelegateBalance.setText(NumberFormatter.formatCompactAmount(item.getCoinModel().getDecimals(), item.getDelegateAmount()) + " " + coin.getSymbol());
        // The APY text, the rewards value followed by a percent sign, is written only for FX_COIN.
        if (coin == Coin.FX_COIN) {
            tvApy.setText(item.getRewards() + " %");
        }
        RewardAmountModel fxcRewards = null;
        RewardAmountModel fxusdRewards = null;
        // Scans every reward entry. If several entries map to the same symbol the last one wins,
        // and one entry can fill both slots when the two symbols are equal.
        for (int i = 0; i < item.getDelegateRewards().size(); i++) {
            RewardAmountModel rewardAmountModel = item.getDelegateRewards().get(i);
            if (WalletDaoManager.getInstance().getRealSymbol(rewardAmountModel.getUnit()).equalsIgnoreCase(coin.getSymbol())) {
                fxcRewards = rewardAmountModel;
            }
            if (WalletDaoManager.getInstance().getRealSymbol(rewardAmountModel.getUnit()).equalsIgnoreCase(AppConfig.getCoinSymbol(coin))) {
                fxusdRewards = rewardAmountModel;
            }
        }
        // A missing reward shows as "+0" with the symbol; a found one shows "+", the formatted
        // amount and the symbol.
        tvFxcReward.setText(fxcRewards != null ? "+" + NumberFormatter.formatCompactAmount(item.getCoinModel().getDecimals(), fxcRewards.getAmount()) + " " + coin.getSymbol() : "+0 " + coin.getSymbol());
        // Formatted with the same coin model decimals as the first reward.
        tvFxusdReward.setText(fxusdRewards != null ? "+" + NumberFormatter.formatCompactAmount(item.getCoinModel().getDecimals(), fxusdRewards.getAmount()) + " " + AppConfig.getCoinSymbol(coin) : "+0 " + AppConfig.getCoinSymbol(coin));
    }

}
