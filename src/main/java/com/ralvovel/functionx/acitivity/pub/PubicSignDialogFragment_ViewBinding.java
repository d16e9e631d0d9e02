/*
 * Binds PubicSignDialogFragment's pager field to the required vp_pay view in the source view,
 * failing with the quoted description if the layout lacks it.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.NoScrollViewPager;

public class PubicSignDialogFragment_ViewBinding implements Unbinder {
  public PubicSignDialogFragment_ViewBinding(final PubicSignDialogFragment target,
      View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_pay, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
