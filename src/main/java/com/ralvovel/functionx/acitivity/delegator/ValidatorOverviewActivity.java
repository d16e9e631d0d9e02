/*
 * Shows the details of one validator and routes the user to delegate, redelegate, undelegate, view
 * rewards or open the validator in an explorer. initData reads the validator list model, an
 * optional earlier validator model and the coin from intent extras. It draws the header, balance
 * and rewards from them, then creates a ValidatorViewModel, observes its loading and
 * validator-info data and starts a fetch. Each info result goes through updateValidatorInfo, which
 * stores it for the voting-power warning in onViewClicked and copies delegation values back into
 * the list model handed to later screens. onResume fetches again and depends on the view model,
 * coin and list model that initData set.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment;
import com.ralvovel.functionx.enums.ExplorerType;
import com.ralvovel.functionx.model.RewardAmountModel;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.model.ValidatorInfoModel;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.view.ValidatorTextView;
import com.ralvovel.functionx.viewmodel.ValidatorViewModel;
import com.ralvovel.functionx.viewmodel.ValidatorViewModelFactory;

import app.wallet.core.AppConfig;
import app.format.FeeConverter;
import app.helper.ExplorerUrlBuilder;
import app.helper.NumberFormatter;
import app.helper.TimeFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ValidatorOverviewActivity extends BaseActivity {
    /**
     * Stays empty unless the list model carries an address model; empty means the not-delegated
     * layout, and the value is passed to every validator-info fetch.
     */
    private String address = "";
    @BindView(R.id.btn_delegate)
    AppCompatButton btnDelegate;
    @BindView(R.id.btn_nothing_delegate)
    AppCompatButton btnNothingDelegate;
    @BindView(R.id.btn_undelegate)
    AppCompatButton btnUndelegate;
    private Coin coin;
    @BindView(R.id.icon_coin)
    ImageView icon_coin;
    @BindView(R.id.img_delegate_arrow)
    ImageView imgDelegateArrow;
    @BindView(R.id.iv_middle_filling)
    ImageView ivMiddleFilling;
    @BindView(R.id.iv_middle_line)
    ImageView ivMiddleLine;
    @BindView(R.id.iv_rewards_icon)
    ImageView ivRewardsIcon;
    @BindView(R.id.layout_button_view)
    LinearLayout layoutButtonView;
    @BindView(R.id.layout_delegate_bottom_view)
    RelativeLayout layoutDelegateBottomView;
    @BindView(R.id.layout_delegate_details)
    LinearLayout layoutDelegateDetails;
    @BindView(R.id.layout_reward)
    LinearLayout layoutReward;
    @BindView(R.id.layout_rewards)
    LinearLayout layoutRewards;
    /**
     * From extra key_data3 and may be null; when present the no-delegation button reads
     * redelegate, and selectAddressAndDelegate reuses its address and coin models.
     */
    private ValidatorListModel oldValidatorListModel;
    /**
     * Null until the first fetched info arrives, and while null both delegate buttons skip the
     * voting-power warning.
     */
    private ValidatorInfoModel validatorInfoModel;
    @BindView(R.id.tv_current_commission_rate)
    AppCompatTextView tvCurrentCommissionRate;
    @BindView(R.id.tv_delegate_balance)
    AppCompatTextView tvDelegateBalance;
    @BindView(R.id.tv_delegate_more_info)
    AppCompatTextView tvDelegateMoreInfo;
    @BindView(R.id.tv_description)
    AppCompatTextView tvDescription;
    @BindView(R.id.tv_fx_reward_title)
    AppCompatTextView tvFxRewardTitle;
    @BindView(R.id.tv_fxc_reward)
    AppCompatTextView tvFxcReward;
    @BindView(R.id.tv_fxusd_reward)
    AppCompatTextView tvFxusdReward;
    @BindView(R.id.tv_fxusd_reward_title)
    AppCompatTextView tvFxusdRewardTitle;
    @BindView(R.id.tv_last_commission_change)
    AppCompatTextView tvLastCommissionChange;
    @BindView(R.id.tv_max_commission_rate)
    AppCompatTextView tvMaxCommissionRate;
    @BindView(R.id.tv_max_daily_commission_change)
    AppCompatTextView tvMaxDailyCommissionChange;
    @BindView(R.id.tv_rewards)
    AppCompatTextView tvRewards;
    @BindView(R.id.tv_self_stake)
    AppCompatTextView tvSelfStake;
    @BindView(R.id.tv_state)
    ValidatorTextView tvState;
    @BindView(R.id.tv_total_stake)
    AppCompatTextView tvTotalStake;
    @BindView(R.id.tv_uptime)
    AppCompatTextView tvUptime;
    @BindView(R.id.tv_validator)
    AppCompatTextView tvValidator;
    @BindView(R.id.tv_validator_address)
    AppCompatTextView tvValidatorAddress;
    @BindView(R.id.tv_validator_name)
    AppCompatTextView tvValidatorName;
    @BindView(R.id.tv_validator_name_description)
    AppCompatTextView tvValidatorNameDescription;
    @BindView(R.id.tv_voting_power)
    AppCompatTextView tvVotingPower;
    @BindView(R.id.tv_web_site)
    AppCompatTextView tvWebSite;
    @BindView(R.id.v_lien1)
    View vLien1;
    @BindView(R.id.v_lien2)
    View vLien2;
    /**
     * From extra key_data; updateValidatorInfo refreshes its delegate amount and rewards, and it
     * is the model sent on to the delegate, undelegate, validators and rewards screens.
     */
    private ValidatorListModel validatorListModel = null;
    private ValidatorViewModel viewModel;

    /**
     * Shows or cancels the base activity's progress dialog to follow the view model's loading
     * value.
     */
    private void toggleLoading(Boolean bool) {
        if (bool) {
            showDialog();
        } else {
            cancelDialog();
        }
    }

    /**
     * Replaces the header values drawn in initData with fetched ones. Every percent goes through
     * formatPercent, so each percent field must be a numeric string. Only the validator list model
     * receives the fetched delegate amount and rewards; the delegated-balance and reward texts
     * drawn in initData are left as they were.
     */
    private void updateValidatorInfo(ValidatorInfoModel validatorInfoModel) {
        this.validatorInfoModel = validatorInfoModel;
        setValidatorState(validatorInfoModel.getStatus());
        this.tvValidatorName.setText(validatorInfoModel.getValidatorName());
        this.tvValidatorNameDescription.setText(validatorInfoModel.getValidatorName());
        this.tvValidatorAddress.setText(validatorInfoModel.getValidatorAddress());
        this.tvDescription.setText(validatorInfoModel.getDescription());
        this.tvWebSite.setText(validatorInfoModel.getWebSite());
        this.tvTotalStake.setText(formatAmount(validatorInfoModel.getTotalDelegate()));
        this.tvVotingPower.setText(String.format(getString(R.string.validator_overview_voting_power), formatPercent(validatorInfoModel.getVotingPowerPercent())));
        // The rewards rate is shown only for FX_COIN; for any other coin the text keeps its layout
        // value.
        if (this.coin == Coin.FX_COIN) {
            this.tvRewards.setText(formatPercent(validatorInfoModel.getRewards()));
        }
        // Joins the self-delegated amount and its percent, e.g. a percent of "5.2567" is shown
        // after the slash as "5.25%".
        this.tvSelfStake.setText(formatAmount(validatorInfoModel.getSelfDelegate()) + "/" + formatPercent(validatorInfoModel.getSelfDelegatePercent()));
        this.tvValidator.setText(String.format(getString(R.string.validator_block), validatorInfoModel.getValidatorSince()));
        this.tvUptime.setText(formatPercent(validatorInfoModel.getUptime()));
        this.tvCurrentCommissionRate.setText(formatPercent(validatorInfoModel.getCurrentCommissionRate()));
        this.tvMaxCommissionRate.setText(formatPercent(validatorInfoModel.getCommissionMaxRate()));
        this.tvMaxDailyCommissionChange.setText(formatPercent(validatorInfoModel.getMaxDailyCommissionChange()));
        this.tvLastCommissionChange.setText(TimeFormatter.formatDateTime(validatorInfoModel.getLastCommissionChange()));
        // Keeping the list model current means the next screen opened from here receives the
        // fetched delegation values and not the ones passed in by the caller.
        this.validatorListModel.setDelegateAmount(validatorInfoModel.getDelegateAmount());
        this.validatorListModel.setDelegateRewards(validatorInfoModel.getDelegateRewards());
    }

    /**
     * Continue action of the voting-power warning shown for btn_delegate; it opens the plain
     * delegate screen.
     */
    private void delegateAnyway() {
        openDelegateScreen(false);
    }

    /**
     * Back action of that warning; it adds nothing to what the dialog itself does.
     */
    private static void ignoreBack() {
    }

    /**
     * Back action of the warning shown for the no-delegation button; it likewise adds nothing.
     */
    private static void ignoreBackAgain() {
    }

    /**
     * Called from the address picker. The Gson round trip builds a separate copy, so attaching the
     * chosen address and coin does not change this.validatorListModel. The coin extra is resolved
     * from the picked coin model rather than taken from this.coin.
     */
    private void delegateWithAccount(CoinModel coinModel, AddressModel addressModel) {
        Coin coin = Coin.getCoin(coinModel.getCoinVaules());
        ValidatorListModel validatorListModel = GsonUtils.fromJson(GsonUtils.toJson(this.validatorListModel), ValidatorListModel.class);
        validatorListModel.setAddressModel(addressModel);
        validatorListModel.setCoinModel(coinModel);
        Intent intent = new Intent(this.mContext, DelegateActivity.class);
        intent.putExtra("validatorListModel", validatorListModel);
        intent.putExtra("key_data", coin);
        startActivity(intent);
    }

    /**
     * Starts delegation for a user who has not delegated to this validator.
     */
    private void selectAddressAndDelegate() {
        // With an earlier validator model this is a redelegation: the copied model takes the
        // earlier address and coin, and the earlier model goes along with isAgainDelegate set to
        // true.
        if (this.oldValidatorListModel != null) {
            ValidatorListModel validatorListModel = GsonUtils.fromJson(GsonUtils.toJson(this.validatorListModel), ValidatorListModel.class);
            validatorListModel.setAddressModel(this.oldValidatorListModel.getAddressModel());
            validatorListModel.setCoinModel(this.oldValidatorListModel.getCoinModel());
            Intent intent = new Intent(this.mContext, DelegateActivity.class);
            intent.putExtra("validatorListModel", validatorListModel);
            intent.putExtra("oldValidatorListModel", this.oldValidatorListModel);
            intent.putExtra("isAgainDelegate", true);
            intent.putExtra("key_data", this.coin);
            startActivity(intent);
            return;
        }
        // Without one, the user picks an account restricted to the current coin's symbol;
        // cancelling does nothing, and a choice continues in delegateWithAccount.
        PublicSelectCoinAndAddressDialogFragment.newInstance(new TransactionModel(), this.coin, new String[]{this.coin.getSymbol()}, new String[0], new PublicSelectCoinAndAddressDialogFragment.SelectCallback() {
            @Override
            public void selectBack() {
            }

            @Override
            public void selectUseAddress(CoinModel coinModel, AddressModel addressModel) {
                ValidatorOverviewActivity.this.delegateWithAccount(coinModel, addressModel);
            }
        }).show(getSupportFragmentManager(), "address");
    }

    /**
     * true opens ValidatorsActivity so another validator can be picked, false opens
     * DelegateActivity; both receive the coin, the current list model and the flag.
     */
    private void openDelegateScreen(boolean againDelegate) {
        Intent intent;
        if (againDelegate) {
            intent = new Intent(this, ValidatorsActivity.class);
        } else {
            intent = new Intent(this, DelegateActivity.class);
        }
        intent.putExtra("key_data", this.coin);
        intent.putExtra("validatorListModel", this.validatorListModel);
        intent.putExtra("isAgainDelegate", againDelegate);
        startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_validator_overview;
    }

    @Override
    protected void initData() {
        // The list model and coin extras are used right away, so they must be present; only
        // key_data3 may be missing.
        this.validatorListModel = (ValidatorListModel) getIntent().getSerializableExtra("key_data");
        this.oldValidatorListModel = (ValidatorListModel) getIntent().getSerializableExtra("key_data3");
        this.coin = (Coin) getIntent().getSerializableExtra("key_data2");
        this.tvFxRewardTitle.setText(this.coin.getSymbol() + " " + getString(R.string.fx_delegator_rewards) + ":");
        // The second reward title uses the symbol AppConfig maps from the coin, and the reward
        // scan below matches against that same symbol.
        this.tvFxusdRewardTitle.setText(AppConfig.getCoinSymbol(this.coin) + " " + getString(R.string.fx_delegator_rewards) + ":");
        if (this.validatorListModel.getAddressModel() != null) {
            this.address = this.validatorListModel.getAddressModel().getAddress();
        }
        if (this.oldValidatorListModel != null) {
            this.btnNothingDelegate.setText(R.string.redelegate);
        }
        // No address means this account has no delegation here, so the action buttons and rewards
        // block are swapped for the single delegate button.
        if (TextUtils.isEmpty(this.address)) {
            setDelegatedState(false);
            this.layoutReward.setVisibility(View.GONE);
        } else {
            setDelegatedState(true);
            this.layoutReward.setVisibility(View.VISIBLE);
            this.tvDelegateBalance.setText(NumberFormatter.formatCompactAmount(this.coin.getDecimals(), this.validatorListModel.getDelegateAmount()) + " " + this.coin.getSymbol());
            RewardAmountModel rewardAmountModel = null;
            RewardAmountModel rewardAmountModel2 = null;
            // Each reward's unit is mapped through getRealSymbol and compared without case against
            // the two symbols. If several entries match, the last one wins, and a single entry
            // fills both rows when the two symbols are equal. A symbol with no match shows "0 "
            // plus the symbol.
            for (RewardAmountModel rewardAmountModel3 : this.validatorListModel.getDelegateRewards()) {
                if (WalletDaoManager.getInstance().getRealSymbol(rewardAmountModel3.getUnit()).equalsIgnoreCase(this.coin.getSymbol())) {
                    rewardAmountModel = rewardAmountModel3;
                }
                if (WalletDaoManager.getInstance().getRealSymbol(rewardAmountModel3.getUnit()).equalsIgnoreCase(AppConfig.getCoinSymbol(this.coin))) {
                    rewardAmountModel2 = rewardAmountModel3;
                }
            }
            if (rewardAmountModel != null) {
                this.tvFxcReward.setText(NumberFormatter.formatCompactAmount(this.coin.getDecimals(), rewardAmountModel.getAmount()) + " " + this.coin.getSymbol());
            } else {
                this.tvFxcReward.setText("0 " + this.coin.getSymbol());
            }
            if (rewardAmountModel2 != null) {
                // Both reward rows are formatted with the coin's own decimals, including the row
                // for the AppConfig symbol.
                this.tvFxusdReward.setText(NumberFormatter.formatCompactAmount(this.coin.getDecimals(), rewardAmountModel2.getAmount()) + " " + AppConfig.getCoinSymbol(this.coin));
            } else {
                this.tvFxusdReward.setText("0 " + AppConfig.getCoinSymbol(this.coin));
            }
        }
        // These list-model values fill the header at once and stand until the first fetched info
        // replaces them.
        setValidatorState(this.validatorListModel.getStatus());
        this.tvValidatorName.setText(this.validatorListModel.getValidatorName());
        this.tvValidatorAddress.setText(this.validatorListModel.getValidatorAddress());
        if (this.coin == Coin.FX_COIN) {
            this.tvRewards.setText(formatPercent(this.validatorListModel.getRewards()));
        }
        GlideUtils.loadValidatorICon(this.mContext, this.validatorListModel.getValidatorAddress(), this.icon_coin);
        // The factory-built view model is scoped to this activity, so its LiveData observers stop
        // with the activity's lifecycle.
        ValidatorViewModel validatorViewModel = ViewModelProviders.of(this, new ValidatorViewModelFactory()).get(ValidatorViewModel.class);
        this.viewModel = validatorViewModel;
        validatorViewModel.getLoading().observe(this, loading -> toggleLoading(loading));
        // The initial fetch passes true here, while onResume passes false.
        this.viewModel.fetchValidatorInfo(this.coin, true, this.address, this.validatorListModel.getValidatorAddress());
        // The observer is registered after the fetch starts; LiveData delivers its latest value to
        // a newly active observer, so a result set before this line still reaches
        // updateValidatorInfo.
        this.viewModel.getValidatorInfo().observe(this, info -> updateValidatorInfo(info));
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.validator_overview_title));
        // underline the validator address
        TextPaint paint = this.tvValidatorAddress.getPaint();
        // setFlags replaces every paint flag, including anti-aliasing, so anti-aliasing has to be
        // set again on the next line.
        paint.setFlags(8);
        paint.setAntiAlias(true);
        // A TextView scrolls as a marquee only while selected, which lets a long validator name
        // scroll if the layout ellipsizes it that way.
        this.tvValidatorName.setSelected(true);
    }

    /**
     * Always scales by 18 decimals whatever the coin's decimals are, then shortens the result for
     * display.
     */
    public String formatAmount(String amount) {
        return NumberFormatter.formatShortAmount(FeeConverter.INSTANCE.formatUnits(amount, 18));
    }

    /**
     * true shows the delegate, undelegate and rewards controls; false shows only the no-delegation
     * button.
     */
    public void setDelegatedState(boolean delegated) {
        if (delegated) {
            this.btnNothingDelegate.setVisibility(View.GONE);
            this.layoutButtonView.setVisibility(View.VISIBLE);
            this.layoutRewards.setVisibility(View.VISIBLE);
            return;
        }
        this.btnNothingDelegate.setVisibility(View.VISIBLE);
        this.layoutButtonView.setVisibility(View.GONE);
        this.layoutRewards.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initData, so returning from a
        // delegate or undelegate screen refreshes the figures.
        this.viewModel.fetchValidatorInfo(this.coin, false, this.address, this.validatorListModel.getValidatorAddress());
    }

    @OnClick
    public void onViewClicked(View view) {
        Intent intent;
        // Dispatches on the id of the clicked view; an unknown id does nothing.
        switch (view.getId()) {
            case R.id.btn_delegate:
                // warn before delegating to a validator holding 10% or more of the voting power
                if (this.validatorInfoModel != null && new BigDecimal(this.validatorInfoModel.getVotingPowerPercent()).compareTo(BigDecimal.TEN) >= 0) {
                    PublicTipsDialogFragment.Builder().isBack(false).setIconBackground(ContextCompat.getDrawable(this.mContext, R.drawable.shape_circular_56_f5c328)).setIcon(R.drawable.warning).setTitle(getString(R.string.fx_delegator_vpexceed), -1, 20).setMsg(String.format(getString(R.string.fx_delegator_vpexceed_desc), this.validatorInfoModel.getValidatorName())).setNeutralButton(getString(R.string.continue1), 16, false, () -> delegateAnyway()).setPositiveButton(getString(R.string.ox_button_back), 18, true, () -> ignoreBack()).setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.WHITE).setOrientation(0).show(getSupportFragmentManager(), "tips");
                    return;
                }
                openDelegateScreen(false);
                return;
            case R.id.btn_nothing_delegate:
                // Same threshold as for btn_delegate, but continuing leads to address selection or
                // redelegation instead of the plain delegate screen.
                if (this.validatorInfoModel != null && new BigDecimal(this.validatorInfoModel.getVotingPowerPercent()).compareTo(BigDecimal.TEN) >= 0) {
                    PublicTipsDialogFragment.Builder().isBack(false).setIconBackground(ContextCompat.getDrawable(this.mContext, R.drawable.shape_circular_56_f5c328)).setIcon(R.drawable.warning).setTitle(getString(R.string.fx_delegator_vpexceed), -1, 20).setMsg(String.format(getString(R.string.fx_delegator_vpexceed_desc), this.validatorInfoModel.getValidatorName())).setNeutralButton(getString(R.string.continue1), 16, false, () -> selectAddressAndDelegate()).setPositiveButton(getString(R.string.ox_button_back), 18, true, () -> ignoreBackAgain()).setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.WHITE).setOrientation(0).show(getSupportFragmentManager(), "tips");
                    return;
                } else {
                    selectAddressAndDelegate();
                    return;
                }
            // Opens the validator list with isAgainDelegate set to true.
            case R.id.btn_redeleagte:
                openDelegateScreen(true);
                return;
            case R.id.btn_undelegate:
                intent = new Intent(this, UnDelegateActivity.class);
                intent.putExtra("validatorListModel", this.validatorListModel);
                intent.putExtra("key_data", this.coin);
                startActivity(intent);
                return;
            case R.id.layout_deleagate_more:
                // 0 is View.VISIBLE, so an open details block is collapsed and the arrow, label
                // and visibility flip together.
                if (this.layoutDelegateDetails.getVisibility() == 0) {
                    this.imgDelegateArrow.setRotation(0.0f);
                    this.layoutDelegateDetails.setVisibility(View.GONE);
                    this.tvDelegateMoreInfo.setText(R.string.validator_overview_more);
                    return;
                }
                this.imgDelegateArrow.setRotation(-180.0f);
                this.layoutDelegateDetails.setVisibility(View.VISIBLE);
                this.tvDelegateMoreInfo.setText(R.string.validator_overview_less);
                return;
            case R.id.layout_rewards:
                intent = new Intent(this, RewardsActivity.class);
                intent.putExtra("validatorListModel", this.validatorListModel);
                intent.putExtra("key_data", this.coin);
                startActivity(intent);
                return;
            case R.id.tv_validator_address:
                // Builds the explorer page for the validator's address for this coin and shows it
                // in the in-app web view.
                String explorerUrl = ExplorerUrlBuilder.getExplorerUrl(this.coin, ExplorerType.VALIDATOR, this.validatorListModel.getValidatorAddress());
                Intent intent2 = new Intent(this.mContext, WebViewActivity.class);
                intent2.putExtra("key_url", explorerUrl);
                startActivity(intent2);
                return;
            default:
                return;
        }
    }

    /**
     * Truncates toward zero to two decimals: "12.3456" gives "12.34%" and "-0.019" gives "-0.01%".
     * A null or non-numeric percent throws.
     */
    public String formatPercent(String percent) {
        return new BigDecimal(percent).setScale(2, RoundingMode.DOWN).toPlainString() + "%";
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    /**
     * Passes the raw status code to the state view, which decides its own text and style.
     */
    public void setValidatorState(int i) {
        this.tvState.setState(i);
    }
}
