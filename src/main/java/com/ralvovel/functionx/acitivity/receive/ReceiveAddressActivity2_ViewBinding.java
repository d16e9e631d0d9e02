/*
 * Connects ReceiveAddressActivity2's view fields to views under the given root, and sends clicks
 * on the cancel, share and web buttons to its clickView. Each required lookup throws if the id is
 * missing or the view has the wrong type.
 */
package com.ralvovel.functionx.acitivity.receive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

public class ReceiveAddressActivity2_ViewBinding implements Unbinder {

  public ReceiveAddressActivity2_ViewBinding(ReceiveAddressActivity2 target, View source) {

    target.tvName = Utils.findRequiredViewAsType(source,R.id.tv_name,"field 'tvName'",AppCompatTextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source,R.id.iv_qr,"field 'ivQr'",ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source,R.id.tv_address,"field 'tvAddress'",TextView.class);
    // These locals hold the clickable views so that the same instance gets both the field cast and
    // the click listener.
    View cancelView;
    View shareView;
    View receiveWebView;
    // A plain lookup is followed by a cast, so the view found here is the one that receives the
    // listener below.
    cancelView = Utils.findRequiredView(source,R.id.btn_cancel,"field 'btnCancel' and method 'clickView'");
    target.btnCancel = Utils.castView(cancelView,R.id.btn_cancel,"field 'btnCancel'",AppCompatTextView.class);
    // The debouncing listener ignores a second click that arrives before the first one has
    // finished being handled.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    shareView = Utils.findRequiredView(source,R.id.btn_share,"field 'btnshare' and method 'clickView'");
    target.btnshare = Utils.castView(shareView,R.id.btn_share,"field 'btnshare'",AppCompatTextView.class);
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // viewObstacle is bound as a plain View because adjustObstacleHeight only changes its layout
    // params.
    target.viewObstacle = Utils.findRequiredView(source, R.id.view_obstacle, "field 'viewObstacle'");
    target.cardView = Utils.findRequiredViewAsType(source,R.id.cv_qr,"field 'cardView'",CardView.class);

    target.viewChain = Utils.findRequiredViewAsType(source,R.id.view_chain,"field 'viewChain'", FunctionxCoinChainView.class);
    receiveWebView = Utils.findRequiredView(source,R.id.btn_receive_web,"field 'btnReiveWeb' and method 'clickView'");
    target.btnReiveWeb = Utils.castView(receiveWebView,R.id.btn_receive_web,"field 'btnReiveWeb'",TextView.class);
    receiveWebView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  /**
   * Does nothing, so the fields and listeners stay attached after unbinding.
   */
  @Override
  public void unbind() {
  }
}
