/*
 * Shows one coin's staking summary: available, rewards, locked and staked balances, each with a
 * fiat value, plus stake, redeem and claim buttons. setStakeData stores a StakeInfoModel, fills
 * icon, symbol and available balance through refreshBalances, then fills the other three rows from
 * its StakeModel. A fiat value is the FX symbol's rate multiplied by the plain token amount, and
 * is shown only when that rate exists. The buttons pass whatever stakeInfo currently holds, which
 * is null before setStakeData or after clearData. setBaseActivity must be called before the claim
 * dialog can be shown.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralvovel.account.User;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.StringUtils;
import com.ralvovel.core.ethereum.contract.FuncitonxStakingContract;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.staking.StakingClaimActivity;
import com.ralvovel.functionx.acitivity.staking.StakingTransactionActivity;
import com.ralvovel.functionx.enums.StackType;
import com.ralvovel.functionx.model.StakeInfoModel;
import com.ralvovel.functionx.model.StakeModel;

import app.helper.NumberFormatter;
import app.helper.RateSymbolStore;

import java.math.BigDecimal;

public class StackingFxView extends LinearLayout {

    private Context context;
    /**
     * Used only for its fragment manager when showing the claim explanation dialog.
     */
    private BaseActivity activity;
    private ImageView iconView;
    private AppCompatTextView nameText;
    private AppCompatButton redeemButton;
    private AppCompatButton claimButton;
    private AppCompatTextView availableBalanceText;
    private AppCompatTextView availableLegalText;
    private AppCompatTextView rewardsLegalText;
    private AppCompatTextView rewardsBalanceText;
    private AppCompatTextView stakedBalanceText;
    private AppCompatTextView stakedLegalText;
    private AppCompatTextView lockedBalanceText;
    private AppCompatTextView lockedLegalText;
    private AppCompatTextView apyText;
    /**
     * Last model passed to setStakeData; read by refreshBalances and openPage, and nulled by
     * clearData.
     */
    private StakeInfoModel stakeInfo;

    public StackingFxView(Context context) {
        super(context);
        initView(context);
    }

    public StackingFxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StackingFxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as root attaches the layout's children directly to this LinearLayout.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_stacking_fx, this);
        iconView = findViewById(R.id.img_stacking_fx_icon);
        nameText = findViewById(R.id.tv_stacking_fx_name);
        AppCompatButton btnStake = findViewById(R.id.btn_fx_stake);
        redeemButton = findViewById(R.id.btn_fx_redeem);
        availableBalanceText = findViewById(R.id.tv_available_blance);
        rewardsBalanceText = findViewById(R.id.tv_rewards_balance);
        availableLegalText = findViewById(R.id.tv_available_legal_blance);
        rewardsLegalText = findViewById(R.id.tv_rewards_legal_balance);
        stakedBalanceText = findViewById(R.id.tv_staked_balance);
        claimButton = findViewById(R.id.btn_fx_claim);
        stakedLegalText = findViewById(R.id.tv_staked_legal);
        lockedBalanceText = findViewById(R.id.tv_locked_balance);
        lockedLegalText = findViewById(R.id.tv_locked_legal);
        apyText = findViewById(R.id.tv_stacking_fx_apy);
        // Stake and redeem both open StakingTransactionActivity and differ only in the StackType
        // they pass.
        btnStake.setOnClickListener(v -> openPage(StakingTransactionActivity.class, StackType.STACK));
        redeemButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(StakingTransactionActivity.class, StackType.REDEEM);
            }
        });

        claimButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is written only from the dialog's OK button, so taps show the
                // explanation until OK has been pressed once. After that they go straight to the
                // claim page.
                boolean isClaim = PreferencesUtil.getBooleanData(context, "key_data_Claim");
                if (isClaim) {
                    openPage(StakingClaimActivity.class, StackType.CLAIM);
                } else {
                    PublicTipsDialogFragment.Builder()
                            .isBack(true)
                            .setMsgGravity(Gravity.LEFT)
                            .setIcon(-1)
                            .setTitle(context.getString(R.string.fx_staking_about_claim))
                            .setMsg(context.getString(R.string.fx_staking_claim_desc))
                            .setMsgMaxLines(20)
                            .setNeutralButton(context.getString(R.string.ok), Gravity.CENTER_VERTICAL, false, new PublicTipsDialogFragment.PublicTipsNeutralListener() {
                                @Override
                                public void clickNeutralButton() {
                                    PreferencesUtil.saveBooleanData(context, "key_data_Claim", true);
                                    openPage(StakingClaimActivity.class, StackType.CLAIM);
                                }
                            }).setStyle(PublicTipsDialogFragment.STYLE.WHITE)
                            .show(activity.getSupportFragmentManager(), "");
                }
            }
        });
        // The APY line shows the placeholder string until setApy receives non-empty text.
        apyText.setText(StringUtils.creatSpannableForWhite(context.getString(R.string.name_null_state_4)));
    }


    /**
     * Needs stakeInfo and its coin model to be non-null. An empty balance leaves the previous
     * texts in place. For the fiat value, a rate of "2" times a plain amount of "1.5" gives 3.0,
     * which stripTrailingZeros turns into "3" before formatShortAmount.
     */
    private void refreshBalances() {
        GlideUtils.dispCirclelayImageView(context, stakeInfo.getCoinModel().getImg(), iconView);
        nameText.setText(stakeInfo.getCoinModel().getSymbol());
        if (!TextUtils.isEmpty(stakeInfo.getBalance())) {
            availableBalanceText.setText(NumberFormatter.formatCompactAmount(stakeInfo.getCoinModel().getDecimals(), stakeInfo.getBalance()) + " " + stakeInfo.getCoinModel().getSymbol());
            RateModel rateModel = User.getRate(FuncitonxStakingContract.getFxSymbol());
            if (rateModel != null) {
                String str = new BigDecimal(rateModel.getRate()).multiply(new BigDecimal(NumberFormatter.toPlainTokenAmount(stakeInfo.getCoinModel().getDecimals(), stakeInfo.getBalance()))).stripTrailingZeros().toPlainString();
                availableLegalText.setText(RateSymbolStore.getInstance().getRateSymbol() + " " + NumberFormatter.formatShortAmount(str));
            }
        }
    }

    /**
     * The activities receive the model under "key_data" and the action under "key_type".
     */
    private void openPage(Class<?> activityClass, StackType stackType) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("key_data", stakeInfo);
        intent.putExtra("key_type", stackType);
        context.startActivity(intent);
    }

    /**
     * Resets the four amounts to the placeholder string and each fiat line to the rate symbol with
     * a tilde; icon, name and APY are left as they were.
     */
    public void clearData() {
        this.stakeInfo = null;
        availableBalanceText.setText(R.string.name_null_state_4);
        stakedBalanceText.setText(R.string.name_null_state_4);
        rewardsBalanceText.setText(R.string.name_null_state_4);
        lockedBalanceText.setText(R.string.name_null_state_4);


        availableLegalText.setText(RateSymbolStore.getInstance().getRateSymbolWithTilde());
        stakedLegalText.setText(RateSymbolStore.getInstance().getRateSymbolWithTilde());
        rewardsLegalText.setText(RateSymbolStore.getInstance().getRateSymbolWithTilde());
        lockedLegalText.setText(RateSymbolStore.getInstance().getRateSymbolWithTilde());
    }

    public StakeInfoModel getStakeInfoModel() {
        return stakeInfo;
    }

    /**
     * Null or empty text keeps the current APY.
     */
    public void setApy(String apyText) {
        if (!TextUtils.isEmpty(apyText)) {
            this.apyText.setText(StringUtils.creatSpannableForWhite(apyText));
        }
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    /**
     * stackInfo must not be null. Its coin model is also needed whenever the StakeModel is
     * present, because its decimals scale every row. The rate is looked up once for the FX symbol
     * and applied to all rows. Empty fields keep their previous text, so call clearData first when
     * reusing the view for another model.
     */
    public void setStakeData(StakeInfoModel stackInfo) {
        this.stakeInfo = stackInfo;
        StakeModel stakeModel = stackInfo.getStakeModel();
        CoinModel coinModel = stackInfo.getCoinModel();
        refreshBalances();
        RateModel rateModel = User.getRate(FuncitonxStakingContract.getFxSymbol());
        if (stakeModel != null) {
            // The unlocked amount fills the rewards row. The rewards and locked rows are labelled
            // with the FX symbol, while the staked row uses the coin's own symbol.
            if (!TextUtils.isEmpty(stakeModel.getUnLocked())) {
                rewardsBalanceText.setText(NumberFormatter.formatCompactAmount(coinModel.getDecimals(), stakeModel.getUnLocked()) + " " + FuncitonxStakingContract.getFxSymbol());
                if (rateModel != null) {
                    String str = new BigDecimal(rateModel.getRate()).multiply(new BigDecimal(NumberFormatter.toPlainTokenAmount(coinModel.getDecimals(), stakeModel.getUnLocked()))).stripTrailingZeros().toPlainString();
                    rewardsLegalText.setText(RateSymbolStore.getInstance().getRateSymbol() + " " + NumberFormatter.formatShortAmount(str));
                }
            }
            if (!TextUtils.isEmpty(stakeModel.getLocked())) {
                lockedBalanceText.setText(NumberFormatter.formatCompactAmount(coinModel.getDecimals(), stakeModel.getLocked()) + " " + FuncitonxStakingContract.getFxSymbol());
                if (rateModel != null) {
                    String str = new BigDecimal(rateModel.getRate()).multiply(new BigDecimal(NumberFormatter.toPlainTokenAmount(coinModel.getDecimals(), stakeModel.getLocked()))).stripTrailingZeros().toPlainString();
                    lockedLegalText.setText(RateSymbolStore.getInstance().getRateSymbol() + " " + NumberFormatter.formatShortAmount(str));
                }
            }
            if (!TextUtils.isEmpty(stakeModel.getStacked())) {
                stakedBalanceText.setText(NumberFormatter.formatCompactAmount(coinModel.getDecimals(), stakeModel.getStacked()) + " " + coinModel.getSymbol());
                if (rateModel != null) {
                    String str = new BigDecimal(rateModel.getRate()).multiply(new BigDecimal(NumberFormatter.toPlainTokenAmount(coinModel.getDecimals(), stakeModel.getStacked()))).stripTrailingZeros().toPlainString();
                    stakedLegalText.setText(RateSymbolStore.getInstance().getRateSymbol() + " " + NumberFormatter.formatShortAmount(str));
                }
            }
        }
    }
}
