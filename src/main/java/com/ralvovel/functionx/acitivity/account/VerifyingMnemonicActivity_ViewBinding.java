/*
 * Looks up the eight views of the mnemonic quiz layout in the source view and assigns them to the
 * activity's fields. No click listeners are set here, because answers arrive through the adapter's
 * item listener set in initView. Each lookup throws if its id is missing, and the message names
 * the field. unbind clears nothing.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class VerifyingMnemonicActivity_ViewBinding implements Unbinder {
  public VerifyingMnemonicActivity_ViewBinding(VerifyingMnemonicActivity target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    // vBackground is a plain View field, so it uses the untyped lookup with no cast.
    target.vBackground = Utils.findRequiredView(source, R.id.v_background, "field 'vBackground'");
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.rvPromptWords = Utils.findRequiredViewAsType(source, R.id.rv_prompt_words, "field 'rvPromptWords'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
