/*
 * Fills the five view fields of the validators list screen from the inflated root, failing with
 * the quoted field name if an id is missing or has the wrong class; no listeners are set here,
 * since the back click is wired in initView.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvovel.functionx.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ValidatorsActivity_ViewBinding implements Unbinder {
    public ValidatorsActivity_ViewBinding(ValidatorsActivity validatorsActivity, View view) {
        validatorsActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        validatorsActivity.vpReceive = Utils.findRequiredViewAsType(view, R.id.vp_receive, "field 'vpReceive'", ViewPager.class);
        // Unlike the others, this id comes from a different generated R class, and it has to match
        // the one in the activity's @BindView.
        validatorsActivity.magicIndicator = Utils.findRequiredViewAsType(view, com.ralvovel.functionxTest.R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        validatorsActivity.appBarLayout = Utils.findRequiredViewAsType(view, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        validatorsActivity.tvSubTitle = Utils.findRequiredViewAsType(view, R.id.tv_sub_title, "field 'tvSubTitle'", AppCompatTextView.class);
    }

    /**
     * Does nothing, so the fields still point at their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
