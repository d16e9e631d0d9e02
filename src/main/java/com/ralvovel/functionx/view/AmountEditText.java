/*
 * Amount input made of an inflated row with a coin icon, a currency name and a number field, which
 * corrects what is typed. A lone "." becomes "0.", a leading zero before a second digit is
 * dropped, and fraction digits beyond decimalPlaces are cut off. setStyleData supplies the icon,
 * name and decimal limit, and the TextChangeListener hears each edit before and after this
 * correction. A soft-keyboard listener attached to the host Activity swaps the background while
 * the keyboard shows and clears focus when it hides.
 */
package com.ralvovel.functionx.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.functionx.R;

public class AmountEditText extends RelativeLayout implements TextWatcher {

    public AmountEditText(Context context) {
        super(context);
        initView();
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    @BindView(R.id.iv_coin)
    ImageView ivCoin;

    @BindView(R.id.tv_currency_name)
    AppCompatTextView tvCurrencyName;

    @BindView(R.id.ed_number)
    AppCompatEditText edNumber;


    @BindView(R.id.layout_input_edit_text)
    ConstraintLayout layoutInputEditText;


    /**
     * Maximum number of fraction digits, set by setStyleData; the default of 0 turns truncation
     * off.
     */
    private int decimalPlaces;


    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_amount_edittext_view, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        edNumber.addTextChangedListener(this);

        keyboardListener = SoftKeyboardListener.attach((Activity) getContext(), new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                layoutInputEditText.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff_1);
            }

            @Override
            public void keyBoardHide(int height) {
                edNumber.clearFocus();
                layoutInputEditText.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Each setText below runs this method again on the new text. The listener therefore gets
     * onInputChanged and afterTextChanged for the corrected value nested inside the outer call.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String input = s.toString();
        if (textChangeListener != null) {
            textChangeListener.onInputChanged(s);
        }
        if (TextUtils.isEmpty(input)) {
            input = "";
        }
        if (input.equals(".")) {
            edNumber.setText("0.");
            edNumber.setSelection(edNumber.length());
        }
        // Two characters with no dot and a leading zero lose the zero, so "05" becomes "5" and
        // "00" becomes "0"; longer text is not checked.
        if (input.length() == 2 && !input.contains(".")) {
            String character = input.substring(0, 1);
            String number = input.substring(1, 2);
            if (character.equals("0")) {
                edNumber.setText(number);
                edNumber.setSelection(edNumber.length());
            }
        }
        // Example with decimalPlaces 2: in "1.2345" the dot is at index 1 and there are four
        // fraction digits, so the text is cut to substring(0, 4), "1.23", and the cursor moves to
        // the end.
        if (decimalPlaces > 0) {
            int index = input.indexOf(".");
            if (index != -1) {
                String s1 = input.substring(index + 1, input.length());
                Log.e("TAG", "afterTextChanged: " + decimalPlaces);
                if (!TextUtils.isEmpty(s1) && s1.length() > decimalPlaces) {
                    if (input.length() > index + decimalPlaces + 1) {
                        String newStr = input.substring(0, index + decimalPlaces + 1);
                        edNumber.setText(newStr);
                        edNumber.setSelection(newStr.length());
                    }
                }
            }
        }
        if (textChangeListener != null) {
            textChangeListener.afterTextChanged(s);
        }
    }


    /**
     * Whatever the argument, this detaches the keyboard listener and applies the translucent
     * background. Nothing in this class attaches the listener again, so the keyboard-driven
     * background swap stops.
     */
    public void setDisable(boolean enable) {
        removeKeyboardListener();
        edNumber.setEnabled(enable);
        layoutInputEditText.setClickable(enable);
        layoutInputEditText.setBackgroundResource(R.drawable.shape_rectangle_radius28_50ffffff);
    }

    public void removeKeyboardListener() {
        if (keyboardListener != null) {
            SoftKeyboardListener.detach((Activity) getContext(), keyboardListener);
        }
    }

    public AppCompatEditText getEdNumber() {
        return edNumber;
    }

    public void setSelection(int start) {
        edNumber.setSelection(start);
    }

    /**
     * The 16dp start margin is applied whatever visibility is passed, and the cast requires the
     * number field's layout params to be ConstraintLayout params.
     */
    public void setCoinVisible(int coinVisible) {
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) edNumber.getLayoutParams();
        layoutParams.setMarginStart(DensityUtils.dp2px(getContext(), 16.0F));
        edNumber.setLayoutParams(layoutParams);
        ivCoin.setVisibility(coinVisible);
    }

    public void setEdNumber(AppCompatEditText edNumber) {
        this.edNumber = edNumber;
    }

    public void setHihtText(String text) {
        edNumber.setHint(text);
    }

    public void setText(CharSequence text) {
        edNumber.setText(text);
    }

    public void clearText() {
        if (TextUtils.isEmpty(edNumber.getText())) {
            edNumber.setText("");
        } else {
            edNumber.getText().clear();
        }

    }

    /**
     * An empty field reads as "0" so callers can parse it. Other text is returned unchanged and
     * may still end in a dot, such as "0.".
     */
    public String getText() {
        if (TextUtils.isEmpty(edNumber.getText())) {
            return "0";
        } else {
            return edNumber.getText().toString();
        }
    }

    /**
     * Takes a color resource id and resolves it; it does not take a packed color value.
     */
    public void setTextColor(int color) {
        edNumber.setTextColor(ContextCompat.getColor(getContext(), color));
    }


    /**
     * Only later edits are truncated to the new decimalPlaces; text already in the field is not
     * rechecked.
     */
    public void setStyleData(String drawableUrl, String currencyName, int decimalPlaces) {
        GlideUtils.dispCirclelayImageView(getContext(), drawableUrl, ivCoin);
        this.decimalPlaces = decimalPlaces;
        tvCurrencyName.setText(currencyName);
    }

    public void showKeyboard() {
        KeyboardUtils.openKeybord(edNumber, getContext());
    }

    public void hideKeyboard() {
        KeyboardUtils.closeKeybord(edNumber, getContext());
    }

    private TextChangeListener textChangeListener;

    /**
     * Handle returned by SoftKeyboardListener.attach, kept so removeKeyboardListener can detach
     * it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    public void setTextChangedListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * onInputChanged gets the raw edit before correction, and afterTextChanged gets it after.
     */
    public interface TextChangeListener {
        void onInputChanged(Editable s);

        void afterTextChanged(Editable s);
    }


}
