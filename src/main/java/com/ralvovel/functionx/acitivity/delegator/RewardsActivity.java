/*
 * Shows the delegation rewards one validator owes this address and, once the terms box is ticked,
 * starts a withdraw-rewards transaction for them. initView reads the coin from the intent and
 * styles the terms text. initData then fills the validator header, draws the reward rows from the
 * validator model's reward list and asks the view model for a fresh reward amount. That reward
 * list is shared state: onRewardsChanged edits it, showRewards reads it, and withdrawRewards turns
 * it into the confirmation text. The next button builds a MSG_WITHDRAW_DELEGATION_REWARD message
 * and hands it to TransactionManager.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.model.DelegateRewardModel;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.RewardAmountModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.ralvovel.functionx.view.ValidatorTextView;
import com.ralvovel.functionx.viewmodel.ValidatorViewModel;
import com.ralvovel.functionx.viewmodel.ValidatorViewModelFactory;

import app.helper.BrowserUtils;
import app.helper.NumberFormatter;
import app.wallet.core.AppConfig;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class RewardsActivity extends BaseActivity {

    @BindView(R.id.tv_validator_name)
    AppCompatTextView tvValidatorName;
    @BindView(R.id.tv_state)
    ValidatorTextView tvState;
    @BindView(R.id.tv_validator_address)
    AppCompatTextView tvValidatorAddress;
    @BindView(R.id.iv_coin)
    ImageView iconCoin;
    @BindView(R.id.tv_term_service)
    AppCompatTextView tvTermService;
    @BindView(R.id.tv_fxc_reward)
    AutofitTextView tvFxcReward;
    @BindView(R.id.tv_fxusd_reward)
    AutofitTextView tvFxusdReward;
    @BindView(R.id.tv_fxc_reward_title)
    AppCompatTextView tvFxcRewardTitle;
    @BindView(R.id.tv_fxusd_reward_title)
    AppCompatTextView tvFxusdRewardTitle;
    @BindView(com.ralvovel.functionxTest.R.id.cb_term)
    AppCompatCheckBox cbTerm;
    @BindView(R.id.layout_fx_blur)
    FxBlurLayout layoutFxBlur;
    @BindView(R.id.view_obstacle)
    View viewObstacle;
    @BindView(R.id.layout_term_service)
    LinearLayout layoutTermService;
    /**
     * coin is set from the key_data extra in initView. coinModel and addressModel are taken from
     * validatorListModel in initData.
     */
    private Coin coin;
    private CoinModel coinModel;
    private AddressModel addressModel;
    private ValidatorListModel validatorListModel;
    private ValidatorViewModel viewModel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rewards;
    }

    /**
     * Uses coin, which initView assigns, so initView must have run before this. The
     * validatorListModel extra must be present, because every later step dereferences it.
     */
    @Override
    protected void initData() {
        validatorListModel = (ValidatorListModel) getIntent().getSerializableExtra("validatorListModel");
        tvFxcRewardTitle.setText(coin.getSymbol() + " " + getString(R.string.fx_delegator_rewards));
        tvFxusdRewardTitle.setText(AppConfig.getCoinSymbol(coin) + " " + getString(R.string.fx_delegator_rewards));
        showRewards();
        tvValidatorAddress.setText(validatorListModel.getValidatorAddress());
        tvValidatorName.setText(validatorListModel.getValidatorName());
        updateState(validatorListModel.getStatus());
        GlideUtils.loadValidatorICon(mContext, validatorListModel.getValidatorAddress(), iconCoin);
        coinModel = validatorListModel.getCoinModel();
        addressModel = validatorListModel.getAddressModel();
        viewModel = ViewModelProviders.of(this, new ValidatorViewModelFactory()).get(ValidatorViewModel.class);
        // The fetched reward replaces the coin's entry in the rewards list and redraws the rows.
        viewModel.fetchDelegateReward(coin, validatorListModel.getAddressModel().getAddress(), validatorListModel.getValidatorAddress()).observe(this, this::onRewardsChanged);
        postAdjustObstacleHeight();
    }

    /**
     * Scans every reward entry and maps its unit through getRealSymbol. It keeps the last entry
     * whose symbol matches the coin symbol for the first row, and the last entry matching
     * AppConfig.getCoinSymbol(coin) for the second row. If both symbols are equal, one entry fills
     * both rows. Both rows are formatted with the coin's decimals.
     */
    private void showRewards() {
        RewardAmountModel fxcAmount = null;
        RewardAmountModel fxusdAmount = null;
        for (RewardAmountModel rewardAmountModel : validatorListModel.getDelegateRewards()) {
            if (WalletDaoManager.getInstance().getRealSymbol(rewardAmountModel.getUnit()).equalsIgnoreCase(coin.getSymbol())) {
                fxcAmount = rewardAmountModel;
            }
            if (WalletDaoManager.getInstance().getRealSymbol(rewardAmountModel.getUnit()).equalsIgnoreCase(AppConfig.getCoinSymbol(coin))) {
                fxusdAmount = rewardAmountModel;
            }
        }
        // A symbol with no matching entry shows as "0 " plus the symbol rather than leaving the
        // row blank.
        if (fxcAmount != null) {
            tvFxcReward.setText(NumberFormatter.formatCompactAmount(coin.getDecimals(), fxcAmount.getAmount()) + " " + coin.getSymbol());
        } else {
            tvFxcReward.setText("0 " + coin.getSymbol());
        }
        if (fxusdAmount != null) {
            tvFxusdReward.setText(NumberFormatter.formatCompactAmount(coin.getDecimals(), fxusdAmount.getAmount()) + " " + AppConfig.getCoinSymbol(coin));
        } else {
            tvFxusdReward.setText("0 " + AppConfig.getCoinSymbol(coin));
        }
    }

    /**
     * Walks the list backwards so that removing index i never shifts an index still to be visited.
     * Example: with [A(coin), B(other), C(coin)], index 2 and then index 0 are removed, leaving
     * [B]. The fresh entry is then appended, giving [B, new]. The list is the one held by
     * validatorListModel, so withdrawRewards later sees the updated amounts.
     */
    private void onRewardsChanged(DelegateRewardModel delegateRewardModel) {
        List<RewardAmountModel> rewards = validatorListModel.getDelegateRewards();
        for (int i = rewards.size() - 1; i >= 0; i--) {
            if (WalletDaoManager.getInstance().getRealSymbol(rewards.get(i).getUnit()).equalsIgnoreCase(coin.getSymbol())) {
                rewards.remove(i);
            }
        }
        // The unit is stored as coin.getSymbol(). showRewards passes it through getRealSymbol
        // before comparing, so the fetched amount shows in the first row only if that mapping
        // returns the same symbol, ignoring case.
        RewardAmountModel reward = new RewardAmountModel();
        reward.setUnit(coin.getSymbol());
        reward.setAmount(delegateRewardModel.getRewardAmount());
        rewards.add(reward);
        showRewards();
    }

    // Sizes the spacer view to the screen space left below the terms row.
    private void adjustObstacleHeight() {
        int[] location = new int[2];
        layoutTermService.getLocationOnScreen(location);
        int y = location[1];
        int height = getResources().getDisplayMetrics().heightPixels;
        // Example: a 2000 px tall screen, the terms row at y = 1500 and a density of 3 (46 dp
        // becomes 138 px) give an obstacle height of 2000 - 1500 - 138 = 362 px.
        int termServiceHeight = DensityUtils.dip2px(mContext, 46);
        int obstacleHeight = height - y - termServiceHeight;
        // When the terms row already reaches the bottom of the screen or goes past it, the spacer
        // keeps its current layout params.
        if (obstacleHeight > 0) {
            // This cast requires the spacer's parent to be a LinearLayout.
            LinearLayout.LayoutParams obstacleLayoutParams = (LinearLayout.LayoutParams) viewObstacle.getLayoutParams();
            obstacleLayoutParams.width = 100;
            obstacleLayoutParams.height = obstacleHeight;
            viewObstacle.setLayoutParams(obstacleLayoutParams);
        }
    }

    /**
     * Posting the measurement to the terms row's queue delays it until after layout, so
     * getLocationOnScreen reports the row's real position.
     */
    private void postAdjustObstacleHeight() {
        layoutTermService.post(this::adjustObstacleHeight);
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getResources().getString(R.string.fx_delegator_rewards));
        String rewardTerms = getString(R.string.terms);
        String alltext = getString(R.string.agree_to_terms);
        coin = (Coin) getIntent().getSerializableExtra("key_data");
        int startIndex = alltext.lastIndexOf(rewardTerms);
        int endIndex = startIndex + rewardTerms.length();
        SpannableString spannableString = new SpannableString(alltext);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0552DC)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTermService.setText(spannableString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void updateState(int state) {
        tvState.setState(state);
    }

    @OnClick({R.id.tv_term_service, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_term_service:
                BrowserUtils.openUrl(mContext, "https://agreement.example/en/wallet/termOfService.html");
                break;
            case R.id.btn_next:
                // A withdrawal starts only when the terms checkbox is ticked. Otherwise a toast
                // asks the user to accept the agreement.
                if (cbTerm.isChecked()) {
                    withdrawRewards();
                } else {
                    ToastUtil.toastMessage(getString(R.string.check_user_agreement));
                }
                break;
        }
    }

    /**
     * Builds two payloads for TransactionManager: display data listing every reward line, and the
     * chain data whose FxData carries the withdraw message.
     */
    private void withdrawRewards() {
        List<RewardAmountModel> rewardAmountModels = validatorListModel.getDelegateRewards();
        // With no rewards, a "0" entry in the coin symbol is added to the shared list itself. The
        // confirmation then shows one zero line, and later calls no longer find the list empty.
        if(validatorListModel.getDelegateRewards().size() == 0){
            RewardAmountModel rewardAmountModel = new RewardAmountModel();
            rewardAmountModel.setUnit(coin.getSymbol());
            rewardAmountModel.setAmount("0");
            rewardAmountModels.add(rewardAmountModel);
        }

        TransactionShowData transactionShowData = new TransactionShowData();
        StringBuffer textBuffer = new StringBuffer();
        for (int i = 0; i < rewardAmountModels.size(); i++) {
            textBuffer.append(NumberFormatter.formatCompactAmount(coin.getDecimals(), rewardAmountModels.get(i).getAmount()));
            textBuffer.append(" " + WalletDaoManager.getInstance().getRealSymbol(rewardAmountModels.get(i).getUnit()));
            // Entries are joined with a blank line between them, with nothing after the last one.
            // For example, two entries give "a X\n\nb Y", and one entry gives just "a X".
            if(rewardAmountModels.size() > 1 && i != rewardAmountModels.size()-1){
                textBuffer.append("\n\n");
            }
        }
        transactionShowData.setDelegateRewards(rewardAmountModels);
        // Here the amount model carries the preformatted multi-line text with 0 decimals, not a
        // numeric amount.
        transactionShowData.setAmount(new AmountModel(textBuffer.toString(), coin.getSymbol(), 0));

        transactionShowData.setFxFee(new AmountModel((String) null, coin.getSymbol(), coin.getDecimals()));
        transactionShowData.setFromAddress(addressModel.getAddress());
        transactionShowData.setToAddress(validatorListModel.getValidatorAddress());

        FxData fxData = new FxData();
        fxData.setMsgType(MsgType.MSG_WITHDRAW_DELEGATION_REWARD);
        fxData.setValidatorAddress(validatorListModel.getValidatorAddress());
        fxData.setDelegatorAddress(addressModel.getAddress());

        FunctionXTransationData functionXTransationData = new FunctionXTransationData();
        functionXTransationData.setFeeSymbol(WalletDaoManager.getInstance().getSymbol(FunctionxNodeConfig.getInstance().getNodeChainType(coin), coin.getSymbol()));
        functionXTransationData.setFromAddress(addressModel.getAddress());
        // The outer transfer amount is "0". The withdraw message in fxData names only the
        // validator and delegator addresses.
        functionXTransationData.setAmount(new AmountModel("0", coinModel.getSymbol()));
        functionXTransationData.setFxData(fxData);
        functionXTransationData.setCoin(coin);

        functionXTransationData.setFxData(fxData);
        // The transaction manager is configured with the coin, the reward-withdraw action, both
        // payloads and the UI callbacks. checkPendingTransaction is called last on the fully built
        // chain.
        TransactionManager.create(this, layoutFxBlur).setCoin(coin).setTransferAction(NTransferAction.DELEGATE_REWARD_TRANSANSFER)
                .setTransactionShowData(transactionShowData).setNoneTransationData2(functionXTransationData).setTransactionUi(new TransactionManager.TransactionUi(this) {

            // The callback overrides only defer to TransactionUi, so its default back, error
            // and success handling applies.
            @Override
            public void onBack() {
                super.onBack();
            }


            @Override
            public void showError(String errorMsg) {
                super.showError(errorMsg);
            }

            @Override
            public void showSuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                super.showSuccess(payTransactionModel, transationResult);
            }


        }).checkPendingTransaction();
    }

}
