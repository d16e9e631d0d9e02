/*
 * Amount field with 25%, 50%, 75% and max shortcuts, capped at a maximum balance and convertible
 * to an integer amount for a given number of decimals. setStyleData supplies the maximum, symbol
 * and precision and must come before the shortcuts are used, since precision and displayDecimals
 * start at 0. A shortcut writes a display value to the field and remembers the full value in
 * percentText; any other edit clears that memory and the highlight, and getText, getRawAmount and
 * getMaxAmount check the remembered value or flag before the typed text. Edits reach
 * onInputChanged and afterTextChanged through edNumber, and the capped text is passed on to the
 * TextChangedListener.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovel.functionx.R;

import app.helper.NumberFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

@Deprecated
public class EditTextInputPercentageView extends RelativeLayout implements AmountEditText.TextChangeListener {
    @BindView(R.id.ed_number)
    AmountEditText edNumber;

    @BindView(R.id.tv_percent25)
    AppCompatTextView tvPercent25; //25%按钮

    @BindView(R.id.tv_percent50)
    AppCompatTextView tvPercent50; //50%按钮

    @BindView(R.id.tv_percent75)
    AppCompatTextView tvPercent75; //75%按钮

    @BindView(R.id.tv_percent_max)
    AppCompatTextView tvPercentMax; //最大按钮

    @BindView(R.id.layout_percent)
    ConstraintLayout layoutPercent; //百分比布局

    @BindView(R.id.tv_max_balance)
    AppCompatTextView tvMaxBalance;

    @BindView(R.id.layout_max_balance)
    LinearLayout layoutMaxBalance;

    @BindView(R.id.tv_vertical_title)
    AppCompatTextView tvVerticalTitle;

    @BindView(R.id.tv_vertical_balance)
    AppCompatTextView tvVerticalBalance;

    /**
     * Optional; afterTextChanged only clamps and reports when it is set.
     */
    private TextChangedListener textChangedListener;

    /**
     * Chooses which label setMaxBalanceText fills and getMaxBalanceTitle returns; changed only by
     * setMaxBalanceVisibility.
     */
    private TYPE type = TYPE.ONE_LINE;
    private String symbol;
    /**
     * Decimal string that caps typed amounts and is the base of every shortcut. Both setters
     * replace null or empty input with "0"; any other text must parse as a BigDecimal, or
     * comparisons and shortcuts throw NumberFormatException.
     */
    private String maxBalance = "0";
    private int precision;
    /**
     * Decimals shown in the field and the balance label: point capped at 8, so point 18 gives 8
     * and point 6 gives 6.
     */
    private int displayDecimals;
    /**
     * Full-precision amount from the last shortcut, null or empty when the amount was typed;
     * getText and getRawAmount use it over the field's text.
     */
    private String percentText;
    /**
     * True only after the max shortcut; getMaxAmount then returns its fixed constant.
     */
    private boolean maxSelected = false;
    /**
     * String resource for the maximum label; if it contains %1$s the balance is formatted into it,
     * otherwise the balance is appended.
     */
    private int maxTipsRes = R.string.crypto_bank_deposit_max;;
    public enum TYPE{
        ONE_LINE,
        TWO_LINE
    }

    public EditTextInputPercentageView(Context context) {
        super(context);
        initView();
    }

    public EditTextInputPercentageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EditTextInputPercentageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public interface TextChangedListener{
        void onAmountChanged(Editable number);
    }

    /**
     * GONE maps to VISIBLE and anything else, INVISIBLE included, maps to GONE, so the two
     * max-balance layouts are never both visible.
     */
    private int invertVisibility(int visibility) {
        return visibility == View.GONE ? View.VISIBLE : View.GONE;
    }

    @Override
    public void onInputChanged(Editable s) {
        String str=s.toString();
        // Non-empty text other than a lone "." (typed first, before it becomes "0.") must parse as
        // a decimal, or BigDecimal throws NumberFormatException. An amount above the maximum is
        // replaced by maxBalance, the cursor moves to the end, and the shortcut selection is
        // cleared.
        if(!TextUtils.isEmpty(str)&&!".".equals(str)&&new BigDecimal(str).compareTo(new BigDecimal(maxBalance))>0){
            edNumber.setText(maxBalance);
            edNumber.setSelection(maxBalance.length());
            setPercentStyle("");
            percentText = "";
            maxSelected=false;
            return;
        }
        // Text equal to percentText keeps the shortcut; any other edit drops it, so getText and
        // getRawAmount fall back to the typed text.
        if(!str.equals(percentText)){
            setPercentStyle("");
            percentText = "";
            maxSelected=false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(null!=textChangedListener){
            // Clamps the Editable in place so the listener sees the capped text: with maxBalance
            // "10", typed "12" becomes "10". Without a listener nothing is clamped here, though
            // onInputChanged still caps the field.
            if(!TextUtils.isEmpty(s.toString())&&!".".equals(s.toString())&&new BigDecimal(s.toString()).compareTo(new BigDecimal(maxBalance))>0){
                s.clear();
                s.append(maxBalance);
            }
            textChangedListener.onAmountChanged(s);
        }
    }

    public void clearAmount(){
        edNumber.clearText();
    }

    // Closes the keyboard before the amount is read; the typed amount stays (inflating the field
    // anew would bind an empty one).
    public void refreshAmount(){
        edNumber.hideKeyboard();
    }

    /**
     * Empty text gives zero before maxSelected is checked, so a cleared field never yields the max
     * constant. Otherwise the text goes through NumberFormatter.scaleUpAmount with decimals, and
     * BigInteger throws NumberFormatException if that string is not a whole number.
     */
    public BigInteger getMaxAmount(int decimals){
        if(TextUtils.isEmpty(edNumber.getText())){
            return BigInteger.ZERO;
        }
        if(maxSelected){
            return new BigInteger("115792089237316195423570985008687907853269984665640564039457584007913129639935");
        }
        return new BigInteger(NumberFormatter.scaleUpAmount(decimals, edNumber.getText()));
    }

    /**
     * Uses the full-precision percentText when a shortcut set the amount, so digits the field
     * doesn't show still count; otherwise it scales the typed text.
     */
    public BigInteger getRawAmount(int decimals){
        if(TextUtils.isEmpty(percentText)){
            return new BigInteger(NumberFormatter.scaleUpAmount(decimals, edNumber.getText()));
        }
        return new BigInteger(NumberFormatter.scaleUpAmount(decimals, percentText));
    }

    public void initView(){
        // Inflating with this as parent but not attaching gives the root RelativeLayout params
        // from its XML. Binding runs on the inflated view before addView, and registering this as
        // listener routes edNumber's edits to onInputChanged and afterTextChanged.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_edittext_input_percentage, this,false);
        ButterKnife.bind(this, view);
        addView(view);
        edNumber.setTextChangedListener(this);
    }

    public AmountEditText getEditText() {
        return edNumber;
    }

    public AppCompatTextView getMaxBalanceTitle() {
        // Follows the type last passed to setMaxBalanceVisibility, ONE_LINE until then.
        return type == TYPE.ONE_LINE ? tvMaxBalance : tvVerticalTitle;
    }

    //获取输入框的文本
    public String getText(){
        // Returns the shortcut's full value rather than the displayed text, so after the max
        // shortcut it is maxBalance itself.
        if(TextUtils.isEmpty(percentText)){
            return edNumber.getText();
        }
        return percentText;
    }

    //获取焦点
    public void focusAmount(){
        edNumber.removeKeyboardListener();
    }

    public void hideAmountKeyboard(){
        edNumber.hideKeyboard();
    }

    @OnClick({
            R.id.tv_percent25,
            R.id.tv_percent50,
            R.id.tv_percent75,
            R.id.tv_percent_max,
    })
    public void onViewClicked(View view) {
        String result, percent, fixResult;
        switch (view.getId()) {
            case R.id.tv_percent25:
                // RoundingMode.DOWN never rounds the share up: maxBalance "0.07" with precision 2
                // gives 0.0175 to "0.01", and maxBalance "3" with precision 0 gives 0.75 to "0".
                result = new BigDecimal(maxBalance).multiply(new BigDecimal("0.25")).setScale(precision, RoundingMode.DOWN).toPlainString();
                result = NumberFormatter.toPlainTokenAmount(0, result);
                // The field shows the displayDecimals version while percentText keeps result, so
                // getRawAmount keeps the digits the field hides.
                fixResult = NumberFormatter.truncateScale(result, displayDecimals);
                percent = "0.25";
                edNumber.setText(fixResult);
                tvPercent25.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                tvPercent25.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                break;
            case R.id.tv_percent50:
                result = new BigDecimal(maxBalance).multiply(new BigDecimal("0.50")).setScale(precision, RoundingMode.DOWN).toPlainString();
                result = NumberFormatter.toPlainTokenAmount(0, result);
                fixResult = NumberFormatter.truncateScale(result, displayDecimals);
                percent = "0.50";
                edNumber.setText(fixResult);
                break;
            case R.id.tv_percent75:
                result = new BigDecimal(maxBalance).multiply(new BigDecimal("0.75")).setScale(precision, RoundingMode.DOWN).toPlainString();
                result = NumberFormatter.toPlainTokenAmount(0, result);
                fixResult = NumberFormatter.truncateScale(result, displayDecimals);
                percent = "0.75";
                edNumber.setText(fixResult);
                break;
            case R.id.tv_percent_max:
                // Max takes maxBalance unchanged, with no multiplication or rounding to precision.
                result = maxBalance;
                fixResult = NumberFormatter.truncateScale(result, displayDecimals);
                edNumber.setText(fixResult);
                edNumber.setSelection(fixResult.length());
                setPercentStyle("1");
                percentText = result;
                maxSelected = true;
                // Returns early so the shared tail, which sets maxSelected to false, does not undo
                // the max flag.
                return;
            default:
                return;
        }
        // Highlight and percentText are set after setText, so any reset that onInputChanged makes
        // for the new text is overwritten.
        edNumber.setSelection(fixResult.length());
        setPercentStyle(percent);
        percentText = result;
        maxSelected = false;
    }

    public void setHihtText(String text){
        edNumber.setHihtText(text);
    }

    public void setMaxBalanceText(String maxBalanceText){
        // The field's current text and percentText are not re-checked against the new cap here;
        // the cap applies from the next edit.
        maxBalance = maxBalanceText;
        if(TextUtils.isEmpty(maxBalanceText)){
            maxBalance = "0" ;
        }
        // Picks the label by type, so setMaxBalanceVisibility must run first for the TWO_LINE
        // views to be filled.
        switch (type) {
            case ONE_LINE: {
                String format = "";
                String maxTips = getContext().getString(maxTipsRes);
                // With a placeholder the balance goes into it, otherwise it is appended; either
                // way a space and the symbol follow, so "Max: " with a formatted balance of "1.5"
                // and symbol "ABC" gives "Max: 1.5 ABC".
                if (maxTips.contains("%1$s")) {
                    format = String.format(getContext().getString(maxTipsRes), NumberFormatter.formatWithDecimals(maxBalance, displayDecimals)) + " " + symbol;
                } else {
                    format = getContext().getString(maxTipsRes) + NumberFormatter.formatWithDecimals(maxBalance, displayDecimals) + " " + symbol;
                }
                tvMaxBalance.setText(format);
                break;
            }
            case TWO_LINE: {
                String title = getContext().getString(maxTipsRes);
                if (title.contains("%1$s")) {
                    // The placeholder is removed because the balance gets its own view in
                    // tvVerticalBalance.
                    title = title.replace("%1$s", "");
                }
                tvVerticalTitle.setText(title);
                tvVerticalBalance.setText(NumberFormatter.formatWithDecimals(maxBalance, displayDecimals) + " " + symbol);
                break;
            }
        }
    }

    /**
     * ONE_LINE gives tvMaxBalance the requested visibility and layoutMaxBalance the opposite;
     * TWO_LINE swaps them. (VISIBLE, TWO_LINE) shows layoutMaxBalance and hides tvMaxBalance, and
     * (GONE, ONE_LINE) shows layoutMaxBalance too.
     */
    public void setMaxBalanceVisibility(int visible, TYPE type) {
        this.type = type;
        switch (type) {
            case ONE_LINE: {
                tvMaxBalance.setVisibility(visible);
                layoutMaxBalance.setVisibility(invertVisibility(visible));
                break;
            }
            case TWO_LINE: {
                tvMaxBalance.setVisibility(invertVisibility(visible));
                layoutMaxBalance.setVisibility(visible);
                break;
            }
        }
    }

    /**
     * Only stored; it shows on the next setStyleData or setMaxBalanceText.
     */
    public void setMaxTipsRes(int res) {
        maxTipsRes = res;
    }

    //百分比布局
    public void setPercentLayoutVisibility(int visible){
        layoutPercent.setVisibility(visible);
    }

    //百分比布局底色风格
    public void setPercentStyle(String styleFlag){
        // styleFlag must be non-null and match "0.25", "0.50", "0.75" or "1" exactly to highlight
        // a button. Each button is set either highlighted or plain, so at most one stays
        // highlighted and "" clears all four.
        if(styleFlag.equals("0.25")){
            tvPercent25.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            tvPercent25.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            tvPercent25.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            tvPercent25.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
        }
        if(styleFlag.equals("0.50")){
            tvPercent50.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            tvPercent50.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            tvPercent50.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            tvPercent50.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
        }
        if(styleFlag.equals("0.75")){
            tvPercent75.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            tvPercent75.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            tvPercent75.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            tvPercent75.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
        }
        if(styleFlag.equals("1")){
            tvPercentMax.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            tvPercentMax.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            tvPercentMax.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            tvPercentMax.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
        }
    }

    /**
     * Call before using the shortcuts: point is the rounding precision and, capped at 8,
     * displayDecimals. The label is always written to tvMaxBalance in one-line form, whatever type
     * is; setMaxBalanceText fills the TWO_LINE views.
     */
    public void setStyleData(String hintContent, String symbol, String maxValue, int point){
        this.maxBalance = maxValue ;
        if(TextUtils.isEmpty(maxValue)){
            this.maxBalance = "0";
        }
        this.symbol = symbol;
        this.precision = point;
        this.displayDecimals = point > 8 ? 8 : point;
        if (getContext().getString(maxTipsRes).contains("%1$s")) {
            tvMaxBalance.setText(String.format(getContext().getString(maxTipsRes), NumberFormatter.formatWithDecimals(this.maxBalance, displayDecimals)) + " " + symbol);
        } else {
            tvMaxBalance.setText(getContext().getString(maxTipsRes) + NumberFormatter.formatWithDecimals(this.maxBalance, displayDecimals) + " " + symbol);
        }
        edNumber.setStyleData(hintContent, symbol, point);
    }

    public void setTextChangedListener(TextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    public void setTextMarginStart(int margin){
        // Sets only the start padding; the other three paddings become 0.
        layoutMaxBalance.setPadding(margin,0,0,0);
    }
}
