/*
 * Shows the progress of a transfer across two chains as a source state view and a destination
 * state view, with a process image between them. setTransferState maps the BlockState given for
 * each side to the matching CrossChainStateView.TransferState and dims the process image while the
 * source is pending. setChain, setStyleRoute and resetStates forward the same call to both child
 * views.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.enums.BlockState;

public class CrossChainPendingStateView extends RelativeLayout {
    @BindView(R.id.cross_chain_state_from)
    CrossChainStateView crossChainStateViewForm;
    @BindView(R.id.cross_chain_state_to)
    CrossChainStateView crossChainStateViewTo;
    @BindView(R.id.iv_process)
    ImageView ivProcess;


    public CrossChainPendingStateView(Context context) {
        super(context);
        initView(context);
    }


    public CrossChainPendingStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CrossChainPendingStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The root is added with explicit full-width, wrap-height parameters before ButterKnife
        // binds the three child fields.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_crosschain_state_success, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(view, layoutParams);
        ButterKnife.bind(this);
    }

    public void resetStates() {
        crossChainStateViewForm.hideLoading();
        crossChainStateViewTo.hideLoading();
    }

    public void setChain(Coin fromCoin, Coin toCoin){
        crossChainStateViewForm.setChain(fromCoin);
        crossChainStateViewTo.setChain(toCoin);
    }

    public void setStyleRoute(CrossChainStateView.StyleRoute styleRoute){
        crossChainStateViewForm.setStyleRoute(styleRoute);
        crossChainStateViewTo.setStyleRoute(styleRoute);
        // Only NOTICE_LIST changes the process icon; other routes leave the current icon in place.
        if (CrossChainStateView.StyleRoute.NOTICE_LIST == styleRoute) {
            ivProcess.setImageResource(R.drawable.icon_cross_chain_b);
        }
    }

    public void setTransferState(BlockState fromState, BlockState toState) {
        // Reset to full opacity first so that dimming from an earlier pending state does not
        // persist; the alpha value 51 is 20% of 255.
        ivProcess.setImageAlpha(255);
        // Switching on a null state throws NullPointerException; any value not listed leaves that
        // side's view unchanged.
        switch (fromState){
            case PENDING:
                crossChainStateViewForm.setTransferState(CrossChainStateView.TransferState.PENDING);
                ivProcess.setImageAlpha(51);
                break;
            case WAIT:
                crossChainStateViewForm.setTransferState(CrossChainStateView.TransferState.WAIT);
                break;
            case SUCCESS:
                crossChainStateViewForm.setTransferState(CrossChainStateView.TransferState.SUCCESS);
                break;
            case FAIL:
                crossChainStateViewForm.setTransferState(CrossChainStateView.TransferState.FAILD);
                break;
        }
        // Unlike a pending source, a pending destination does not dim the process image.
        switch (toState){
            case PENDING:
                crossChainStateViewTo.setTransferState(CrossChainStateView.TransferState.PENDING);
                break;
            case WAIT:
                crossChainStateViewTo.setTransferState(CrossChainStateView.TransferState.WAIT);
                break;
            case SUCCESS:
                crossChainStateViewTo.setTransferState(CrossChainStateView.TransferState.SUCCESS);
                break;
            case FAIL:
                crossChainStateViewTo.setTransferState(CrossChainStateView.TransferState.FAILD);
                break;
        }
    }
}
