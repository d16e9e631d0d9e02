/*
 * Copies this screen's views into the activity's fields by resource id. The help icon is looked up
 * once and used both as the ivHelp2 field and as the target of a DebouncingOnClickListener that
 * calls onViewClicked.
 */
package com.ralvovel.functionx.acitivity.ramp;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionxTest.R;

public class AllAvailablePurchaseActivity_ViewBinding implements Unbinder {
  public AllAvailablePurchaseActivity_ViewBinding(final AllAvailablePurchaseActivity target,
      View source) {
    target.rvPurchase = Utils.findRequiredViewAsType(source, R.id.rv_purchase, "field 'rvPurchase'", RecyclerView.class);
    target.layoutAllPurchase = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.layout_all_purchase, "field 'layoutAllPurchase'", ConstraintLayout.class);
    target.vBottomLine2 = Utils.findRequiredView(source, com.ralvovel.functionx.R.id.v_bottom_line2, "field 'vBottomLine2'");
    View view;
    // Each findRequired lookup fails if its id is missing from source, and castView also checks
    // the view's type.
    view = Utils.findRequiredView(source, com.ralvovel.functionx.R.id.iv_help2, "field 'ivHelp2' and method 'onViewClicked'");
    target.ivHelp2 = Utils.castView(view, com.ralvovel.functionx.R.id.iv_help2, "field 'ivHelp2'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears no fields and removes no listener.
   */
  @Override
  public void unbind() {

  }
}
