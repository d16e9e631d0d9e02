/*
 * Connects the views of activity_base_transaction to BasePayTransactionActivity's fields by id,
 * and sends clicks on the back image and the pay button to its onClick. Each lookup is required,
 * so a missing id, or a view of the wrong type, fails while the binding is being built rather than
 * later.
 */
package com.ralvovel.functionx.acitivity.transfer.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.utils.ResizableImageView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

public class BasePayTransactionActivity_ViewBinding implements Unbinder {
  public BasePayTransactionActivity_ViewBinding(BasePayTransactionActivity target, View view) {
    target.coinChainView = Utils.findRequiredViewAsType(view, R.id.view_coin_chain, "field 'coinChainView'", FunctionxCoinChainView.class);
    // One lookup serves both the field and its click listener.
    View view2 = Utils.findRequiredView(view, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view2,R.id.img_back, "field 'img_back'", ImageView.class);
    // The debouncing listener ignores a click that comes while an earlier click is still being
    // handled, so a quick double tap on pay does not start the password screen twice.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same local variable is reused for the pay button, and the same onClick method tells the
    // two buttons apart by view id.
    view2 = Utils.findRequiredView(view, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view2, R.id.btn_pay, "field 'btnPay'", AppCompatButton.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views only get fields and no listeners; the cancel button is shown or hidden by
    // updateErrorTips.
    target.scrollView = Utils.findRequiredViewAsType(view, R.id.sv_pay, "field 'scrollView'", ScrollView.class);
    target.btnCancle = Utils.findRequiredViewAsType(view, R.id.btn_cancle, "field 'btnCancle'", AppCompatButton.class);
    target.tvErrorTips = Utils.findRequiredViewAsType(view, R.id.tv_error_tips, "field 'tvErrorTips'", AppCompatTextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(view, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(view, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    target.imgNft = Utils.findRequiredViewAsType(view, R.id.imgNft, "field 'imgNft'", ResizableImageView.class);
  }

  @Override
  public void unbind() {
  }
}
