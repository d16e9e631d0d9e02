/*
 * An amount field with 25%, 50%, 75% and max quick picks computed from a balance string, which
 * also caps typed amounts at that balance. AmountEditText delivers text changes to onInputChanged
 * and afterTextChanged, which clamp the text to maxBalance and clear the pick highlight once the
 * text no longer matches the last pick. A pick writes its amount into the field, highlights its
 * button through setPercentStyle and stores the amount in percentValue, which getText then returns
 * instead of the field text. Call setStyleData or setMaxBalanceText before any pick, since they
 * supply the balance and the decimal places.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import java.math.RoundingMode;

public class NewEditTextInputPercentageView extends RelativeLayout implements AmountEditText.TextChangeListener {

    @BindView(R.id.ed_number)
    AmountEditText edNumber;
    @BindView(R.id.tv_percent25)
    AppCompatTextView tvPercent25;
    @BindView(R.id.tv_percent50)
    AppCompatTextView tvPercent50;
    @BindView(R.id.tv_percent75)
    AppCompatTextView tvPercent75;
    @BindView(R.id.tv_percent_max)
    AppCompatTextView tvPercentMax;
    @BindView(R.id.layout_percent)
    ConstraintLayout layoutPercent;

    private OnEditableChangedListener textChangedListener;
    /**
     * Decimal places kept, rounding down, when a percentage of the balance is computed.
     * setStyleData sets it together with displayDecimals.
     */
    private int scale;
    /**
     * Decimal count passed to truncateScale for the text shown after a pick.
     */
    private int displayDecimals;
    /**
     * Balance as a decimal string. Both setters turn null or empty input into "0", so it is never
     * empty.
     */
    private String maxBalance = "0";
    /**
     * Amount from the last quick pick, or "" once the text is edited away from it; null before any
     * pick.
     */
    private String percentValue;

    public NewEditTextInputPercentageView(Context context) {
        super(context);
        initView();
    }

    public NewEditTextInputPercentageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewEditTextInputPercentageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void onInputChanged(Editable s) {
        String amount = s.toString();
        // Non-empty text other than a lone "." (typed first, before it becomes "0.") is parsed as
        // a BigDecimal, so the field must only admit numeric text. An amount above the balance is
        // replaced by the balance with the cursor at the end.
        if (!TextUtils.isEmpty(amount) && !".".equals(amount) && new BigDecimal(amount).compareTo(new BigDecimal(maxBalance)) > 0) {
            edNumber.setText(maxBalance);
            edNumber.setSelection(maxBalance.length());
            setPercentStyle("");
            percentValue = "";
        } else {
            // Any text other than the last pick, such as a user edit after it, clears the
            // highlight and percentValue, so getText falls back to the field text.
            if (!amount.equals(percentValue)) {
                setPercentStyle("");
                percentValue = "";
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (null != textChangedListener) {
            // Applies the same cap to the editable handed to the listener. For example, with
            // balance "10" the text "12.5" becomes "10". This step runs only when a listener is
            // set.
            if (!TextUtils.isEmpty(s.toString()) && !".".equals(s.toString()) && new BigDecimal(s.toString()).compareTo(new BigDecimal(maxBalance)) > 0) {
                s.clear();
                s.append(maxBalance);
            }
            textChangedListener.onEditableChanged(s);
        }
    }

    public void clearAmount() {
        edNumber.clearText();
    }

    public void resetAmount() {
        edNumber.hideKeyboard();
    }

    public void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_edittext_input_percentage_new, this, false);
        ButterKnife.bind(this, rootView);
        addView(rootView);
        // Must follow bind, which assigns edNumber. This registers the view for the field's change
        // callbacks.
        edNumber.setTextChangedListener(this);
    }

    public void focusAmount() {
        edNumber.removeKeyboardListener();
    }

    public AmountEditText getEditText() {
        return edNumber;
    }

    public String getText() {
        // A pick's amount takes priority over the displayed text, so the value before display
        // truncation is returned (the raw balance for max).
        return TextUtils.isEmpty(percentValue) ?
                edNumber.getText() :
                percentValue;
    }

    @OnClick({R.id.tv_percent25, R.id.tv_percent50, R.id.tv_percent75, R.id.tv_percent_max})
    public void onViewClicked(View view) {
        BigDecimal amount = null;
        String truncationValue = "";
        String percent = "";
        // For the three percentages the field text is set before percentValue is assigned at the
        // end, so a change callback raised by setText cannot leave the new pick cleared.
        // setPercentStyle also runs after setText for the same reason.
        switch (view.getId()) {
            case R.id.tv_percent25:
                // With balance "100.7" and scale 2, 25% is 25.175, which is cut down to 25.17.
                amount = new BigDecimal(maxBalance).multiply(new BigDecimal("0.25")).setScale(scale, RoundingMode.DOWN);
                percent = "0.25";
                truncationValue = NumberFormatter.toPlainTokenAmount(0, amount.toPlainString());
                String plainAmount = NumberFormatter.truncateScale(truncationValue, displayDecimals);
                edNumber.setText(plainAmount);
                tvPercent25.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                tvPercent25.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                edNumber.setSelection(plainAmount.length());
                setPercentStyle(percent);
                break;
            case R.id.tv_percent50:
                amount = new BigDecimal(maxBalance).multiply(new BigDecimal("0.50")).setScale(scale, RoundingMode.DOWN);
                percent = "0.50";
                truncationValue = NumberFormatter.toPlainTokenAmount(0, amount.toPlainString());
                String plainAmount1 = NumberFormatter.truncateScale(truncationValue, displayDecimals);
                edNumber.setText(plainAmount1);
                edNumber.setSelection(plainAmount1.length());
                setPercentStyle(percent);
                break;
            case R.id.tv_percent75:
                amount = new BigDecimal(maxBalance).multiply(new BigDecimal("0.75")).setScale(scale, RoundingMode.DOWN);
                percent = "0.75";
                truncationValue = NumberFormatter.toPlainTokenAmount(0, amount.toPlainString());
                String plainAmount2 = NumberFormatter.truncateScale(truncationValue, displayDecimals);
                edNumber.setText(plainAmount2);
                edNumber.setSelection(plainAmount2.length());
                setPercentStyle(percent);
                break;
            case R.id.tv_percent_max:
                // Max shows the balance cut to displayDecimals but stores the untruncated balance
                // in percentValue. It returns early so the shared assignment below cannot
                // overwrite that value.
                String plainAmount3 = NumberFormatter.truncateScale(maxBalance, displayDecimals);
                edNumber.setText(plainAmount3);
                edNumber.setSelection(plainAmount3.length());
                setPercentStyle("1");
                percentValue = maxBalance;
                return;
            // Any other id leaves both the field and percentValue unchanged.
            default:
                return;
        }
        percentValue = truncationValue;
    }

    public void setHihtText(String hint) {
        edNumber.setHihtText(hint);
    }

    public void setMaxBalanceText(String maxBalanceText) {
        // Null or empty input becomes "0", so the BigDecimal comparisons in the change callbacks
        // always get a non-empty balance.
        maxBalance = maxBalanceText;
        if (TextUtils.isEmpty(maxBalanceText)) {
            maxBalance = "0";
        }
    }

    public void setPercentLayoutVisibility(int visibility) {
        layoutPercent.setVisibility(visibility);
    }

    /**
     * Highlights the button whose value string matches exactly ("0.25", "0.50", "0.75" or "1") and
     * resets the others. Any other string, such as "", resets all four.
     */
    public void setPercentStyle(String percent) {
        if (percent.equals("0.25")) {
            tvPercent25.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            tvPercent25.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            tvPercent25.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            tvPercent25.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
        }

        if (percent.equals("0.50")) {
            tvPercent50.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            tvPercent50.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            tvPercent50.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            tvPercent50.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
        }

        if (percent.equals("0.75")) {
            tvPercent75.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            tvPercent75.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            tvPercent75.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            tvPercent75.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
        }

        if (percent.equals("1")) {
            tvPercentMax.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            tvPercentMax.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        } else {
            tvPercentMax.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            tvPercentMax.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
        }
    }

    /**
     * Sets the balance the same way setMaxBalanceText does, uses one scale for both calculation
     * and display, and passes hint, amount and scale on to the field.
     */
    public void setStyleData(String hint, String amount, String maxBalanceText, int scale) {
        maxBalance = maxBalanceText;
        if (TextUtils.isEmpty(maxBalanceText)) {
            maxBalance = "0";
        }
        this.scale = scale;
        this.displayDecimals = scale;
        edNumber.setStyleData(hint, amount, scale);
    }

    public void setTextChangedListener(OnEditableChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    /**
     * Receives the editable after any clamp to the balance.
     */
    public interface OnEditableChangedListener {
        void onEditableChanged(Editable s);
    }
}
