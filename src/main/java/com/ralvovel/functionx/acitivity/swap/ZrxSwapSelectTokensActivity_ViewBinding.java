/*
 * Looks up the toolbar, the two centre titles, the search field, the token list and the
 * empty-state layout by id, and assigns them to the activity's fields. Each lookup throws if the
 * view is absent or has another type.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class ZrxSwapSelectTokensActivity_ViewBinding implements Unbinder {

  /**
   * No listeners are attached here; the activity wires the search field and list itself in
   * initView.
   */
  public ZrxSwapSelectTokensActivity_ViewBinding(ZrxSwapSelectTokensActivity target,
      View source) {
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mTvSubTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_center, "field 'mTvSubTitleCenter'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEditCoin = Utils.findRequiredViewAsType(source, R.id.edit_coin, "field 'mEditCoin'", EditText.class);
    target.mRvZrxToken = Utils.findRequiredViewAsType(source, R.id.rv_zrx_token, "field 'mRvZrxToken'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
  }

  /**
   * Clears nothing, so the fields keep their views after unbind.
   */
  @CallSuper
  @Override
  public void unbind() {
  }
}
