/*
 * A compound view showing a terms checkbox and a tip text whose part from the terms phrase onward
 * is coloured. Tapping the text opens the terms page in a browser, and validateAgreement checks
 * the box for the caller. Every constructor goes through initView, which inflates the layout, adds
 * it and binds the fields with ButterKnife before they are used.
 */
package com.ralvovel.functionx.view.style;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;

import app.helper.BrowserUtils;

public class FuncitonxTermServiceView extends RelativeLayout {

    /**
     * Bound to the tv_tips2 view of the inflated layout, despite the field name.
     */
    @BindView(R.id.tv_tips2)
    AppCompatTextView tvTips1;
    @BindView(R.id.cb_term)
    AppCompatCheckBox compatCheckBox;

    private Context context;

    public FuncitonxTermServiceView(Context context) {
        super(context);
        initView(context);
    }

    public FuncitonxTermServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FuncitonxTermServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The layout is inflated without a parent, then added with match-parent width and
        // wrap-content height.
        final View inflate = LayoutInflater.from(context).inflate(R.layout.layout_term_view, null);
        this.addView(inflate, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Binding must follow addView so that the lookups find the inflated views.
        ButterKnife.bind(this);
        // Terms and Conditions
        String termsOfService = context.getString(R.string.terms);
        String highlightText = context.getString(R.string.agree_to_terms);
        SpannableString spannableString = new SpannableString(highlightText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_0552DC));
        // The span runs from the first occurrence of the terms string to the end of the sentence.
        // The sentence resource must contain the terms resource, because a start of -1 makes
        // setSpan throw.
        int startIndex = highlightText.indexOf(termsOfService);
        spannableString.setSpan(foregroundColorSpan, startIndex, highlightText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips1.setText(spannableString);
        tvTips1.setOnClickListener(v -> onTermsClicked(context, v));
    }

    private static void onTermsClicked(Context context, View view) {
        // Opens a fixed terms-of-service web address through BrowserUtils. The clicked view is not
        // used.
        BrowserUtils.openUrl(context, "https://agreement.example/en/wallet/termOfService.html");
    }

    /**
     * When the box is unchecked, shows a toast asking the user to accept and returns false.
     * Otherwise returns true.
     */
    public boolean validateAgreement() {
        if (!compatCheckBox.isChecked()) {
            ToastUtil.toastMessage(context.getString(R.string.check_user_agreement));
            return false;
        }
        return true;
    }
}
