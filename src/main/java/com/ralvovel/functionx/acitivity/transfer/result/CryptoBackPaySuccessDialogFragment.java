/*
 * Shows the success dialog for a confirmed pay transaction, with a separate title for withdrawals.
 * The PayTransactionModel supplies everything initView displays: the recipient, the formatted
 * amount, the liquidity rate and the chain label. The TransationResult is needed only for its hash
 * when the explorer link is tapped. Both objects come in through newInstance, are written to the
 * saved state under key_data1 and key_data2, and are read back in onCreate when the no-argument
 * constructor rebuilds the dialog. clickView handles the home, history and link taps.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseDialogFragment;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.acitivity.aave.AssetsOverviewActivity;
import com.ralvovel.functionx.acitivity.aave.DepositActivity;
import com.ralvovel.functionx.acitivity.aave.DepositAllAssetsActivity;
import com.ralvovel.functionx.acitivity.aave.MyDepositsActivity;
import com.ralvovel.functionx.acitivity.aave.TransactionHistoryActivity;
import com.ralvovel.functionx.acitivity.aave.WithdrawActivity;
import com.ralvovel.functionx.enums.ExplorerType;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import app.helper.ExplorerUrlBuilder;
import app.helper.NumberFormatter;

public class CryptoBackPaySuccessDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rl_layout_pay)
    RelativeLayout rlLayoutPay;
    @BindView(R.id.tv_amount_title)
    TextView tvAmountTitle;
    @BindView(R.id.tv_digital_balance)
    FuncitonXAlignTextView tvDigitalBalance;
    @BindView(R.id.layout_amount)
    RelativeLayout layoutAmount;
    @BindView(R.id.tv_apy_title)
    TextView tvApyTitle;
    @BindView(R.id.tv_apy)
    AppCompatTextView tvApy;
    @BindView(R.id.tv_send_title)
    TextView tvSendTitle;
    @BindView(R.id.tv_send)
    AppCompatTextView tvSend;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_tx_status_title)
    TextView tvTxStatusTitle;
    @BindView(R.id.tv_tx_status)
    AppCompatTextView tvTxStatus;
    @BindView(R.id.layout_base_shadow)
    ShadowLayout layoutBaseShadow;
    @BindView(R.id.btn_my_deposits)
    AppCompatButton btnMyDeposits;
    @BindView(R.id.btn_home)
    AppCompatButton btnHome;
    @BindView(R.id.tv_success_title)
    AppCompatTextView tvSuccessTitle;

    @BindView(R.id.view_coin_chain)
    FunctionxCoinChainView coinChainView;
    /**
     * Null after the no-argument constructor until onCreate restores it. initView dereferences it
     * without a check, so onCreate must run first.
     */
    private PayTransactionModel transactionModel;
    private TransationResult transationResult;

    /**
     * Needed so the framework can recreate the fragment; an instance built this way gets its data
     * only from the saved state.
     */
    public CryptoBackPaySuccessDialogFragment() {
    }

    /**
     * transactionModel is read in initView, and transationResult when the explorer link is
     * tapped. A recreated dialog reads both back from its saved state.
     */
    public CryptoBackPaySuccessDialogFragment(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        this.transactionModel = payTransactionModel;
        this.transationResult = transationResult;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is read only for a field the constructor left null, so a freshly created
        // dialog keeps the exact objects it was handed.
        if (transactionModel == null) {
            transactionModel = (PayTransactionModel) savedInstanceState.getSerializable("key_data1");
        }
        if (transationResult == null) {
            transationResult = (TransationResult) savedInstanceState.getSerializable("key_data2");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate; both objects go in as Serializable.
        outState.putSerializable("key_data1", transactionModel);
        outState.putSerializable("key_data2", transationResult);
    }

    public static CryptoBackPaySuccessDialogFragment newInstance(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        return new CryptoBackPaySuccessDialogFragment(payTransactionModel, transationResult);
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.fragment_pay_deposited_success;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        TransactionShowData transactionShowData = transactionModel.getTransactionShowData();
        tvSend.setText(transactionShowData.getToAddress());
        AmountModel amountModel = transactionShowData.getAmount();
        // The amount line is the formatted amount, one space, then the denom, and setAutoSplitText
        // receives the whole string.
        tvDigitalBalance.setAutoSplitText(NumberFormatter.formatTokenAmount(amountModel.getDecimals(), amountModel.getAmount()) + " " + amountModel.getDenom());
        // Only the withdraw transfer action changes the layout: the rl_layout_pay block is hidden
        // and the title becomes the withdraw success text. Every other action keeps the layout's
        // defaults.
        if (transactionModel.getTransferAction() == NTransferAction.AAVE_WITHDRAW_TRANSACTION) {
            rlLayoutPay.setVisibility(View.GONE);
            tvSuccessTitle.setText(R.string.broadcast_tx_withdraw_success);
        }
        tvApy.setText(transactionShowData.getLiquidityRate());
        // The status text is always confirmed; it is not read from transationResult.
        tvTxStatus.setText(R.string.confirmed);
        // For Coin.ETHEREUM, the third setChainType argument is "other" when the transaction
        // carries call data, and "" when the data is empty, null or exactly "0x". For example,
        // data "0x12" gives "other". Every other coin gets "". The chain type itself always comes
        // from FunctionxNodeConfig for the model's coin.
        if (transactionModel.getCoin() == Coin.ETHEREUM) {
            EthereumTransationData ethereumTransationData = transactionModel.getPayTransactionData().getEthereumTransationData();
            if (TextUtils.isEmpty(ethereumTransationData.getData()) || ethereumTransationData.getData().equals("0x")) {
                coinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(transactionModel.getCoin()), "");
            } else {
                coinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(transactionModel.getCoin()), "other");
            }
        } else {
            coinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(transactionModel.getCoin()), "");
        }
    }

    private void openUrl(String url) {
        // Logs the URL and opens it in WebViewActivity, passing it under the extra key key_url.
        Log.e("TAG", "clickView: " + url);
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("key_url", url);
        startActivity(intent);
    }

    @OnClick({R.id.btn_home, R.id.btn_my_deposits, R.id.tv_link})
    public void clickView(View view) {
        // The three ids match the @OnClick list and the listeners set by the view binding.
        switch (view.getId()) {
        case R.id.btn_home:
            // Asks ActivityManager to pop each of these five activity classes before dismissing,
            // so the home button closes both the dialog and those screens.
            ActivityManager.getInstance().popActivity(DepositActivity.class);
            ActivityManager.getInstance().popActivity(AssetsOverviewActivity.class);
            ActivityManager.getInstance().popActivity(DepositAllAssetsActivity.class);
            ActivityManager.getInstance().popActivity(MyDepositsActivity.class);
            ActivityManager.getInstance().popActivity(WithdrawActivity.class);
            dismiss();
            break;
        case R.id.btn_my_deposits:
            // Opens TransactionHistoryActivity over the dialog without dismissing it.
            startActivity(new Intent(mContext, TransactionHistoryActivity.class));
            break;
        case R.id.tv_link:
            // The explorer URL is always built for Coin.ETHEREUM with the HASH type from the
            // result's hash. An empty or null URL means no page opens.
            String linkUrl = ExplorerUrlBuilder.getExplorerUrl(Coin.ETHEREUM, ExplorerType.HASH, transationResult.getHash());
            if (!TextUtils.isEmpty(linkUrl)) {
                openUrl(linkUrl);
            }
            break;
        }
    }
}
