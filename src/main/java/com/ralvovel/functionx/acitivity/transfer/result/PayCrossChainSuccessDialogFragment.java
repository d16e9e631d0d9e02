/*
 * Adapts the base pay-success dialog to cross-chain transfers by overriding its hooks.
 * addStatusView inflates a state view into the container it is given and keeps its
 * CrossChainPendingStateView. initView sets that view to the two chains and a starting pair of
 * states, and onCrossChainStates later updates it. initView also shows a bridge fee row for the
 * two FX source coins when the fee is non-zero. updateStatusText and updateTips react to the
 * overall block state.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.view.CrossChainPendingStateView;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;

import app.helper.NumberFormatter;

public class PayCrossChainSuccessDialogFragment extends BasePaySuccessDialogFragment {

    @BindView(R.id.tv_digital_bridge_fee)
    FuncitonXAlignTextView tvDigitalBridgeFee;
    @BindView(R.id.layout_bridge_fee)
    RelativeLayout layoutBridgeFee;
    /**
     * Null until addStatusView runs. initView and onCrossChainStates use it without a check, so
     * addStatusView must come first.
     */
    private CrossChainPendingStateView pendingStateView;
    public static PayCrossChainSuccessDialogFragment newInstance(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        return new PayCrossChainSuccessDialogFragment(payTransactionModel, transationResult);
    }

    public PayCrossChainSuccessDialogFragment(){}

    public PayCrossChainSuccessDialogFragment(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        super(payTransactionModel, transationResult, null,null);
    }

    @Override
    public void onCrossChainStates(BlockState shanghaiState, BlockState tianjinState) {
        super.onCrossChainStates(shanghaiState,tianjinState);
        this.pendingStateView.setTransferState(shanghaiState,tianjinState);
    }

    @Override
    public void addStatusView(RelativeLayout relativeLayout) {
        // Inflated without a parent, so the root's layout attributes are ignored and addView gives
        // it default layout params.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_cross_chain_success_view,null);
        relativeLayout.addView(view);
        pendingStateView = view.findViewById(R.id.view_cross_chain_state);
    }

    @Override
    public void updateStatusText(BlockState blockState) {
        // Only FAIL changes anything: the help row appears and the home button is hidden. Other
        // states leave both as they are.
        if (blockState == BlockState.FAIL){
            rlLayoutHelp.setVisibility(View.VISIBLE);
            btnHome.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateTips(BlockState blockState) {
        // States other than PENDING and SUCCESS leave the tip text unchanged.
        switch (blockState){
            case PENDING:
                tvTips.setText(R.string.broadcast_tx_result_cs_desc);
                break;
            case SUCCESS:
                tvTips.setText(R.string.broadcast_tx_submit_success_tip);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        tvTips.setText(R.string.broadcast_tx_result_cs_desc);
        pendingStateView.setChain(payModel.getCoin(), payModel.getTransactionShowData().getToServiceChainType().getCoin());
        // Starts with the source side PENDING and the destination side WAIT until
        // onCrossChainStates reports new states.
        pendingStateView.setTransferState(BlockState.PENDING, BlockState.WAIT);
        Coin fromCoin = payModel.getCoin();
        // A bridge fee is read only when the source coin is FX_COIN or FX_RALVOVEL.
        if (fromCoin == Coin.FX_COIN || fromCoin == Coin.FX_RALVOVEL) {
            AmountModel bridgeFee = payModel.getPayTransactionData().getNoneTransationData().getFxData().getBridgeFee();
            // The amount string is compared with exactly "0". So "0" keeps the row hidden, while
            // any other text, for example "1500", shows it.
            if (!bridgeFee.getAmount().equals("0")) {
                tvDigitalBridgeFee.setAutoSplitText(NumberFormatter.formatTokenAmount(bridgeFee.getDecimals(), bridgeFee.getAmount()) + " " + bridgeFee.getShowDenom());
                layoutBridgeFee.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void handleBack() {
        super.handleBack();
    }

    @Override
    public void handleDone() {
        super.handleDone();
    }
}
