/*
 * Connects EditMnemonicDialogFragment's fields to views found in the given source view and routes
 * clicks on the backdrop layout to onViewClicked.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.AddLabelEditText;

public class EditMnemonicDialogFragment_ViewBinding implements Unbinder {
  public EditMnemonicDialogFragment_ViewBinding(final EditMnemonicDialogFragment target,
      View source) {
    target.editLabel = Utils.findRequiredViewAsType(source, R.id.edit_label, "field 'editLabel'", AddLabelEditText.class);
    View view;
    // The view is looked up once and used both for the field and as the click target. The lookup
    // fails with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.rl_blur_layout, "field 'rlBlurLayout' and method 'onViewClicked'");
    target.rlBlurLayout = Utils.castView(view, R.id.rl_blur_layout, "field 'rlBlurLayout'", RelativeLayout.class);
    // The debouncing listener drops repeated clicks that come in quick succession, so a double tap
    // does not request dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
