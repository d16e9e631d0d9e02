/*
 * Shows four rule indicators, each a dot plus a text line, for a username being typed, and
 * recolors each one blue when its check passes and gray when it fails. All constructors call
 * initView, which fills the eight indicator fields that setTipsStyle later recolors. setTipsStyle
 * is meant to run on each input change and reports the overall result through the callback stored
 * by setMatchingNameRuleCall.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvovel.common.utils.ValidatorUtil;
import com.ralvovel.functionx.R;

public class VerficationTipsView extends RelativeLayout {
    /**
     * Each circle and text pair forms one indicator, and the two are always recolored together.
     * The number in a field name does not match the order of the checks in setTipsStyle.
     */
    private View circleOne;
    private TextView tipsOne;
    private View circleTwo;
    private TextView tipsTwo;
    private View circleThree;
    private TextView tipsThree;
    private View circleFour;
    private TextView tipsFour;
    private VerficationTipsView.TipsRuleCallback ruleCallback;

    public VerficationTipsView(Context context) {
        super(context);
        initView();
    }

    public VerficationTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerficationTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the tips layout and looks up the four dot and text pairs before the layout is added
     * to this view. It must finish before setTipsStyle runs, or the fields are still null.
     */
    public void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Passing this as the parent with attachToRoot false applies the layout params from the
        // XML and returns the inflated root, which is what findViewById searches.
        View layout = layoutInflater.inflate(R.layout.view_verification_tips, this, false);
        circleOne = layout.findViewById(R.id.v_circle_one);
        tipsOne = layout.findViewById(R.id.tv_tips_one);

        circleTwo = layout.findViewById(R.id.v_circle_two);
        tipsTwo = layout.findViewById(R.id.tv_tips_two);

        circleThree = layout.findViewById(R.id.v_circle_three);
        tipsThree = layout.findViewById(R.id.tv_tips_three);

        circleFour = layout.findViewById(R.id.v_circle_four);
        tipsFour = layout.findViewById(R.id.tv_tips_four);

        addView(layout);
    }

    /**
     * Stores the listener; a null value is allowed and only turns off the notifications, while
     * recoloring still happens.
     */
    public void setMatchingNameRuleCall(VerficationTipsView.TipsRuleCallback ruleCallback) {
        this.ruleCallback = ruleCallback;
    }


    /**
     * Runs four independent checks on the input, recolors one indicator per check, and then
     * reports matched only when all four pass. Null or empty input grays out every indicator and
     * reports unmatched.
     */
    public void setTipsStyle(String input) {
        if(input != null && input.length() > 0){
            //规则1：必须以字母开头
            boolean isLetter = ValidatorUtil.isLetter(input.substring(0, 1));
            // The first-letter check drives the second indicator. substring(0, 1) is safe here
            // because the length is at least 1.
            if (isLetter) {
                circleTwo.setBackgroundResource(R.drawable.shape_circle_dot_0552dc);
                tipsTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0552DC));
            } else {
                circleTwo.setBackgroundResource(R.drawable.shape_circle_dot_b9bfc9);
                tipsTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B9BFC9));
            }

            // The length bound is inclusive: "ab" fails, "abc" passes, an 18-character name passes
            // and a 19-character name fails. The result drives the fourth indicator.
            boolean isNameLength = false;
            // 规则4：必须长度3~18位
            if (input.length() >= 3 && input.length() <= 18) {
                isNameLength = true;
                circleFour.setBackgroundResource(R.drawable.shape_circle_dot_0552dc);
                tipsFour.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0552DC));
            } else {
                isNameLength = false;
                circleFour.setBackgroundResource(R.drawable.shape_circle_dot_b9bfc9);
                tipsFour.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B9BFC9));
            }

            // The full-username check from ValidatorUtil drives the first indicator.
            boolean isLegal = ValidatorUtil.isUsername(input);
            if (isLegal) {
                circleOne.setBackgroundResource(R.drawable.shape_circle_dot_0552dc);
                tipsOne.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0552DC));
            } else {
                circleOne.setBackgroundResource(R.drawable.shape_circle_dot_b9bfc9);
                tipsOne.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B9BFC9));
            }

            // 检查最后一个字符
            boolean isContainSymbol = ValidatorUtil.isSymbol(input.substring(input.length() - 1));

            // Only the last character is tested, and it drives the third indicator. For a
            // one-character input such as "a", that is the same character the first-letter check
            // used.
            if (isContainSymbol) {
                circleThree.setBackgroundResource(R.drawable.shape_circle_dot_0552dc);

                tipsThree.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0552DC));
            } else {
                circleThree.setBackgroundResource(R.drawable.shape_circle_dot_b9bfc9);
                tipsThree.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B9BFC9));
            }

            // Without a callback the colors still update, but no result is reported.
            if (ruleCallback != null) {
                if (isLetter && isNameLength && isLegal && isContainSymbol) {
                    ruleCallback.onRuleMatched();
                } else {
                    ruleCallback.onRuleUnmatched();
                }
            }
        }else{
            // The input is null or empty, so every indicator is reset to gray, because none of the
            // substring checks can run.
            circleOne.setBackgroundResource(R.drawable.shape_circle_dot_b9bfc9);
            tipsOne.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B9BFC9));

            circleThree.setBackgroundResource(R.drawable.shape_circle_dot_b9bfc9);
            tipsThree.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B9BFC9));

            circleTwo.setBackgroundResource(R.drawable.shape_circle_dot_b9bfc9);
            tipsTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B9BFC9));

            circleFour.setBackgroundResource(R.drawable.shape_circle_dot_b9bfc9);
            tipsFour.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B9BFC9));

            if (ruleCallback != null) {
                ruleCallback.onRuleUnmatched();
            }
        }
    }

    public interface TipsRuleCallback{
        void onRuleMatched();

        void onRuleUnmatched();
    }
}
