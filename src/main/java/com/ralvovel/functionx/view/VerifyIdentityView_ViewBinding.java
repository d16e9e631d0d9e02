/*
 * Assigns the pager field of VerifyIdentityView from the inflated layout by id and type when
 * ButterKnife.bind runs. unbind leaves the field set.
 */
package com.ralvovel.functionx.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class VerifyIdentityView_ViewBinding implements Unbinder {
  public VerifyIdentityView_ViewBinding(VerifyIdentityView target, View source) {
    target.viewPagerPay = Utils.findRequiredViewAsType(source, R.id.view_pager_pay, "field 'viewPagerPay'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
