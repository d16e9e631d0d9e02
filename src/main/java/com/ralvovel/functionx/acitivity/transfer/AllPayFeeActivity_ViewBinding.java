/*
 * Sets vpFee from the vp_fee view of the inflated layout. The lookup fails if that id is missing
 * or is not a NoScrollViewPager.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.NoScrollViewPager;

public class AllPayFeeActivity_ViewBinding implements Unbinder {
    public AllPayFeeActivity_ViewBinding(AllPayFeeActivity target, View source) {
        target.vpFee = Utils.findRequiredViewAsType(source, R.id.vp_fee, "field 'vpFee'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
