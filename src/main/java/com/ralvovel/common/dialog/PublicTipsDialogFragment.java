/*
 * Shows a configurable tip dialog on a blurred dialog base. A Builders instance fills one
 * AlertParams object, and build or show wraps that object in a new fragment. When the base calls
 * initData, the params set the title, message, icon, up to two buttons and the button direction,
 * and a countdown can keep the positive button disabled for some seconds. Clicks go through
 * clickView, which calls the caller's listeners and decides whether to dismiss. onDismiss stops
 * any countdown, clears the static dialog reference if it points here and reports the dismissal.
 */
package com.ralvovel.common.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.opensource.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PublicTipsDialogFragment extends BaseBlurDialogFragment {

    @BindView(R.id.tv_public_tips_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_neutral)
    AppCompatTextView tvNeutral;
    @BindView(R.id.tv_positiove)
    AppCompatTextView tvPositiove;
    @BindView(R.id.tv_msg)
    AppCompatTextView tvMsg;
    @BindView(R.id.v_seat)
    View vSeat;
    @BindView(R.id.iv_icon_url)
    ImageView ivIconUrl;
    @BindView(R.id.img_bg)
    ImageButton imgBg;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.layout_img)
    RelativeLayout layoutImg;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.ll_layout_info)
    LinearLayout llLayoutInfo;

    private PublicTipsDismiss mPublicTipsDismiss;

    /**
     * Subscription of the running countdown, set in onSubscribe and disposed by
     * reckonTimeDisposable. It stays null when no countdown was started.
     */
    private Disposable mReckonTimeDisposable;
    private AlertParams mAlertParams;
    /**
     * True only while the countdown runs, and it blocks positive clicks. It is separate from
     * AlertParams.isDisable, which blocks them for the dialog's whole life.
     */
    private boolean isDisable = false;

    /**
     * Last fragment opened through Builders.show. onDismiss clears it only if it still points at
     * that fragment, so a newer dialog is not lost when an older one closes.
     */
    public static DialogFragment dialog;

    /**
     * Keeps the caller's params object itself, so later changes made through the same Builders
     * reach this fragment.
     */
    public PublicTipsDialogFragment(AlertParams mAlertParams) {
        this.mAlertParams = mAlertParams;
    }

    /**
     * A fragment made with this constructor, as Android does when it recreates fragments, has no
     * params, and initData dismisses it at once.
     */
    public PublicTipsDialogFragment() {
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_public_tips;
    }

    @Override
    public void initData() {
        // Without params there is nothing to show, and the return keeps the code below from
        // reading their fields.
        if (null == mAlertParams) {
            dismiss();
            return;
        }

        // Title size, colour and gravity are applied only when there is title text; otherwise the
        // layout's values stay.
        if (!TextUtils.isEmpty(mAlertParams.mTitle)) {
            tvTitle.setText(mAlertParams.mTitle);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mAlertParams.mTitleTextSize);
            tvTitle.setTextColor(mAlertParams.mTitleColor);
            tvTitle.setGravity(mAlertParams.mTitleGravity);
        }

        // This constant is the default mMsgColor 0x80FFFFFF read as a signed int, so the message
        // colour is set only when the caller changed it.
        if (mAlertParams.mMsgColor != -2130706433) {
            tvMsg.setTextColor(mAlertParams.mMsgColor);
        }

        if (!TextUtils.isEmpty(mAlertParams.mMessage)) {
            tvMsg.setText(mAlertParams.mMessage);
            // The 16 dp padding is added only with a custom background and only when there is
            // message text.
            if (mAlertParams.mMsgBackground != null) {
                int padding = DensityUtils.dp2px(mContext, 16);
                tvMsg.setPadding(padding, padding, padding, padding);
                tvMsg.setBackgroundDrawable(mAlertParams.mMsgBackground);
            }
        }
        tvMsg.setGravity(mAlertParams.gravity);
        int mLines = mAlertParams.mLines;
        // mLines defaults to -1, so a line limit is set only when a positive count was given.
        if (mLines > 0) {
            tvMsg.setMaxLines(mLines);
        }


        // 1 is the AlertParams default, so the layout params are rewritten only for a gravity the
        // caller chose. The cast needs layoutImg to sit in a LinearLayout.
        if (mAlertParams.mIconGravity != 1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutImg.getLayoutParams();
            layoutParams.gravity = mAlertParams.mIconGravity;
            layoutImg.setLayoutParams(layoutParams);
        }

        // A URL wins over a resource id. With neither, the icon area is hidden, though a drawable
        // set below can still show it.
        if (TextUtils.isEmpty(mAlertParams.imgUrl)) {
            if (mAlertParams.mResId > 0) {
                layoutImg.setVisibility(View.VISIBLE);
                ivIconUrl.setImageResource(mAlertParams.mResId);
            } else {
                layoutImg.setVisibility(View.GONE);
            }
        } else {
            layoutImg.setVisibility(View.VISIBLE);
            GlideUtils.dispCirclelayImageView(getContext(), mAlertParams.imgUrl, ivIconUrl);
        }

        Drawable mIconBackground = mAlertParams.mIconBackground;
        if (null != mIconBackground) {
            imgBg.setBackground(mIconBackground);
        }


        // Runs after the URL and resource cases, so a drawable replaces either image and makes the
        // icon area visible.
        if (null != mAlertParams.mDrawable) {
            layoutImg.setVisibility(View.VISIBLE);
            ivIconUrl.setImageDrawable(mAlertParams.mDrawable);
        }

        // Without neutral text, both the button and vSeat are hidden. Bold picks the medium font
        // file and otherwise the regular one, loaded from assets on each call.
        if (!TextUtils.isEmpty(mAlertParams.mNeutralText)) {
            tvNeutral.setText(mAlertParams.mNeutralText);
            tvNeutral.setTextSize(TypedValue.COMPLEX_UNIT_SP, mAlertParams.mNeutralTextSize);

            Typeface typeface;
            if (mAlertParams.mNeutralBold) {
                typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/CashMarket-MediumRounded.ttf");
            } else {
                typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/CashMarket-RegularRounded.ttf");
            }
            tvNeutral.setTypeface(typeface);
        } else {
            tvNeutral.setVisibility(View.GONE);
            vSeat.setVisibility(View.GONE);
        }

        // The positive button follows the same text, size and font rules as the neutral one, and
        // hiding it also hides vSeat.
        if (!TextUtils.isEmpty(mAlertParams.mPositiveText)) {
            CharSequence mPositiveText = mAlertParams.mPositiveText;
            tvPositiove.setText(mPositiveText);
            tvPositiove.setTextSize(TypedValue.COMPLEX_UNIT_SP, mAlertParams.mPositiveTextSize);
            Typeface typeface;
            if (mAlertParams.mPositiveBold) {
                typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/CashMarket-MediumRounded.ttf");
            } else {
                typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/CashMarket-RegularRounded.ttf");
            }
            tvPositiove.setTypeface(typeface);

            // -1 means no countdown. With mReckonTime 3, the label shows "(3s)" at once, and
            // interval ticks 0, 1 and 2 show 3s, 2s and 1s. Tick 3 stops the timer, enables the
            // button, applies countDownStyles and restores the plain text. A value of 0 enables
            // the button on the first tick.
            if (mAlertParams.mReckonTime != -1) {
                isDisable = true;
                tvPositiove.setText(mPositiveText + "(" + mAlertParams.mReckonTime + "s)");
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                mReckonTimeDisposable = d;
                            }

                            @Override
                            public void onNext(@NonNull Long aLong) {
                                long currentNum = mAlertParams.mReckonTime - aLong;

                                // Disposing here ends the interval, which would otherwise keep
                                // emitting.
                                if (aLong >= mAlertParams.mReckonTime) {
                                    reckonTimeDisposable();
                                    isDisable = false;
                                    setTextStyle(mAlertParams.countDownStyles, tvPositiove);
                                    tvPositiove.setText(mAlertParams.mPositiveText);
                                } else {
                                    tvPositiove.setText(mPositiveText + "(" + currentNum + "s)");
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // An error enables the button again, but the label keeps its last
                                // countdown suffix.
                                isDisable = false;
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            tvPositiove.setVisibility(View.GONE);
            vSeat.setVisibility(View.GONE);
        }


        // Applied after the text setup, so a caller can hide the message even when text was given.
        tvMsg.setVisibility(mAlertParams.mMsgVisibility);


        // Index 0 styles the neutral button and index 1 the positive one, and any further entries
        // are ignored. When a countdown ends, it replaces the positive style with countDownStyles.
        if (null != mAlertParams.styles) {
            for (int i = 0; i < mAlertParams.styles.length; i++) {
                if (i == 0) {
                    setTextStyle(mAlertParams.styles[0], tvNeutral);
                }
                if (i == 1) {
                    setTextStyle(mAlertParams.styles[1], tvPositiove);
                }
            }

        }

        // The default of 0 is LinearLayout.HORIZONTAL.
        layoutBottom.setOrientation(mAlertParams.orientation);
        // Vertical mode forces white message text, which overrides mMsgColor. The margin is set in
        // a posted runnable because layoutBottom's height is known only after layout: with buttons
        // 120 px tall, the bottom margin becomes 120 px plus 56 dp. The cast needs llLayoutInfo's
        // parent to be a FrameLayout.
        if (mAlertParams.orientation == LinearLayout.VERTICAL) {
            tvMsg.setTextColor(Color.WHITE);
            layoutBottom.post(() -> {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llLayoutInfo.getLayoutParams();
                params.bottomMargin = layoutBottom.getHeight() + DensityUtils.dp2px(mContext, 56);
                llLayoutInfo.setLayoutParams(params);
            });

        }

        // isBack defaults to true, so the close image shows unless the caller turns it off.
        if (!mAlertParams.isBack) {
            imgBack.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isBlurEngine() {
        // Blur is off when there are no params, as with a fragment made by the no-arg constructor.
        if (mAlertParams != null) {
            return mAlertParams.isBlurEngine;
        }
        return false;
    }

    /**
     * 设置按钮样式
     */
    private void setTextStyle(STYLE style, TextView textView) {
        // A null style leaves the button's current look, which covers unset styles entries and a
        // null countDownStyles.
        if (style == null) {
            return;
        }

        // Each of the four STYLE values pairs a background shape with a text colour.
        switch (style) {
            case WHITE:
                textView.setBackgroundResource(R.drawable.shape_rectangle_radius25_ffffff);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));

                break;
            case BLACK:
                textView.setBackgroundResource(R.drawable.shape_rectangle_radius25_31324a);
                textView.setTextColor(Color.WHITE);

                break;
            case BLACK_DISABLE:
                textView.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
                textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_20FFFFFF));

                break;
            case RED:
                textView.setBackgroundResource(R.drawable.shape_rectangle_radius25_fa6237);
                textView.setTextColor(Color.WHITE);

                break;
        }

    }


    /**
     * Butterknife routes all three views here. The neutral and positive listeners run before the
     * isDismiss check, so with isDismiss false the listener fires and the dialog stays open,
     * countdown included. The close image always cancels the countdown and dismisses.
     */
    @OnClick({R.id.tv_neutral, R.id.tv_positiove, R.id.img_back})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_neutral:
                if (mAlertParams.mNeutralListener != null) {
                    mAlertParams.mNeutralListener.clickNeutralButton();
                }

                if (!mAlertParams.isDismiss) {
                    return;
                }

                reckonTimeDisposable();

                break;
            case R.id.tv_positiove:
                // Positive clicks are dropped while the countdown runs or when the caller disabled
                // the button, and the listener is not called then.
                if (isDisable) {
                    return;
                }

                if (mAlertParams.isDisable) {
                    return;
                }

                if (mAlertParams.mPositiveListener != null) {
                    mAlertParams.mPositiveListener.clickPositiveButton();
                }
                // The countdown needs no cancelling here, since onDismiss disposes it.
                if (!mAlertParams.isDismiss) {
                    return;
                }
                break;
            case R.id.img_back:
                reckonTimeDisposable();
                break;
            default:
                return;
        }

        // Reached only from the neutral, positive and close branches that did not return early.
        dismiss();
    }

    @Override
    public void onBackClickListener() {
        // With isReturn false, this override does nothing, so the back key never reaches the base
        // handling.
        if (mAlertParams.isReturn) {
            super.onBackClickListener();
        }

    }

    /**
     * 取消倒计时
     */
    public void reckonTimeDisposable() {
        // Checking both null and disposed makes repeated calls, such as from clickView and then
        // onDismiss, harmless.
        if (null != mReckonTimeDisposable && !mReckonTimeDisposable.isDisposed()) {
            mReckonTimeDisposable.dispose();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the countdown so its observer no longer writes to the button after the dialog is
        // gone.
        reckonTimeDisposable();
        if (PublicTipsDialogFragment.dialog == this) {
            PublicTipsDialogFragment.dialog = null;
        }

        // The dismiss listener runs for every way of closing, after the static reference has been
        // handled.
        if (null != mAlertParams && null != mAlertParams.mPublicTipsDismiss) {
            mAlertParams.mPublicTipsDismiss.onPublicTipsDismiss();
        }
    }

    /**
     * Each call starts a fresh AlertParams, so settings do not carry from one builder to the next.
     */
    public static Builders Builder() {
        return new Builders();
    }

    /**
     * Holder read by initData, clickView and onDismiss. The defaults give centred text, a white
     * title, horizontal buttons, a close image, and both back-key closing and dismiss-on-click
     * turned on.
     */
    public static class AlertParams {
        public STYLE[] styles;
        public Drawable mDrawable;
        public String imgUrl;
        public int mResId;
        public CharSequence mTitle;

        public int mTitleColor = Color.WHITE;
        /**
         * initData compares the message colour against this value to tell whether the caller
         * changed it.
         */
        public int mMsgColor = 0x80FFFFFF;

        public int mTitleTextSize = 24;

        public int mPositiveTextSize = 16;
        public boolean mPositiveBold = false;

        public int mNeutralTextSize = 18;
        public boolean mNeutralBold = true;


        public CharSequence mPositiveText;
        public CharSequence mNeutralText;
        public CharSequence mMessage;
        public Drawable mMsgBackground;
        public Drawable mIconBackground;

        public PublicTipsPositiveListener mPositiveListener;
        public PublicTipsNeutralListener mNeutralListener;

        public boolean isBack = true;
        public int gravity = Gravity.CENTER;
        public int mTitleGravity = Gravity.CENTER;
        /**
         * initData treats 1 as "keep the layout's gravity".
         */
        public int mIconGravity = 1;
        public int orientation = 0;
        public boolean isReturn = true;
        public boolean isDismiss = true;
        public boolean isDisable = false;
        public int mMsgVisibility = View.VISIBLE;
        /**
         * -1 means no line limit.
         */
        public int mLines = -1;
        /**
         * Countdown length in seconds; -1 turns it off.
         */
        public long mReckonTime = -1;
        public STYLE countDownStyles = STYLE.WHITE;
        /**
         * Only stored here and read back through Builders.getPriority.
         */
        public int mPriority;

        public boolean isBlurEngine = false;

        public PublicTipsDismiss mPublicTipsDismiss;

    }

    public static class Builders {
        /**
         * One params object per builder. build and show both hand this same object to the
         * fragment, so two fragments from one builder share it.
         */
        private AlertParams params = new AlertParams();

        public Builders getBuilders() {
            return this;
        }

        /**
         * Order matters: the first style goes to the neutral button and the second to the positive
         * one.
         */
        public Builders setStyle(STYLE... style) {
            params.styles = style;
            return this;
        }

        public Builders setCountDownStyles(STYLE style) {
            params.countDownStyles = style;
            return this;
        }

        public Builders setTitle(String title) {
            params.mTitle = title;
            return this;
        }

        public Builders setPublicTipsDismiss(PublicTipsDismiss publicTipsDismiss) {
            params.mPublicTipsDismiss = publicTipsDismiss;
            return this;
        }

        /**
         * Of the three icon setters, a URL wins over a resource id, and a drawable replaces both.
         */
        public Builders setIcon(String url) {
            params.imgUrl = url;
            return this;
        }

        public Builders setIcon(int ResId) {
            params.mResId = ResId;
            return this;
        }

        public Builders setIcon(Drawable drawable) {
            params.mDrawable = drawable;
            return this;

        }

        /**
         * 设置标题
         */
        public Builders setTitle(String title, int color, int textSize) {
            params.mTitle = title;
            params.mTitleTextSize = textSize;
            params.mTitleColor = color;
            return this;
        }

        public Builders setIconBackground(Drawable drawable) {
            params.mIconBackground = drawable;
            return this;

        }


        public Builders setTitleGravity(int gravity) {
            params.mTitleGravity = gravity;
            return this;
        }


        /**
         * 是否显示关闭按钮
         */
        public Builders isBack(boolean isBack) {
            params.isBack = isBack;
            return this;
        }

        /**
         * 是否点击按钮后消失
         */
        public Builders isDismiss(boolean isDismiss) {
            params.isDismiss = isDismiss;
            return this;
        }

        /**
         * 是否禁用确认按钮点击
         */
        public Builders isDisableDismissClose(boolean isDisableDismissClose) {
            // Sets params.isDisable, which blocks positive clicks and their listener for the
            // dialog's whole life.
            params.isDisable = isDisableDismissClose;
            return this;
        }

        /**
         * 信息文本内容
         */
        public Builders setMsg(String msg) {
            params.mMessage = msg;
            return this;
        }

        public Builders setPriority(int priority) {
            params.mPriority = priority;
            return this;
        }

        public int getPriority() {
            return params.mPriority;
        }

        /**
         * Passing LinearLayout.VERTICAL also turns the message text white and lifts the info block
         * above the buttons.
         */
        public Builders setOrientation(int orientation) {
            params.orientation = orientation;
            return this;
        }

        /**
         * 信息文本颜色
         */
        public Builders setMsgColor(int msgColor) {
            params.mMsgColor = msgColor;
            return this;
        }

        /**
         * 信息文本Background
         *
         * @param msgBackground
         */
        public Builders setMsgBackground(Drawable msgBackground) {
            params.mMsgBackground = msgBackground;
            return this;
        }

        /**
         * 信息文本格式
         */
        public Builders setMsgGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        /**
         * 信息文本最大行数
         */
        public Builders setMsgMaxLines(int lines) {
            params.mLines = lines;
            return this;
        }

        /**
         * 是否可通过返回键关闭
         */
        public Builders setCancelable(boolean isReturn) {
            // Sets only isReturn, which onBackClickListener reads.
            params.isReturn = isReturn;
            return this;
        }


        /**
         * 添加确认按钮
         */
        public Builders setPositiveButton(String text, PublicTipsPositiveListener listener) {
            params.mPositiveText = text;
            params.mPositiveListener = listener;
            return this;
        }

        public Builders setPositiveButton(String text, int largeSize, boolean isBold, PublicTipsPositiveListener listener) {
            params.mPositiveText = text;
            params.mPositiveListener = listener;
            params.mPositiveTextSize = largeSize;
            params.mPositiveBold = isBold;
            return this;
        }

        /**
         * reckonTime is in seconds. -1 turns the countdown off, and 0 enables the button on the
         * first tick.
         */
        public Builders setPositiveButton(String text, int largeSize, boolean isBold, long reckonTime, PublicTipsPositiveListener listener) {
            params.mPositiveText = text;
            params.mPositiveListener = listener;
            params.mPositiveTextSize = largeSize;
            params.mPositiveBold = isBold;
            params.mReckonTime = reckonTime;
            return this;
        }

        /**
         * This overload keeps the AlertParams defaults of size 18 and bold.
         */
        public Builders setNeutralButton(String text, PublicTipsNeutralListener listener) {
            params.mNeutralText = text;
            params.mNeutralListener = listener;
            return this;

        }

        public Builders setNeutralButton(String text, int size, boolean isBold, PublicTipsNeutralListener neutralListener) {
            params.mNeutralText = text;
            params.mNeutralListener = neutralListener;
            params.mNeutralTextSize = size;
            params.mNeutralBold = isBold;
            return this;

        }


        /**
         * 信息文本可见性
         */
        public Builders setMsgVisibility(int visibility) {
            params.mMsgVisibility = visibility;
            return this;
        }


        public Builders setIconGravity(int gravity) {
            params.mIconGravity = gravity;
            return this;
        }


        /**
         * 设置模糊引擎
         */
        public Builders setBlurEngine(boolean blurEngine) {
            params.isBlurEngine = blurEngine;
            return this;
        }

        /**
         * Unlike show, this does not record the fragment in the static dialog field.
         */
        public PublicTipsDialogFragment build() {

            return new PublicTipsDialogFragment(params);
        }


        public PublicTipsDialogFragment show(FragmentManager manager, String tag) {
            PublicTipsDialogFragment fragment = new PublicTipsDialogFragment(params);
            fragment.show(manager, tag);
            // Set right after show is requested, replacing any earlier reference.
            dialog = fragment;
            return fragment;
        }

    }


    public enum STYLE {

        /**
         * 黑色
         */
        BLACK,
        /**
         * 禁用颜色
         */
        BLACK_DISABLE,

        /**
         * 红色
         */
        RED,

        /**
         * 白色
         */
        WHITE,
    }

    /**
     * 确认按钮监听
     */
    public interface PublicTipsPositiveListener {
        /**
         * Called before the isDismiss check, so it also runs when the dialog stays open.
         */
        void clickPositiveButton();
    }


    /**
     * 中立按钮监听
     */
    public interface PublicTipsNeutralListener {
        /**
         * Called before the isDismiss check and before the countdown is cancelled.
         */
        void clickNeutralButton();
    }


    public interface PublicTipsDismiss {
        /**
         * Called from onDismiss after the countdown has stopped.
         */
        void onPublicTipsDismiss();
    }

}
