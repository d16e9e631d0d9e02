/*
 * Fills the four TextView fields of FormToStyleView through required, typed lookups in source,
 * which is the inflated layout that initView passes before adding it; unbind releases nothing.
 */
package com.ralvovel.functionx.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class FormToStyleView_ViewBinding implements Unbinder {
  public FormToStyleView_ViewBinding(FormToStyleView target, View source) {
    target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'tvFromAddress'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'tvToAddress'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
