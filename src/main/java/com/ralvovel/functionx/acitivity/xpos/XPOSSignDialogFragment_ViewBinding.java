/*
 * Binds only the view pager of XPOSSignDialogFragment and attaches no click handlers.
 * findRequiredViewAsType throws if vp_pay is missing or is not a NoScrollViewPager.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.NoScrollViewPager;

public class XPOSSignDialogFragment_ViewBinding implements Unbinder {
    public XPOSSignDialogFragment_ViewBinding(XPOSSignDialogFragment target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_pay, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
