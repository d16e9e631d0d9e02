/*
 * Binds SettingsPasswordActivity's annotated views: each required view is looked up by id in the
 * source view, cast to the field's type, and assigned to the package-visible field. The confirm
 * button also gets a debouncing click listener that calls onViewClicked. ButterKnife's
 * required-view lookups throw when an id is absent from the layout, so the layout must contain all
 * five views. unbind leaves the fields and the listener in place.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.functionx.R;

public class SettingsPasswordActivity_ViewBinding implements Unbinder {

    public SettingsPasswordActivity_ViewBinding(final SettingsPasswordActivity target, View source) {
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'",
                TextView.class);
        target.edUserPassword = Utils.findRequiredViewAsType(source, R.id.ed_user_password, "field 'edUserPassword'",
                AppCompatEditText.class);
        // The confirm button is looked up and cast using the id from the functionxTest R class,
        // matching the @BindView annotation on the field.
        View btnConfirmView = Utils.findRequiredView(source, com.ralvovel.functionxTest.R.id.btn_confirm,
                "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(btnConfirmView, com.ralvovel.functionxTest.R.id.btn_confirm,
                "field 'btnConfirm'", AppCompatButton.class);
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so one tap cannot trigger two password checks.
        btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View verifyView) {
                target.onViewClicked();
            }
        });
        target.collToolbar = Utils.findRequiredViewAsType(source, R.id.coll_toolbar, "field 'collToolbar'",
                CollapsingToolbarLayout.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'",
                AppBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
