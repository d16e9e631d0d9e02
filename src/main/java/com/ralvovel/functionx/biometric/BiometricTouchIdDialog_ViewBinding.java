/*
 * Binds BiometricTouchIdDialog's layout: the constructor looks up the required tv_title view in
 * source as a TextView, and unbind does nothing.
 */
package com.ralvovel.functionx.biometric;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class BiometricTouchIdDialog_ViewBinding implements Unbinder {
  public BiometricTouchIdDialog_ViewBinding(BiometricTouchIdDialog target, View source) {
    TextView tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
