/*
 * Looks up the tips dialog's views by id and assigns them to its fields. It sends clicks from the
 * more link, the confirm button and the close icon to clickView, each through a debouncing
 * listener. Each lookup throws if the inflated layout lacks the required id.
 */
package com.ralvovel.functionx.acitivity.transfer.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class CrossChainTipsDialog_ViewBinding implements Unbinder {
  public CrossChainTipsDialog_ViewBinding(final CrossChainTipsDialog target, View view) {
    View view1;
    // The more link is both a bound field and a click source, so it is found once and the same
    // view is used for the cast and the listener.
    view1 = Utils.findRequiredView(view, R.id.tv_cross_chain_more, "field 'tvCrossChainMore' and method 'clickView'");
    target.tvCrossChainMore = Utils.castView(view1, R.id.tv_cross_chain_more, "field 'tvCrossChainMore'", AppCompatTextView.class);
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, so a quick double tap does not run clickView twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.tvCrossChainAddress = Utils.findRequiredViewAsType(view, R.id.tv_cross_chain_address, "field 'tvCrossChainAddress'", AppCompatTextView.class);
    target.tvToCrossChainTips = Utils.findRequiredViewAsType(view, R.id.tv_to_cross_chain_tips, "field 'tvToCrossChainTips'", AppCompatTextView.class);
    target.layoutContract = Utils.findRequiredViewAsType(view, R.id.layout_cs_contract, "field 'layoutContract'", RelativeLayout.class);
    // The confirm button and close icon have no fields; only click listeners are attached to them.
    view1 = Utils.findRequiredView(view, R.id.btn_cross_chain_ok, "method 'clickView'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.iv_close, "method 'clickView'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  /**
   * The binding keeps no references of its own, so there is nothing here to clear.
   */
  @Override
  public void unbind() {
  }
}
