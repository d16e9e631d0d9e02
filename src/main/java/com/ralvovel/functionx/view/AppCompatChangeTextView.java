/*
 * Text view that counts from the last settled number to a new one over one second, slowing at the
 * end. Each frame is formatted with NumberFormatter according to the chosen TYPE, with decimals
 * and symbol where the type uses them. setType must be called before any text is shown, and
 * lastText holds the value the next count starts from.
 */
package com.ralvovel.functionx.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralvovel.account.database.CoinModel;
import com.ralvovel.functionx.R;

import app.helper.NumberEvaluator;
import app.helper.NumberFormatter;
import app.helper.RateSymbolStore;

import java.math.BigDecimal;

public class AppCompatChangeTextView extends AppCompatTextView {

    private ValueAnimator balanceAnimator;

    /**
     * Updated only when a count ends, so it always holds the start value for the next count.
     */
    private String lastText = "";

    private Context context;

    private TYPE type;

    private int decimals;

    private String symbol;


    public enum TYPE {
        PREVIEW_LEGAL_BALANCE,
        PREVIEW_DIGITAL_BALANCE,
        NUMBER_BALANCE,
        COIN_DIGITAL,
        SWAP_BALANCE,
        NEW_COINLIST
    }



    public AppCompatChangeTextView(Context context) {
        super(context);
        this.context = context;
    }

    public AppCompatChangeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AppCompatChangeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    private void updateTextFromAnimator(ValueAnimator animation) {
        String animatedValue = animation.getAnimatedValue().toString();
        setTextBalance(animatedValue);
    }


    /**
     * A null type makes the switch throw NullPointerException. The types that append symbol print
     * "null" if it was never set.
     */
    private void setTextBalance(String animatedValue) {
        String text;
        switch (type) {
            case PREVIEW_LEGAL_BALANCE:
                text = RateSymbolStore.getInstance().getRateSymbol() + NumberFormatter.formatShortAmount(animatedValue);
                break;
            case PREVIEW_DIGITAL_BALANCE:
                text = NumberFormatter.formatCompactAmount(decimals, animatedValue) + " " + symbol;
                break;
            case NUMBER_BALANCE:
                text = NumberFormatter.formatShortAmount(animatedValue);
                break;
            case COIN_DIGITAL:
                text = NumberFormatter.formatTokenAmount(decimals, animatedValue) + " " + symbol;
                break;
            case SWAP_BALANCE:
                text = String.format(context.getResources().getString(R.string.broadcast_tx_balance), NumberFormatter.formatCompactAmount(decimals, animatedValue));
                break;
            case NEW_COINLIST:
                text = NumberFormatter.formatCompactAmount(decimals, animatedValue);
                break;
            default:
                return;
        }
        setText(text);
    }


    public void setChangeText(String text) {
        if (TextUtils.isEmpty(text)) {
            text = "0";
        }
        // With no previous value the count starts from 0, so a first setChangeText("25") counts
        // from 0 to 25.
        if (TextUtils.isEmpty(lastText)) {
            lastText = "0";
        }

        // Cancelling a running animator also delivers onAnimationEnd, so lastText becomes that
        // count's target and the new count starts from it.
        if (balanceAnimator != null) {
            balanceAnimator.cancel();
        }
        // Numerically equal values, such as "1.0" after "1", are shown at once without a count.
        // Both strings must parse as numbers, or this line throws NumberFormatException.
        if (new BigDecimal(lastText).compareTo(new BigDecimal(text)) == 0) {
            setTextBalance(text);
            return;
        }
        if (lastText.equals(text)) {
            return;
        }
        BigDecimal lastBal;
        try {
            lastBal = new BigDecimal(lastText);
        } catch (Exception ex) {
            ex.printStackTrace();
            lastBal = BigDecimal.ZERO;
        }
        String finalText = text;
        balanceAnimator = ValueAnimator.ofObject(new NumberEvaluator(), lastBal, new BigDecimal(finalText));
        balanceAnimator.addUpdateListener(animation -> updateTextFromAnimator(animation));
        balanceAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lastText = finalText;
                setTextBalance(lastText);
            }
        });
        balanceAnimator.setDuration(1000);
        balanceAnimator.setInterpolator(new DecelerateInterpolator());
        balanceAnimator.start();

    }

    /**
     * Sets where the next count starts without changing the display. For example, after setting
     * "100", a later setChangeText("120") counts from 100 to 120 instead of from 0.
     */
    public void setLastText(String lastText) {
        this.lastText = lastText;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public void setType(TYPE type, int decimals) {
        this.type = type;
        this.decimals = decimals;
    }

    public void setType(TYPE type, int decimals, String symbol) {
        this.type = type;
        this.decimals = decimals;
        this.symbol = symbol;
    }

    public void setType(TYPE type, CoinModel coinModel) {
        this.type = type;
        this.symbol = coinModel.getShowSymbol();
        this.decimals = coinModel.getDecimals();
    }


}
