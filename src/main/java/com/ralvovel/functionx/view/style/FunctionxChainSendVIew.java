/*
 * A two-step send panel with a left step area, a right step area and a single next button, plus a
 * terms-of-service view that starts hidden. setState stores a STATE value and sets which of these
 * controls are shown, clickable and colored, and refreshView reapplies the stored state. Clicks on
 * the left area go to OnClickButtonListener.onLeftClick, while clicks on the right area and on the
 * next button both go to onRightClick. Once showTermService has made the terms view visible, each
 * click must first pass validateAgreement and the fast-double-click check.
 * setOnClickButtonListener must be called before the first click, because every handler calls the
 * listener without a null check.
 */
package com.ralvovel.functionx.view.style;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.functionx.R;

public class FunctionxChainSendVIew extends LinearLayout {


    private LinearLayout layoutLeft;
    private AppCompatTextView tvLeftTitle;
    private ProgressBar pbLeft;
    private AppCompatImageView imgSuccess;
    private AppCompatTextView tvStep1;

    private LinearLayout layoutRight;
    private AppCompatTextView tvRightTitle;
    private AppCompatTextView tvStep2;

    private LinearLayout layoutTop;

    private AppCompatButton btnNext;
    private Context context;
    /**
     * Receives every accepted click; set through setOnClickButtonListener and dereferenced
     * directly by all three click handlers.
     */
    private OnClickButtonListener leftRightClickListener;
    /**
     * The last value given to setState; it stays null until the first call, and refreshView does
     * nothing while it is null.
     */
    private STATE state;

    /**
     * Its visibility decides whether the click handlers enforce the agreement and the double-click
     * guard.
     */
    private FuncitonxTermServiceView mTermServiceView;

    public FunctionxChainSendVIew(Context context) {
        super(context);
        initView(context);
    }

    /**
     * All three constructors call this. inflate(layout, this) attaches the layout's children to
     * this LinearLayout, so the findViewById calls below can resolve them.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_send_address_chain, this);
        layoutLeft = findViewById(R.id.layout_chain_left);
        tvLeftTitle = findViewById(R.id.tv_chain_left);
        pbLeft = findViewById(R.id.pb_left_load);
        imgSuccess = findViewById(R.id.img_success);
        tvStep1 = findViewById(R.id.tv_step_1);
        layoutRight = findViewById(R.id.layout_chain_right);
        tvRightTitle = findViewById(R.id.tv_right);
        tvStep2 = findViewById(R.id.tv_step_2);
        findViewById(R.id.view_approve);
        layoutTop = findViewById(R.id.layout_chian_top);
        btnNext = findViewById(R.id.btn_chain_next);
        mTermServiceView = findViewById(R.id.view_term_service);
        // Starts hidden, so until showTermService is called each click goes straight to the
        // listener.
        mTermServiceView.setVisibility(View.GONE);
        // While the terms view is shown, clicks need an accepted agreement and no double click
        layoutLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTermServiceView.getVisibility() == View.VISIBLE) {
                    if (!mTermServiceView.validateAgreement()) {
                        return;
                    }
                    // This check runs only after the agreement has passed and only while the terms
                    // view is visible. It receives this control's own id.
                    if (ButtonUtils.isFastDoubleClick(R.id.layout_chain_left)) {
                        return;
                    }
                }
                leftRightClickListener.onLeftClick();
            }
        });
        layoutRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTermServiceView.getVisibility() == View.VISIBLE) {
                    if (!mTermServiceView.validateAgreement()) {
                        return;
                    }
                    if (ButtonUtils.isFastDoubleClick(R.id.layout_chain_right)) {
                        return;
                    }
                }
                leftRightClickListener.onRightClick();
            }
        });
        btnNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTermServiceView.getVisibility() == View.VISIBLE) {
                    if (!mTermServiceView.validateAgreement()) {
                        return;
                    }
                    if (ButtonUtils.isFastDoubleClick(R.id.btn_chain_next)) {
                        return;
                    }
                }
                // The next button reports onRightClick, the same callback as the right area, so
                // the listener cannot tell the two apart.
                leftRightClickListener.onRightClick();
            }
        });
    }

    /**
     * After this call, every click path requires the agreement. Nothing in this class makes the
     * terms view gone again.
     */
    public void showTermService(){
        mTermServiceView.setVisibility(View.VISIBLE);
    }
    public STATE getState() {
        return state;
    }

    /** Applies the current state's look again. */
    public void refreshView() {
        // A switch on a null enum would throw a NullPointerException, so a view that has never
        // been given a state is left as it is.
        if (state != null) {
            setState(state);
        }
    }

    /**
     * Takes a string resource id and puts the same text on both the next button and the right
     * title, so the label matches whichever of them the current state shows.
     */
    public void setNextButtonStr(int name) {
        btnNext.setText(name);
        tvRightTitle.setText(name);
    }

    /**
     * LEFT_CLICK, LEFT_LOADING and RIGHT_CLICK drive the two-area top layout. RIGHT_SINGLE_NORMAL
     * and RIGHT_SINGLE_CLICK hide that layout and show only the next button, either disabled or
     * enabled.
     */
    public enum STATE {
        LEFT_CLICK, LEFT_LOADING, RIGHT_CLICK, RIGHT_SINGLE_NORMAL, RIGHT_SINGLE_CLICK,
    }

    public void setOnClickButtonListener(OnClickButtonListener listener) {
        this.leftRightClickListener = listener;
    }

    /**
     * Each case sets only some views, and views a case does not touch keep what an earlier call
     * left. For example, RIGHT_SINGLE_NORMAL changes only btnNext and layoutTop. Going from
     * RIGHT_CLICK to LEFT_CLICK makes the right area unclickable but keeps its background and text
     * colors.
     */
    public void setState(STATE state) {
        this.state = state;
        switch (state) {
            case LEFT_CLICK: {
                layoutLeft.setClickable(true);
                layoutRight.setClickable(false);
                layoutLeft.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                tvLeftTitle.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                pbLeft.setVisibility(GONE);
                imgSuccess.setVisibility(GONE);
                tvStep1.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                btnNext.setVisibility(GONE);
                layoutTop.setVisibility(VISIBLE);
                break;
            }
            case LEFT_LOADING: {
                // Both areas are disabled while the progress bar shows, so neither callback can
                // fire during loading.
                layoutLeft.setClickable(false);
                layoutRight.setClickable(false);
                layoutLeft.setBackgroundResource(R.drawable.shape_rectangle_radius28_50080a32);
                tvLeftTitle.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                pbLeft.setVisibility(VISIBLE);
                imgSuccess.setVisibility(GONE);
                tvStep1.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                btnNext.setVisibility(GONE);
                layoutTop.setVisibility(VISIBLE);
                break;
            }
            // Step 1 is shown as done: the left area is dimmed and disabled with the success icon
            // shown, and the right area becomes the active, clickable one.
            case RIGHT_CLICK: {
                layoutLeft.setClickable(false);
                layoutLeft.setBackgroundResource(R.drawable.shape_rectangle_radius28_50f0f3f5);
                tvLeftTitle.setTextColor(ContextCompat.getColor(context, R.color.color_10080A32));
                pbLeft.setVisibility(GONE);
                imgSuccess.setVisibility(VISIBLE);
                tvStep1.setTextColor(ContextCompat.getColor(context, R.color.color_10080A32));
                layoutRight.setClickable(true);
                layoutRight.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                tvRightTitle.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                tvStep2.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                btnNext.setVisibility(GONE);
                layoutTop.setVisibility(VISIBLE);
                break;
            }
            case RIGHT_SINGLE_NORMAL: {
                btnNext.setVisibility(VISIBLE);
                layoutTop.setVisibility(GONE);
                // setOnClickListener in initView made the button clickable, so this call is what
                // actually blocks taps in the normal state.
                btnNext.setClickable(false);
                btnNext.setBackgroundResource(R.drawable.shape_rectangle_radius28_50f0f3f5);
                btnNext.setTextColor(ContextCompat.getColor(context, R.color.color_10080A32));
                break;
            }
            case RIGHT_SINGLE_CLICK: {
                btnNext.setVisibility(VISIBLE);
                layoutTop.setVisibility(GONE);
                btnNext.setClickable(true);
                btnNext.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                btnNext.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                break;
            }
            default:
                break;

        }
    }

    public void setTitle(int name) {
        tvLeftTitle.setText(name);
    }

    public interface OnClickButtonListener {
        void onLeftClick();

        void onRightClick();
    }


    /**
     * Making the panel GONE also resets both areas to a dimmed, unclickable look with the progress
     * bar visible. The state field is left unchanged, so calling refreshView later reapplies the
     * last state. VISIBLE and INVISIBLE only pass through to the superclass.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(visibility == View.GONE){
            layoutLeft.setClickable(false);
            layoutLeft.setBackgroundResource(R.drawable.shape_rectangle_radius28_50f0f3f5);
            tvLeftTitle.setTextColor(ContextCompat.getColor(context, R.color.color_10080A32));
            pbLeft.setVisibility(VISIBLE);
            imgSuccess.setVisibility(GONE);
            tvStep1.setTextColor(ContextCompat.getColor(context, R.color.color_10080A32));

            layoutRight.setClickable(false);
            layoutRight.setBackgroundResource(R.drawable.shape_rectangle_radius28_50f0f3f5);
            tvRightTitle.setTextColor(ContextCompat.getColor(context, R.color.color_10080A32));
            tvStep2.setTextColor(ContextCompat.getColor(context, R.color.color_10080A32));
        }
    }


    /**
     * Used when the view is inflated from XML; like the other constructors, it builds the same
     * children through initView.
     */
    public FunctionxChainSendVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public FunctionxChainSendVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
