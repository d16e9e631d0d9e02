/*
 * A ButterKnife binding that looks up the checkbox and the tip text in the source view and assigns
 * them to the target's fields. It throws when either view is missing or of another type.
 */
package com.ralvovel.functionx.view.style;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionxTest.R;

public class FuncitonxTermServiceView_ViewBinding implements Unbinder {
  public FuncitonxTermServiceView_ViewBinding(FuncitonxTermServiceView target, View source) {
    target.compatCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_term, "field 'compatCheckBox'", AppCompatCheckBox.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_tips2, "field 'tvTips1'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
