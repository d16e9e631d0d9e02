/*
 * Shows the confirmation screen for a cross-chain transfer, before the user enters a password.
 * initView parses a PayTransactionModel from the "key_data" JSON extra and fills in the screen:
 * titles, chain badges, network fee and its fiat value, bridge fee, addresses, amount and heading.
 * initData then runs checkBalance, which switches the bottom area between the action buttons and a
 * low-balance error. onClick passes the model on as JSON to the password or fee screens and then
 * closes this one. Cancel, close, back and a portrait rotation all post a BACK TransactionEvent on
 * EventBus.
 */
package com.ralvovel.functionx.acitivity.transfer.pay;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvovel.account.User;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.BasePayAnimActivity;
import com.ralvovel.functionx.acitivity.transfer.PayFxBridgeFeeActivity;
import com.ralvovel.functionx.acitivity.transfer.PayFxFeeActivity;
import com.ralvovel.functionx.acitivity.transfer.PayPassActivity;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.listener.AppBarStateChangeListener;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.TipsPopupView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import app.helper.NumberFormatter;
import app.helper.RateSymbolStore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PayCrossChainTransactionActivity extends BasePayAnimActivity {
    @BindView(R.id.tv_amount)
    FuncitonXAlignTextView tvAmount;
    @BindView(R.id.tv_cross_chain_from_title)
    AppCompatTextView tvCrossChainFromTitle;
    @BindView(R.id.tv_cross_chain_to_title)
    AppCompatTextView tvCrossChainToTitle;
    @BindView(R.id.tv_from_address)
    AppCompatTextView tvFromAddress;
    @BindView(R.id.tv_to_address)
    AppCompatTextView tvToAddress;
    @BindView(R.id.tv_from_fee)
    AppCompatTextView tvFromFee;
    @BindView(R.id.tv_cross_chain_fee_legal_balance)
    AppCompatTextView tvCrossChainFeeLegalBalance;
    @BindView(R.id.btn_cancel)
    AppCompatButton btnCancel;
    @BindView(com.ralvovel.functionxTest.R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.layout_head)
    AppCompatImageButton linearLayout;
    @BindView(R.id.view_coin_chain_fx)
    FunctionxCoinChainView coinChainViewFx;
    @BindView(R.id.view_chain_coin_eth)
    FunctionxCoinChainView viewChainCoinEth;
    @BindView(R.id.layout_bridge_fee)
    LinearLayout layoutBridgeFee;
    @BindView(R.id.tv_bridge_fee)
    AppCompatTextView tvBridgeFee;
    @BindView(R.id.tv_title_center)
    AppCompatTextView tvTitleCenter;
    @BindView(R.id.view_bridge_fee_line)
    View viewBridgeFeeLine;
    @BindView(R.id.img_fee_setting)
    ImageView imgFeeSetting;
    @BindView(R.id.img_brdige_fee)
    ImageView imgBrdigeFee;
    @BindView(R.id.layout_bottom_button)
    LinearLayout layoutBottomButton;
    @BindView(R.id.layout_bottom_error)
    LinearLayout layoutBottomError;
    @BindView(R.id.tv_error_tips)
    AppCompatTextView tvErrorTips;
    /**
     * Assigned only in initView. checkBalance reads it, and onClick serializes it again into the
     * "key_data" extra of each screen it opens.
     */
    private PayTransactionModel transactionModel;
    /**
     * Computed once in initView by getChainDescribe and used as the format argument of the
     * bridge-fee tip bubble.
     */
    private String bridgeChainName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cross_chain_transaction;
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    /**
     * Lets EventBus subscribers know the user has left this confirmation; onBackPressed calls it
     * after the activity's own back handling.
     */
    public void postTransferBackEvent() {
        TransactionEvent transactionEvent = new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK);
        org.greenrobot.eventbus.EventBus.getDefault().post(transactionEvent);
    }

    @Override
    protected void initData() {
        // checkBalance dereferences transactionModel, which only initView assigns, so initView
        // must already have run.
        checkBalance();
    }

    @Override
    protected void initView() {
        transactionModel = GsonUtils.fromJson(getIntent().getStringExtra("key_data"), PayTransactionModel.class);
        Coin cFromCoin = transactionModel.getCoin();
        // The destination coin comes from the target chain type in the show data, not from the
        // model's own coin.
        Coin cToCoin = transactionModel.getTransactionShowData().getToServiceChainType().getCoin();
        tvCrossChainFromTitle.setText(getString(R.string.from) + " " + cFromCoin.getDescribe());
        tvCrossChainToTitle.setText(getString(R.string.to) + " " + cToCoin.getDescribe());
        coinChainViewFx.setChainType(false, true, FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(cFromCoin), "", "");
        viewChainCoinEth.setChainType(false, true, FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(cToCoin), "", "");

        // Hides the bridge-fee info icon when the destination is an FX child coin and the source
        // is an FX child, an Ethereum child, or Tron itself. Because && binds tighter than ||,
        // each line is its own from/to pair.
        if (cFromCoin.getParentCoin() == Coin.FX_COIN && cToCoin.getParentCoin() == Coin.FX_COIN
                || cFromCoin.getParentCoin() == Coin.ETHEREUM && cToCoin.getParentCoin() == Coin.FX_COIN
                || cFromCoin == Coin.TRON && cToCoin.getParentCoin() == Coin.FX_COIN) {
            imgBrdigeFee.setVisibility(View.GONE);
        }
        // Hiding this icon for Tron or Ethereum child sources means PayFxFeeActivity can only be
        // reached from other source chains.
        if (cFromCoin.getParentCoin() == Coin.TRON || cFromCoin.getParentCoin() == Coin.ETHEREUM) {
            imgFeeSetting.setVisibility(View.GONE);
        }

        // Uses the plain fee string, and falls back to the FX fee amount when that string is
        // empty.
        String showFee = TextUtils.isEmpty(transactionModel.getTransactionShowData().getFee()) ? transactionModel.getTransactionShowData().getFxFee().getAmount() : transactionModel.getTransactionShowData().getFee();
        tvFromFee.setText(NumberFormatter.formatTokenAmount(cFromCoin.getDecimals(), showFee) + " " + cFromCoin.getSymbol());
        String amountPlain = NumberFormatter.toPlainTokenAmount(cFromCoin.getDecimals(), showFee);
        RateModel rateModel = User.getRate(cFromCoin.getSymbol());
        if (rateModel != null) {
            // The fiat value is the plain token amount times the rate. For example, "0.5" at rate
            // "2" gives 1.0 before short formatting. A non-numeric amount or rate makes new
            // BigDecimal throw NumberFormatException.
            String rateFormat = NumberFormatter.formatShortAmount(new BigDecimal(amountPlain).multiply(new BigDecimal(rateModel.getRate())).toPlainString());
            tvCrossChainFeeLegalBalance.setText(RateSymbolStore.getInstance().getRateSymbol() + " " + rateFormat);
        } else {
            tvCrossChainFeeLegalBalance.setVisibility(View.GONE);
        }
        // Shows the bridge-fee row when sending from a non-Ethereum child into an Ethereum child,
        // or from anything else into Tron itself. Otherwise the row and its divider are hidden.
        if (cFromCoin.getParentCoin() != Coin.ETHEREUM && cToCoin.getParentCoin() == Coin.ETHEREUM
                || cFromCoin != Coin.TRON && cToCoin == Coin.TRON) {
            String bridgePlain = NumberFormatter.toPlainTokenAmount(transactionModel.getPayTransactionData().getNoneTransationData().getFxData().getBridgeFee().getDecimals(), transactionModel.getPayTransactionData().getNoneTransationData().getFxData().getBridgeFee().getAmount());
            // bridgePlain is already scaled by the bridge fee's own decimals, so it is formatted
            // here with 0 decimals to avoid scaling it twice.
            tvBridgeFee.setText(NumberFormatter.formatTokenAmount(0, bridgePlain) + " " + transactionModel.getPayTransactionData().getNoneTransationData().getFxData().getBridgeFee().getShowDenom());
        } else {
            layoutBridgeFee.setVisibility(View.GONE);
            viewBridgeFeeLine.setVisibility(View.GONE);
        }
        tvFromAddress.setText(transactionModel.getTransactionShowData().getFromAddress());
        tvToAddress.setText(transactionModel.getTransactionShowData().getToAddress());
        // The amount uses the decimals and denom carried by the show amount, not those of the
        // source coin.
        String amount = NumberFormatter.formatTokenAmount(transactionModel.getTransactionShowData().getAmount().getDecimals(), transactionModel.getTransactionShowData().getAmount().getAmount());
        tvAmount.setAutoSplitText(amount + " " + transactionModel.getTransactionShowData().getAmount().getDenom());
        bridgeChainName = getChainDescribe(cFromCoin, cToCoin);
        tvTitleCenter.setText(String.format(getString(R.string.cross_chain_e2f_send), cFromCoin.getDescribe(), cToCoin.getDescribe()));
    }

    @Override
    public void onBackPressed() {
        // Runs the normal back handling first, then posts the BACK event.
        super.onBackPressed();
        postTransferBackEvent();
    }

    @OnClick({R.id.btn_cancel, com.ralvovel.functionxTest.R.id.btn_confirm, R.id.btn_close, R.id.img_fee_setting,
            R.id.img_bridge_fee_setting, R.id.img_brdige_fee})
    public void onClick(View view) {
        // Both variables stay null only on paths that return early. Every case that breaks assigns
        // both, so the code after the switch always has them.
        Intent intent = null;
        ActivityOptions options = null;
        switch (view.getId()) {
            case R.id.img_bridge_fee_setting:
                intent = new Intent(mContext, PayFxBridgeFeeActivity.class);
                intent.putExtra("key_data", GsonUtils.toJson(transactionModel));
                options = ActivityOptions.makeSceneTransitionAnimation(this);
                break;
            case R.id.img_brdige_fee:
                // Inflates a new tip bubble on each tap and anchors it above the icon. It returns
                // so that no screen is opened and this one stays.
                View popupView = LayoutInflater.from(this).inflate(R.layout.bubble_bridge_fee_tips, null);
                AppCompatTextView appCompatTextView = popupView.findViewById(R.id.tv_context);
                appCompatTextView.setText(String.format(getString(R.string.cross_chain_bridge_fee_tip), bridgeChainName));
                BasePopupWindow mTimePopupWindow = new TipsPopupView(this);
                mTimePopupWindow.setContentView(popupView);
                mTimePopupWindow.setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                        .setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
                        .showPopupWindow(imgBrdigeFee);
                return;
            case R.id.btn_cancel:
            case R.id.btn_close:
                // Cancel and close go through onBackPressed so that they also post the BACK event.
                onBackPressed();
                return;
            case com.ralvovel.functionxTest.R.id.btn_confirm:
                intent = new Intent(mContext, PayPassActivity.class);
                intent.putExtra("key_data", GsonUtils.toJson(transactionModel));
                options = ActivityOptions.makeSceneTransitionAnimation(this);
                break;
            case R.id.img_fee_setting:
                intent = new Intent(mContext, PayFxFeeActivity.class);
                transactionModel.getPayTransactionData().getNoneTransationData().getGasLastLimit();
                intent.putExtra("key_data", GsonUtils.toJson(transactionModel));
                options = ActivityOptions.makeSceneTransitionAnimation(this);
                break;
            default:
                return;
        }
        // The next screen gets the model as a JSON string, not this object. This activity then
        // finishes once the shared-element transition ends.
        startActivity(intent, options.toBundle());
        finishAfterTransition();
    }

    /**
     * 检查余额
     */
    public void checkBalance() {
        // FX and Bitcoin children skip the balance check and always show the buttons.
        if (transactionModel.getCoin().getParentCoin() == Coin.FX_COIN || transactionModel.getCoin().getParentCoin() == Coin.BITCOIN) {
            layoutBottomError.setVisibility(View.GONE);
            layoutBottomButton.setVisibility(View.VISIBLE);
        } else {
            AmountModel amountModel = transactionModel.getTransactionShowData().getAmount();
            String fee = transactionModel.getTransactionShowData().getFee();
            String balance = transactionModel.getChainAmount();
            BigDecimal sendBalance = BigDecimal.ZERO;
            // The send amount counts toward the total only when its denom equals the coin symbol;
            // the fee is always added. Example: balance "10", same-denom amount "9" and fee "2"
            // give 11 > 10, so the error shows. With a token denom, only 2 is compared to 10 and
            // the buttons show.
            if (amountModel.getDenom().equals(transactionModel.getCoin().getSymbol())) {
                sendBalance = sendBalance.add(new BigDecimal(amountModel.getAmount()));
            }
            // fee is parsed without the empty-string fallback used in initView, so an empty or
            // null fee throws here.
            sendBalance = sendBalance.add(new BigDecimal(fee));
            if (sendBalance.compareTo(new BigDecimal(balance)) > 0) {
                // The error message shows the chain balance in compact form with the coin's
                // decimals and symbol.
                tvErrorTips.setText(String.format(getString(R.string.broadcast_tx_balance),
                        (NumberFormatter.formatCompactAmount(transactionModel.getCoin().getDecimals(),
                                transactionModel.getChainAmount()))
                                + " " + transactionModel.getCoin().getSymbol()));
                layoutBottomError.setVisibility(View.VISIBLE);
                layoutBottomButton.setVisibility(View.GONE);
            } else {
                layoutBottomError.setVisibility(View.GONE);
                layoutBottomButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the first of Ethereum, Tron, Polygon and BSC that matches either side, checked in
     * that order, and otherwise the destination's description. Example: Tron to Ethereum yields
     * Ethereum, because Ethereum is checked first.
     */
    public String getChainDescribe(Coin cFromCoin, Coin cToCoin) {
        List<Coin> coins = new ArrayList<>();
        coins.add(Coin.ETHEREUM);
        coins.add(Coin.TRON);
        coins.add(Coin.POLYGON);
        coins.add(Coin.BINANCE_SMART_CHAIN);
        for (int i = 0; i < coins.size(); i++) {
            Coin coin = coins.get(i);
            if (cFromCoin == coin || cToCoin == coin) {
                return coin.getDescribe();
            }
        }
        return cToCoin.getDescribe();
    }

    /**
     * Callback for Screen Rotation
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape only logs. Any other orientation posts BACK and finishes directly, without
        // going through onBackPressed.
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("TAG", "onConfigurationChanged: 横屏");
        } else {
            Log.e("TAG", "onConfigurationChanged: 竖屏");
            org.greenrobot.eventbus.EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK));
            finish();
        }
    }

    {
        new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                //verticalOffset:Gradient value (offset- lowest point 0)
                float offSet = appBarLayout.getTotalScrollRange();
                float alpha = (float) -verticalOffset / offSet;//Rolling transparency gradient effect
                linearLayout.setAlpha(1 - 4 * alpha);
                if (alpha > 0) {
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar.setAlpha(alpha);
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED://Expanded state
                        toolbar.setVisibility(View.INVISIBLE);
                        break;
                    case COLLAPSED://Collapsed state
                        toolbar.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onOffsetChanged(int i, AppBarLayout appBarLayout) {

            }
        };
    }
}
