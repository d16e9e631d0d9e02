package com.ralvovel.functionx.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.enums.BlockState;

import app.helper.TimeFormatter;

/**
 * Bottom line of a transaction row: the block state on the left, coloured by state, and on the
 * right the fee (with the bridge fee of a cross-chain transfer) or, when no fee is shown, the time.
 */
public class TransactionStateView extends LinearLayout {

    private final TextView tvState;
    private final TextView tvFeeOrTime;

    public TransactionStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvState = new TextView(context);
        tvState.setTextSize(12);
        tvFeeOrTime = new TextView(context);
        tvFeeOrTime.setTextSize(12);
        tvFeeOrTime.setGravity(Gravity.END);
        tvFeeOrTime.setTextColor(ContextCompat.getColor(context, R.color.color_080A32));
        addView(tvState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tvFeeOrTime, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Space between the state label and the line above it.
     */
    public void setStateMargin(int margin) {
        setPadding(getPaddingLeft(), margin, getPaddingRight(), getPaddingBottom());
    }

    /**
     * With isGas and a fee, the right side reads "fee SYMBOL", plus "+ bridgeFee tokenName" when a
     * bridge fee other than "0" is given; otherwise it shows the transaction time.
     */
    public void setStateOrFee(String fees, String bridgeFees, String tokenName, long time, BlockState state, Coin coin, boolean isGas, String methodId) {
        int textId;
        int colorId;
        switch (state) {
            case SUCCESS:
                textId = R.string.token_history_success;
                colorId = R.color.color_71A800;
                break;
            case FAIL:
            case CANCEL:
                textId = R.string.token_history_failed;
                colorId = R.color.color_FA6237;
                break;
            default:
                textId = R.string.token_history_pending;
                colorId = R.color.color_F5C328;
                break;
        }
        tvState.setText(textId);
        tvState.setTextColor(ContextCompat.getColor(getContext(), colorId));
        if (isGas && !TextUtils.isEmpty(fees)) {
            String text = getContext().getString(R.string.fee) + " " + fees + " " + coin.getSymbol();
            if (!TextUtils.isEmpty(bridgeFees) && !"0".equals(bridgeFees)) {
                text = text + " + " + bridgeFees + " " + tokenName;
            }
            tvFeeOrTime.setText(text);
        } else {
            tvFeeOrTime.setText(TimeFormatter.formatDateTime(time));
        }
    }
}
