/*
 * Wires BtcAddressPathFragment to its layout in the form ButterKnife's generated bindings take.
 * The constructor finds each annotated field's view by id and casts it, then attaches a listener
 * to eight row and toolbar views that all call the fragment's clickView. The fragment tells these
 * views apart only by view id, so the ids here and its case labels must match.
 */
package com.ralvovel.functionx.acitivity.account.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class BtcAddressPathFragment_ViewBinding implements Unbinder {
  /**
   * findRequiredViewAsType throws if an id is absent from source or has another type, so every id
   * here must exist in the fragment's layout.
   */
  public BtcAddressPathFragment_ViewBinding(final BtcAddressPathFragment target, View source) {
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivIconP2sh = Utils.findRequiredViewAsType(source, R.id.iv_icon_p2sh, "field 'ivIconP2sh'", ImageView.class);
    target.ivIconBech32 = Utils.findRequiredViewAsType(source, R.id.iv_icon_bech32, "field 'ivIconBech32'", ImageView.class);
    target.ivEthIcon = Utils.findRequiredViewAsType(source, R.id.iv_eth_icon, "field 'ivEthIcon'", ImageView.class);
    target.ivLedgerLiveIcon = Utils.findRequiredViewAsType(source, R.id.iv_ledger_live_icon, "field 'ivLedgerLiveIcon'", ImageView.class);
    target.ivLedgerChromeIcon = Utils.findRequiredViewAsType(source, R.id.iv_ledger_chrome_icon, "field 'ivLedgerChromeIcon'", ImageView.class);
    // Uses the functionxTest R class, matching the fragment's BindView annotation for this field.
    target.nsvScroll = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    target.tvImportPath = Utils.findRequiredViewAsType(source, R.id.tv_import_path, "field 'tvImportPath'", AppCompatTextView.class);
    View view;
    // One local is reused for every listener view. Each DebouncingOnClickListener drops further
    // clicks until the main thread has run again, then passes the clicked view to clickView.
    view = Utils.findRequiredView(source, R.id.rl_layout_default, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout_p2sh, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout_bech32, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The back and confirm views are wired to clickView like the rows, but the fragment's switch
    // has no case for their ids.
    view = Utils.findRequiredView(source, R.id.img_toolbar_back, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ralvovel.functionxTest.R.id.btn_confirm, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout_eth, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout_ledger_live, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout_ledger_chrome, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Nothing is released here: the fragment keeps its view references and the listeners stay
   * attached.
   */
  @Override
  public void unbind() {
  }
}
