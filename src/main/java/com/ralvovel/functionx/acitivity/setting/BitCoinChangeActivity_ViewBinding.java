/*
 * Binds BitCoinChangeActivity's four arrow images, four address texts, the segwit labels and the
 * scroll view, and sends clicks on five row layouts to clickView. Only layoutEmpty and
 * layoutSegwit2 are also stored in fields, because setSegwitSectionVisible toggles them; the other
 * three rows only get listeners. Each required lookup throws if the id is missing or the view has
 * the wrong type.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class BitCoinChangeActivity_ViewBinding implements Unbinder {

  public BitCoinChangeActivity_ViewBinding(BitCoinChangeActivity target, View source) {

    target.imageGemeral = Utils.findRequiredViewAsType(source,R.id.img_arrow_general,"field 'imageGemeral'",ImageView.class);
    target.imageSegwitCompatible = Utils.findRequiredViewAsType(source,R.id.img_arrow_segwit_compatible,"field 'imageSegwitCompatible'",ImageView.class);
    target.img_arrowSegwit = Utils.findRequiredViewAsType(source,R.id.img_arrow_segwit,"field 'img_arrowSegwit'",ImageView.class);
    target.img_arrowSegwit2 = Utils.findRequiredViewAsType(source,R.id.img_arrow_segwit2,"field 'img_arrowSegwit2'",ImageView.class);
    target.tvGenteral = Utils.findRequiredViewAsType(source,R.id.tv_genteral,"field 'tvGenteral'",AppCompatTextView.class);
    target.tvSegwitCopatible = Utils.findRequiredViewAsType(source,R.id.tv_segwit_copatible,"field 'tvSegwitCopatible'",AppCompatTextView.class);
    target.tvSwgwit = Utils.findRequiredViewAsType(source,R.id.tv_swgwit,"field 'tvSwgwit'",AppCompatTextView.class);
    target.tvSwgwit2 = Utils.findRequiredViewAsType(source,R.id.tv_swgwit2,"field 'tvSwgwit2'",AppCompatTextView.class);
    target.tvTitleSegwit2 = Utils.findRequiredViewAsType(source,R.id.tv_title_segwit_2,"field 'tvTitleSegwit2'",AppCompatTextView.class);
    target.svAll = Utils.findRequiredViewAsType(source,R.id.sv_all,"field 'svAll'",ScrollView.class);
    // view and listener are reused for each clickable row, but every row gets its own new listener
    // instance.
    View view;
    DebouncingOnClickListener listener;
    // The placeholder row is both stored in a field and wired to clickView, where tapping it
    // reveals the hidden fourth row.
    view = Utils.findRequiredView(source,R.id.layout_empty,"field 'layoutEmpty' and method 'clickView'");
    target.layoutEmpty = Utils.castView(view,R.id.layout_empty,"field 'layoutEmpty'",RelativeLayout.class);
    listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    };
    view.setOnClickListener(listener);
    // tvSegwit3 is bound between the rows; the order does not matter because each lookup is
    // independent.
    target.tvSegwit3 = Utils.findRequiredViewAsType(source,R.id.tv_segwit3,"field 'tvSegwit3'",AppCompatTextView.class);
    view = Utils.findRequiredView(source,R.id.layout_segwit2,"field 'layoutSegwit2' and method 'clickView'");
    target.layoutSegwit2 = Utils.castView(view,R.id.layout_segwit2,"field 'layoutSegwit2'",RelativeLayout.class);
    listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    };
    view.setOnClickListener(listener);
    // The general, segwit-compatible and segwit rows have no field, so their description mentions
    // only the method.
    view = Utils.findRequiredView(source,R.id.layout_general,"method 'clickView'");
    listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    };
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source,R.id.layout_segwit_compatible,"method 'clickView'");
    listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    };
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source,R.id.layout_segwit,"method 'clickView'");
    listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    };
    view.setOnClickListener(listener);
  }

  /**
   * Does nothing: the fields and the five listeners stay in place after unbinding.
   */
  @Override
  public void unbind() {
  }
}
