/*
 * Shows a staking reward claim screen and sends the claim as an Ethereum contract call. initView
 * reads a StakeInfoModel and a StackType from the launching intent and fills the header, terms
 * text and balance. It then calls updateBalanceView, which sets the send button state from the
 * unlocked amount and starts a background fee estimate. The fee estimate and submitClaim build the
 * same call to the stake contract, with the reward ABI as data and a value of zero. A right-button
 * press checks the reward end time and the terms checkbox before submitClaim hands the call and
 * its display data to TransactionManager.
 */
package com.ralvovel.functionx.acitivity.staking;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.staking.StakingApyCalculator;

import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumTransation;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.contract.FuncitonxStakingContract;
import com.ralvovel.core.ethereum.model.Gas;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.enums.StackType;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.StakeInfoModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;

import app.helper.BrowserUtils;
import app.helper.NumberFormatter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

public class StakingClaimActivity extends BaseActivity implements FunctionxChainSendVIew.OnClickButtonListener {


    /**
     * StakingClaimActivity_ViewBinding fills these fields from the inflated layout. Several IDs
     * come from the functionxTest R class, and the binder must use the same IDs as these
     * annotations.
     */
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(com.ralvovel.functionxTest.R.id.tv_stacking_address)
    AppCompatTextView tvStackingAddress;
    @BindView(R.id.tv_balance)
    AppCompatTextView tvBalance;
    @BindView(com.ralvovel.functionxTest.R.id.tv_stacking_address_symobl)
    AppCompatTextView tvStackingAddressSymobl;
    @BindView(R.id.tv_symbol)
    AppCompatTextView tvSymbol;
    @BindView(com.ralvovel.functionxTest.R.id.staking_send_view)
    FunctionxChainSendVIew chainSendVIew;
    @BindView(com.ralvovel.functionxTest.R.id.cb_term)
    AppCompatCheckBox compatCheckBox;
    @BindView(com.ralvovel.functionxTest.R.id.layout_blur)
    FxBlurLayout fxBlurLayout;
    @BindView(com.ralvovel.functionxTest.R.id.tv_tips1)
    AppCompatTextView tvTips1;
    @BindView(R.id.tv_chain_fee)
    AppCompatTextView tvChainFee;

    /**
     * Read once from the intent extra "key_type"; it supplies the toolbar title and the label next
     * to the address.
     */
    private StackType stackType;
    /**
     * Supplies the addresses, the stake contract, the coin image and decimals, and the unlocked
     * amount. It must be set before updateBalanceView or any fee or claim call runs, as initView
     * does.
     */
    private StakeInfoModel stakeInfo;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_staking_claim;
    }

    @Override
    protected void initData() {
        // Sends the send view's left and right button presses to this activity's onLeftClick and
        // onRightClick.
        chainSendVIew.setOnClickButtonListener(this);
    }

    private void updateBalanceView() {
        // An empty string, or any value that parses to zero such as "0.00", shows "0" and sets
        // RIGHT_SINGLE_NORMAL. Any other value is formatted with the coin's decimals and sets
        // RIGHT_SINGLE_CLICK.
        if (TextUtils.isEmpty(stakeInfo.getStakeModel().getUnLocked()) || Double.valueOf(stakeInfo.getStakeModel().getUnLocked()) == 0) {
            chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL);
            tvBalance.setText("0");

        } else {
            tvBalance.setText(NumberFormatter.formatTokenAmount(stakeInfo.getCoinModel().getDecimals(), stakeInfo.getStakeModel().getUnLocked()));
            chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
            
        }
        // The fee estimate starts on every call, whether or not the balance is zero.
        loadChainFee();

    }

    @Override
    protected void initView() {
        initToolbar();
        // Both extras are cast without checks and used below, so the launcher must pass a
        // StakeInfoModel under "key_data" and a StackType under "key_type".
        stakeInfo = (StakeInfoModel) getIntent().getSerializableExtra("key_data");
        stackType = (StackType) getIntent().getSerializableExtra("key_type");
        String tip1String = getString(R.string.terms);
        String tip1String2 = getString(R.string.agree_to_terms);
        SpannableString spannableString = new SpannableString(tip1String2);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0552DC));
        spannableString.setSpan(foregroundColorSpan, tip1String2.indexOf(tip1String), tip1String2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips1.setText(spannableString);
        // A tap anywhere on the tip text opens the terms page, not just a tap on the coloured
        // part.
        tvTips1.setOnClickListener(this::openTermsOfService);
        setToolBarCenterTitle(getString(stackType.getStrId()));
        GlideUtils.dispCirclelayImageView(mContext, stakeInfo.getCoinModel().getImg(), imgIcon);
        tvStackingAddressSymobl.setText(FuncitonxStakingContract.getFxSymbol() + " " + getString(stackType.getStrId()));
        tvStackingAddress.setText(stakeInfo.getFromAddress());
        tvSymbol.setText(FuncitonxStakingContract.getFxSymbol());

        updateBalanceView();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    private void openTermsOfService(View view) {
        BrowserUtils.openUrl(mContext, "https://terms.example/en/wallet/termOfService.html");
    }

    private void loadChainFee() {
        // The fee lookup runs on an IO thread and its result arrives on the main thread, where the
        // text view is updated. On error the stack trace is printed and the fee text stays as it
        // was.
        Observable.fromCallable(new Callable<Gas>() {
                    @Override
                    public Gas call() throws Exception {
                        String abi = FuncitonxStakingContract.getRewardToAbi();
                        EthereumTransationData data = new EthereumTransationData();
                        data.setFromAddress(stakeInfo.getFromAddress());
                        data.setToAddress(stakeInfo.getStakeContract());
                        data.setData(abi);
                        // With a value of zero the call carries only the reward ABI data, which
                        // matches what submitClaim sends, so the estimate fits the real call.
                        data.setValue("0");
                        EthereumTransation ethereumTransation = new EthereumTransation(Coin.ETHEREUM);
                        Gas gas = (Gas) ethereumTransation.getFee(data);
                        return gas;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Gas>() {
                    @Override
                    public void accept(Gas gas) throws Exception {
                        // The fee is gas limit times gas price in BigDecimal, so the product stays
                        // exact. For example, 50000 × 2000000000 gives 100000000000000.
                        // toPlainString keeps it out of exponent form before it is formatted with
                        // Coin.ETHEREUM's decimals and " ETH" is appended.
                        BigDecimal feeDecimal = new BigDecimal(gas.getGasLimit()).multiply(new BigDecimal(gas.getGasPrice()));
                        tvChainFee.setText(NumberFormatter.formatCompactAmount(Coin.ETHEREUM.getDecimals(), feeDecimal.toPlainString()) + " ETH");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Builds the data shown for confirmation: the displayed amount is the unlocked balance in the
     * FX symbol, while the call itself sends a value of zero.
     */
    private void submitClaim() {
        TransactionShowData transactionShowData = new TransactionShowData();
        transactionShowData.setFromAddress(stakeInfo.getFromAddress());
        transactionShowData.setToAddress(stakeInfo.getStakeContract());
        transactionShowData.setAmount(new AmountModel(stakeInfo.getStakeModel().getUnLocked(), FuncitonxStakingContract.getFxSymbol(), stakeInfo.getCoinModel().getDecimals()));

        // This call data must stay identical to the call data in loadChainFee, or the displayed
        // fee no longer matches the submitted transaction.
        String abi = FuncitonxStakingContract.getRewardToAbi();
        EthereumTransationData data = new EthereumTransationData();
        data.setFromAddress(stakeInfo.getFromAddress());
        data.setToAddress(stakeInfo.getStakeContract());
        data.setData(abi);
        data.setValue("0");
        // Only onBack adds behaviour: it hides the blur layout that was passed to
        // TransactionManager.create. The other overrides just call super.
        TransactionManager.TransactionUi transactionUi = new TransactionManager.TransactionUi(this) {

            @Override
            public void onBack() {
                super.onBack();
                fxBlurLayout.setVisibility(View.GONE);
            }

            @Override
            public void showError(String message) {
                super.showError(message);
            }

            @Override
            public void showSuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                super.showSuccess(payTransactionModel, transationResult);
            }
        };
        // All setters run before checkPendingTransaction, the last call in the chain, so coin,
        // action, display data, call data and UI are all set when it is invoked.
        TransactionManager.create(this, fxBlurLayout).setCoin(Coin.ETHEREUM).setTransferAction(NTransferAction.TRANSANSFER)
                .setTransactionShowData(transactionShowData).setEthereumData(data)
                .setTransactionUi(transactionUi).
                checkPendingTransaction();
    }

    /**
     * The time check comes first, so after the end time the closed message shows even when the
     * terms box is ticked. An equal time counts as closed: with an end time of 1000 and 1000999 ms
     * now, now is 1000 seconds and the claim is blocked.
     */
    @Override
    public void onRightClick() {
        // Claiming is closed once the reward end time (in seconds) has passed
        if (Long.valueOf(StakingApyCalculator.rewardEndTime.toString()) <= System.currentTimeMillis() / 1000) {
            ToastUtil.toastMessage(getString(R.string.fx_staking_claim_is_closed));
            return;
        }
        // A claim is submitted only when the terms checkbox is ticked; otherwise a toast asks the
        // user to check the agreement.
        if (compatCheckBox.isChecked()) {
            submitClaim();
        } else {
            ToastUtil.toastMessage(getString(R.string.check_user_agreement));
        }
    }

    @Override
    public void onLeftClick() {

    }

}
