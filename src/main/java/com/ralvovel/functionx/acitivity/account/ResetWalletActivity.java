/*
 * Guards a wallet reset behind typing an exact confirmation phrase. afterTextChanged compares the
 * input with confirmText, a string resource that is also highlighted inside the description, and
 * sets confirmMatches. The confirm click, wired in the binding class, opens a dialog whose
 * positive button calls performReset. performReset clears account data through AccountResetManager
 * after a 1000 ms timer, then restarts at LaunchPageActivity and pops every tracked activity. A
 * keyboard listener collapses or expands the app bar and swaps the input's background.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.LaunchPageActivity;

import app.helper.AccountResetManager;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ResetWalletActivity extends BaseActivity implements TextWatcher {

    @BindView(com.ralvovel.functionxTest.R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(com.ralvovel.functionxTest.R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(com.ralvovel.functionx.R.id.tv_describe)
    TextView tvDescribe;
    @BindView(com.ralvovel.functionx.R.id.ed_user_name)
    EditText edUserName;
    @BindView(com.ralvovel.functionx.R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(com.ralvovel.functionx.R.id.coll_toolbar)
    CollapsingToolbarLayout collToolbar;
    @BindView(com.ralvovel.functionx.R.id.ll_layout_describe)
    LinearLayout llLayoutDescribe;
    /**
     * Set in onSubscribe and disposed once the reset result arrives.
     */
    public Disposable disposable;
    /**
     * Written by afterTextChanged and read by onViewClicked; the reset dialog opens only while it
     * is true.
     */
    private boolean confirmMatches;
    /**
     * Time of the last lowercase warning; starting at 0 means the first warning always shows.
     */
    private long lastToastTime;
    /**
     * Set in initView before any text can be typed; afterTextChanged compares the input with it.
     */
    private String confirmText;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    private void setInputFocusStyle(boolean focused) {
    }

    private static void onResetCancelled() {
    }

    /**
     * Runs when the dialog's positive button is confirmed.
     */
    private void onResetConfirmed() {
        performReset();
    }

    private void onTitleClicked(View view) {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reset_wallet;
    }

    /**
     * Clears the data before emitting, so the navigation in onNext only happens after the reset;
     * it then emits one empty string and completes.
     */
    private static void clearWalletData(ObservableEmitter emitter) {
        AccountResetManager.getInstance().refreshData();
        AccountResetManager.getInstance().clearAccountData();
        emitter.onNext("");
        emitter.onComplete();
    }

    private static void scheduleReset(ObservableEmitter emitter) {
        // Holds the emitter inside a 1000 ms timer, so the clearing starts one second after
        // subscription.
        RxUtils.timer(1000, TimeUnit.MILLISECONDS, () -> clearWalletData(emitter));
    }

    @Override
    protected void initData() {
        getIntent().getBooleanExtra("isLockReset", false);
        // The activity is its own TextWatcher, so every edit reaches afterTextChanged.
        edUserName.addTextChangedListener(this);
        keyboardListener = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                appbarLayout.setExpanded(true, true);
                edUserName.clearFocus();
                edUserName.setBackgroundResource(R.drawable.shape_rectangle_radius36_f7f7fa);
                setInputFocusStyle(false);
            }

            @Override
            public void keyBoardShow(int height) {
                appbarLayout.setExpanded(false, true);
                edUserName.setBackgroundResource(R.drawable.shape_rectangle_radius36_0552dc);
                edUserName.setCursorVisible(true);
                setInputFocusStyle(true);
            }
        });
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.reset_wallet_title));
        // confirmText is formatted into the notice, and the spans cover its first occurrence only.
        // For example, a 5-character phrase found at index 5 gets the color and font over [5, 10).
        confirmText = getString(R.string.reset_wallet_border_title);
        String notice = String.format(getString(R.string.reset_wallet_confirm_title), confirmText);
        SpannableStringBuilder builder = new SpannableStringBuilder(notice);
        int start = notice.indexOf(confirmText);
        int end = notice.indexOf(confirmText) + confirmText.length();
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ResetWalletActivity.this, R.color.color_080014)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/CashMarket-MediumRounded.ttf")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDescribe.setText(builder);
        tvDescribe.setOnClickListener(this::onTitleClicked);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        collToolbar.setExpandedTitleTypeface(typeface);
        collToolbar.setCollapsedTitleTypeface(typeface);
        setInputFocusStyle(false);
    }

    /**
     * Hides the toolbar's right-hand item on this screen.
     */
    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    public void showResetDialog() {
        // The neutral button does nothing beyond its own handling. The positive button carries a
        // countdown value of 5L in the red countdown style and calls onResetConfirmed.
        PublicTipsDialogFragment.Builder()
                .isBack(false)
                .setIcon(R.drawable.icon_notify)
                .setTitle(getString(R.string.reset_wallet_title), -1, 20)
                .setMsgMaxLines(20)
                .setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.BLACK_DISABLE)
                .setMsg(getString(R.string.security_verify_reset_wallet_notice))
                .setNeutralButton(getString(R.string.cancel), 16, false, ResetWalletActivity::onResetCancelled)
                .setPositiveButton(getString(R.string.button_reset), 18, true, 5L, this::onResetConfirmed)
                .setCountDownStyles(PublicTipsDialogFragment.STYLE.RED)
                .setOrientation(LinearLayout.HORIZONTAL)
                .show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (keyboardListener != null) {
            SoftKeyboardListener.detach(this, keyboardListener);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The font is loaded on every edit. A non-empty field uses the custom font, and an empty
        // one falls back to the default typeface.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        String userNameInput = s.toString();
        if (s.length() > 0) {
            edUserName.setTypeface(typeface);
            // Only the last character is checked. A lowercase letter shows the alert at most once
            // every 2000 ms: if the last alert was at t, one at t+1500 is skipped and one at
            // t+2000 shows.
            if (Character.isLowerCase(userNameInput.charAt(userNameInput.length() - 1))) {
                long now = System.currentTimeMillis();
                if (now - lastToastTime >= 2000) {
                    lastToastTime = now;
                    ToastUtil.toastMessage(getString(R.string.reset_wallet_alert_title));
                }
            }
        } else {
            edUserName.setTypeface(null);
        }
        // The match is exact and case-sensitive, so any extra space or different letter case keeps
        // the button disabled.
        if (s.toString().equals(confirmText)) {
            btnConfirm.setTextColor(ContextCompat.getColor(ResetWalletActivity.this, R.color.white));
            btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            confirmMatches = true;
        } else {
            btnConfirm.setTextColor(ContextCompat.getColor(ResetWalletActivity.this, R.color.color_10080A32));
            btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
            confirmMatches = false;
        }
    }

    /**
     * The binding class, not this annotation, attaches this method to btn_confirm through a
     * debouncing listener.
     */
    @OnClick
    public void onViewClicked() {
        if (confirmMatches) {
            showResetDialog();
        }
    }

    public void performReset() {
        // The progress dialog shows first; onNext or onError cancels it.
        showDialog();
        Observable.create(emitter -> scheduleReset(emitter))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object object) {
                        cancelDialog();
                        // After a result, the subscription is disposed so nothing else is
                        // delivered to this observer.
                        if (!disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        // Starts the launch page, skips the transition, pops every tracked
                        // activity and then finishes this one.
                        mContext.startActivity(new Intent(mContext, LaunchPageActivity.class));
                        overridePendingTransition(0, 0);
                        ActivityManager.getInstance().popAllActivity();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the error is logged and the dialog closes, leaving the user
                        // on this page.
                        Logs.e("--->>>" + e);
                        cancelDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void toolBarLeftListener() {
        // The keyboard is closed before the base toolbar handling runs.
        KeyboardUtils.closeKeybord(edUserName, this);
        super.toolBarLeftListener();
    }
}
