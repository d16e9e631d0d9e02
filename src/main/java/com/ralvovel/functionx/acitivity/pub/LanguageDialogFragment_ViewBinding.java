/*
 * Connects LanguageDialogFragment's close layout, language list and confirm button to views in the
 * source view. Clicks on the close layout and on the confirm button both go to the same
 * onViewClicked method, which tells them apart by view id.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class LanguageDialogFragment_ViewBinding implements Unbinder {
  public LanguageDialogFragment_ViewBinding(final LanguageDialogFragment target,
      View source) {
    View view;
    // Each required lookup fails with its quoted description when the layout lacks the id. The
    // view found here serves both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onViewClicked'");
    target.layoutClose = Utils.castView(view, R.id.layout_close, "field 'layoutClose'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.rvLanguage = Utils.findRequiredViewAsType(source, R.id.rv_language, "field 'rvLanguage'", RecyclerView.class);
    // The confirm button's id comes from the com.ralvovel.functionxTest R class, the same id the
    // fragment's annotations and switch use.
    view = Utils.findRequiredView(source, com.ralvovel.functionxTest.R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, com.ralvovel.functionxTest.R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
