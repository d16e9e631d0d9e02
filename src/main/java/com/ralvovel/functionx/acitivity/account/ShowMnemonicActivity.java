/*
 * Shows the wallet's mnemonic words and keeps the start button disabled until the user has seen
 * the whole list. loadMnemonicWords runs via Observable.fromCallable with RxUtils' scheduler
 * helper; its returned string is ignored, and onNext reads the mnemonicWords field it filled.
 * After layout, the scrollable extent is measured: content that fits enables the button at once,
 * otherwise reaching the exact bottom does. The mnemonicReady flag then lets a click move on to
 * VerifyingMnemonicActivity. The window is marked secure, and AutoSize scales the layout by
 * height.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.http.encryption.EncryptUtils;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.LabelLayoutView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import wallet.WalletManager;
import me.jessyan.autosize.internal.CustomAdapt;

public class ShowMnemonicActivity extends BaseActivity implements CustomAdapt {
    @BindView(R.id.label_view_mnemonics)
    LabelLayoutView labelViewMnemonics;
    @BindView(R.id.btn_start)
    AppCompatButton btnStart;
    @BindView(R.id.nsv_label)
    NestedScrollView nsvLabel;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Only ever set to true; onViewClicked ignores clicks until then.
     */
    private boolean mnemonicReady = false;
    /**
     * Written by loadMnemonicWords and read in onNext to fill the label view.
     */
    private List<String> mnemonicWords;

    /**
     * Loads the mnemonic words, falling back to decrypting the temporary copy kept in the user info
     * when no more than one word is available. Always returns an empty string.
     */
    private String loadMnemonicWords() {
        mnemonicWords = WalletManager.getInstance().getMnemonicWords();
        // The fallback runs only when the wallet yields one word or none and the stored temp
        // secret is non-empty. Otherwise the wallet's list is kept as it is.
        if (mnemonicWords.size() <= 1) {
            UserInfoModel userInfoModel = User.getUserInfo();
            String tempSecret = userInfoModel.getTempSecret();
            String tempEncrypt = userInfoModel.getTempEncrypt();
            if (!TextUtils.isEmpty(tempSecret)) {
                // tempEncrypt is Base64 without line wrapping, and the AES key is tempSecret. The
                // decrypted UTF-8 text is split on single spaces, so "alpha beta gamma" gives
                // three words.
                byte[] decrypted = EncryptUtils.decryptAES(Base64.decode(tempEncrypt, Base64.NO_WRAP), tempSecret);
                mnemonicWords = Arrays.asList(new String(decrypted, StandardCharsets.UTF_8).split(" "));
            }
        }
        return "";
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_creat_mnemonic;
    }


    @Override
    protected void initView() {
        //Disable screenshots
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        initToolbar();
        setToolbarTransparent();
        setToolBarCenterTitle(getString(R.string.pre_mnemonic_title));
    }


    @Override
    protected void initData() {
        Observable.fromCallable(this::loadMnemonicWords)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull String value) {
                labelViewMnemonics.setLabels(mnemonicWords);
                // Posting waits for the new labels to be laid out, so the measured heights used
                // below reflect the filled content.
                nsvLabel.post(this::checkScrollableContent);
            }

            /**
             * Check whether content can be scrolled and enable button immediately if not.
             */
            private void checkScrollableContent() {
                int visibleHeight = nsvLabel.getMeasuredHeight();
                int totalHeight = nsvLabel.getChildAt(0).getMeasuredHeight();
                // Example: a 600 px viewport with 900 px of labels gives maxScroll 300, which
                // shows the tip and greys the button. With 500 px of labels, maxScroll is -100 and
                // the button is enabled immediately.
                int maxScroll = totalHeight - visibleHeight;
                if (maxScroll > 0) {
                    tvTips.setVisibility(View.VISIBLE);
                    btnStart.setTextColor(ContextCompat.getColor(ShowMnemonicActivity.this, R.color.color_10080A32));
                    btnStart.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
                } else {
                    // Content fits in one screen, enable button immediately
                    btnStart.setTextColor(ContextCompat.getColor(ShowMnemonicActivity.this, R.color.white));
                    btnStart.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                    tvTips.setVisibility(View.INVISIBLE);
                    mnemonicReady = true;
                }
                nsvLabel.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // Exact equality: with maxScroll 300, the button enables only when scrollY
                    // reaches 300, which is the bottom. Scrolling back up never disables it again.
                    if (scrollY == maxScroll) {
                        btnStart.setTextColor(ContextCompat.getColor(ShowMnemonicActivity.this, R.color.white));
                        btnStart.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                        tvTips.setVisibility(View.INVISIBLE);
                        mnemonicReady = true;
                    }
                });
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The error is only printed; the labels stay empty and the button stays disabled.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @OnClick
    public void onViewClicked() {
        if (mnemonicReady) {
            Intent intent = new Intent(this, VerifyingMnemonicActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returning false with 800 dp makes AutoSize scale this screen against an 800 dp design height
     * instead of width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 800.0f;
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

}
