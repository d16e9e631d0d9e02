/*
 * Fills a fee picker row of three options, slow, normal and fast, each with a label plus estimated
 * minutes and a rate. All three constructors run initView. It inflates view_fee_bar into this
 * layout, binds the nine text views through ButterKnife and keeps the context for string lookups.
 * Callers then use setFeeData when a FeeBen is available, or setNoFeeData to show placeholders.
 * Both only write text, so whatever one call leaves in a view stays until a later call overwrites
 * it.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.FeeBen;

import app.helper.NumberFormatter;
import app.helper.TimeFormatter;

import java.math.BigDecimal;

import org.web3j.utils.Convert;

public class FeeBarView extends LinearLayout {

    /**
     * Set in initView after binding. setFeeData and setNoFeeData read string resources through it,
     * so it is non-null once any constructor has returned.
     */
    private Context appContext;

    @BindView(R.id.tv_slow)
    AppCompatTextView tvSlow;
    @BindView(R.id.tv_normal)
    AppCompatTextView tvNormal;
    @BindView(R.id.tv_fast)
    AppCompatTextView tvFast;
    @BindView(R.id.tv_slow_gwei)
    AppCompatTextView tvSlowGwei;
    @BindView(R.id.tv_normal_gwei)
    AppCompatTextView tvNormalGwei;
    @BindView(R.id.tv_fast_gwei)
    AppCompatTextView tvFastGwei;

    @BindView(R.id.tv_slow_gwei_title)
    AppCompatTextView tvSlowGweiTitle;
    @BindView(R.id.tv_normal_gwei_title)
    AppCompatTextView tvNormalGweiTitle;
    @BindView(R.id.tv_fast_gwei_title)
    AppCompatTextView tvFastGweiTitle;


    public FeeBarView(Context context) {
        super(context);
        initView(context);
    }

    public FeeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeeBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the parent attaches the layout's children directly to this
        // LinearLayout, which is the tree that ButterKnife.bind(this) searches next.
        LayoutInflater.from(context).inflate(R.layout.view_fee_bar, this);
        ButterKnife.bind(this);
        this.appContext = context;
    }

    /**
     * Sets the fee rates and estimated times of the slow, normal and fast options.
     * Ethereum rates are shown in gwei, other coins in the given symbol.
     */
    public void setFeeData(Coin coin, FeeBen feeBen, String symbol, int decal) {
        // Slow, normal and fast pair with the standard, fast and rapid fields of FeeBen, both for
        // these times and for the rates set below.
        tvSlow.setText(appContext.getString(R.string.send_token_fee_slow) + "\n~" + TimeFormatter.formatMinutes(feeBen.getStandardTime()));
        tvNormal.setText(appContext.getString(R.string.send_token_fee_normal) + "\n~" + TimeFormatter.formatMinutes(feeBen.getFastTime()));
        tvFast.setText(appContext.getString(R.string.send_token_fee_fast) + "\n~" + TimeFormatter.formatMinutes(feeBen.getRapidTime()));
        // ETHEREUM leaves the three title views untouched, so they keep their layout text or a
        // symbol written by an earlier call for another coin.
        switch (coin) {
            case ETHEREUM:
                tvFastGwei.setText(NumberFormatter.formatWithDecimals(weiToGwei(feeBen.getRapid()), 2));
                tvNormalGwei.setText(NumberFormatter.formatWithDecimals(weiToGwei(feeBen.getFast()), 2));
                tvSlowGwei.setText(NumberFormatter.formatWithDecimals(weiToGwei(feeBen.getStandard()), 2));
                break;
            default:
                // decal goes to formatCompactAmount together with the raw rate string; no unit
                // conversion happens here for these coins.
                tvFastGwei.setText(NumberFormatter.formatCompactAmount(decal, feeBen.getRapid()));
                tvNormalGwei.setText(NumberFormatter.formatCompactAmount(decal, feeBen.getFast()));
                tvSlowGwei.setText(NumberFormatter.formatCompactAmount(decal, feeBen.getStandard()));
                tvSlowGweiTitle.setText(symbol);
                tvNormalGweiTitle.setText(symbol);
                tvFastGweiTitle.setText(symbol);
                break;
        }
    }

    /**
     * Only FX_RALVOVEL and FX_COIN get "~" placeholders. For any other coin every view keeps its
     * current text.
     */
    public void setNoFeeData(Coin coin) {
        switch (coin) {
            case FX_RALVOVEL:
            case FX_COIN:
                tvSlow.setText(appContext.getString(R.string.send_token_fee_slow) + "\n~");
                tvNormal.setText(appContext.getString(R.string.send_token_fee_normal) + "\n~");
                tvFast.setText(appContext.getString(R.string.send_token_fee_fast) + "\n~");
                tvFastGwei.setText("~");
                tvNormalGwei.setText("~");
                tvSlowGwei.setText("~");
                tvSlowGweiTitle.setText(coin.getSymbol());
                tvNormalGweiTitle.setText(coin.getSymbol());
                tvFastGweiTitle.setText(coin.getSymbol());
                break;
            default:
                break;
        }
    }

    /**
     * Divides a decimal wei string by ten to the ninth. "1500000000" gives "1.5", and
     * "20000000000" gives "20", where toPlainString avoids the "2E+1" form left by
     * stripTrailingZeros. A non-numeric string makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    private String weiToGwei(String wei) {
        BigDecimal weiBigDecimal = new BigDecimal(wei);
        return Convert.fromWei(weiBigDecimal, Convert.Unit.GWEI)
                .stripTrailingZeros()
                .toPlainString();
    }
}
