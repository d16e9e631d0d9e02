/*
 * Binds FxusdTipsDialog's views. tv_mint_more is stored in the tvMintMore field and also gets a
 * click listener, while btn_ok and iv_close get listeners only. Every listener forwards to
 * clickView.
 */
package com.ralvovel.functionx.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class FxusdTipsDialog_ViewBinding implements Unbinder {

    public FxusdTipsDialog_ViewBinding(FxusdTipsDialog target, View source) {
        View view;
        // One lookup serves both the field and the listener; castView then checks that the view
        // found is an AppCompatTextView.
        view = Utils.findRequiredView(source, R.id.tv_mint_more, "field 'tvMintMore' and method 'clickView'");
        target.tvMintMore = Utils.castView(view, R.id.tv_mint_more, "field 'tvMintMore'", AppCompatTextView.class);
        // Debouncing listeners drop further taps until the current click's pass on the main thread
        // has ended.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
    }

}
