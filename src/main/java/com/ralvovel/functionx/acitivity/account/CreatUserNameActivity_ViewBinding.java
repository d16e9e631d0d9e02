/*
 * Looks up the eight views that CreatUserNameActivity uses and assigns them to its fields from the
 * given root. Each lookup throws if the id is absent or the view has another type, and the quoted
 * text names the field in that error. No click listener is attached here; the activity sets the
 * confirm button's handler itself in initView.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.VerficationTipsView;

public class CreatUserNameActivity_ViewBinding implements Unbinder {

    public CreatUserNameActivity_ViewBinding(CreatUserNameActivity target, View source) {

        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", AppCompatEditText.class);
        target.tvAiter = Utils.findRequiredViewAsType(source, R.id.tv_aiter, "field 'tvAiter'", AppCompatTextView.class);
        // This is the same id the activity passes to ButtonUtils for its repeat-click check.
        target.btnConfirm = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
        target.viewTips = Utils.findRequiredViewAsType(source, R.id.view_tips, "field 'viewTips'", VerficationTipsView.class);
        target.collToolbar = Utils.findRequiredViewAsType(source, R.id.coll_toolbar, "field 'collToolbar'", CollapsingToolbarLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsl_animation, "field 'nestedScrollView'", NestedScrollView.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    }

    /**
     * Nothing is released, so the fields keep pointing at the views after unbind.
     */
    @Override
    public void unbind() {
    }
}
