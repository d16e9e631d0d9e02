/*
 * Sets vpBlock from the vp_block view of the inflated layout. The lookup fails if that id is
 * missing or is not a NoScrollViewPager.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.NoScrollViewPager;

public class AllPayBlockActivity_ViewBinding implements Unbinder {
    public AllPayBlockActivity_ViewBinding(AllPayBlockActivity target, View source) {
        target.vpBlock = Utils.findRequiredViewAsType(source, R.id.vp_block, "field 'vpBlock'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
