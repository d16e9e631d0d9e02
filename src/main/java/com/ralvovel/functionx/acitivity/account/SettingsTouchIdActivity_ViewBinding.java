/*
 * Binds SettingsTouchIdActivity's title, description, top layout, and two buttons: each required
 * view is found by id in the source view, cast, and assigned to the package-visible field. Both
 * buttons get their own debouncing listener that forwards the clicked view to onViewClicked(View),
 * whose switch on the view id decides between skipping and setting biometrics. Lookups throw when
 * an id is missing from the layout. unbind leaves the fields and listeners in place.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class SettingsTouchIdActivity_ViewBinding implements Unbinder {

    public SettingsTouchIdActivity_ViewBinding(final SettingsTouchIdActivity target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                AppCompatTextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'",
                TextView.class);
        target.llLayoutTop = Utils.findRequiredViewAsType(source, R.id.ll_layout_top, "field 'llLayoutTop'",
                LinearLayout.class);
        View btnSkipView = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onViewClicked'");
        target.btnSkip = Utils.castView(btnSkipView, R.id.btn_skip, "field 'btnSkip'", AppCompatButton.class);
        btnSkipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View verifyView) {
                // The clicked view is passed through unchanged so its id selects the skip branch.
                target.onViewClicked(verifyView);
            }
        });
        View btnSetNowView = Utils.findRequiredView(source, R.id.btn_set_now,
                "field 'btnSetNow' and method 'onViewClicked'");
        target.btnSetNow = Utils.castView(btnSetNowView, R.id.btn_set_now, "field 'btnSetNow'",
                AppCompatButton.class);
        btnSetNowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View verifyView) {
                // Same forwarding as for skip; the id selects the verification branch.
                target.onViewClicked(verifyView);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
