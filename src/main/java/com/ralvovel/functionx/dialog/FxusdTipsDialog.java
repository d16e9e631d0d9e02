/*
 * Blurred tip dialog over layout dialog_fxusd_tips. Its ok button and close icon both dismiss it,
 * and its mint-more text is drawn underlined.
 */
package com.ralvovel.functionx.dialog;

import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;

public class FxusdTipsDialog extends BaseBlurDialogFragment {

    @BindView(R.id.tv_mint_more)
    AppCompatTextView tvMintMore;

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fxusd_tips;
    }

    @Override
    public void initView(View view) {
        // setFlags replaces every paint flag with the underline flag, so anti-aliasing has to be
        // turned on again on the next line.
        tvMintMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvMintMore.getPaint().setAntiAlias(true);
    }

    @Override
    public void initData() {

    }

    @OnClick( {
            R.id.tv_mint_more,
            R.id.btn_ok,
            R.id.iv_close
    })
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
            case R.id.iv_close:
                dismiss();
                break;
        }
    }


}
