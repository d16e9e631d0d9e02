/*
 * Connects a ConnectSignFragment to its inflated layout. Each annotated field is looked up by id
 * in the source view and cast to its declared type. The back, deny and sign views each get a click
 * listener, and all three call the same clickView, which then branches on the view id. Butter
 * Knife's required lookups throw when an id is absent or its view has another type. The layout
 * must therefore hold all nine ids referenced here: six fields and three click targets.
 */
package com.ralvovel.functionx.acitivity.connect;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class ConnectSignFragment_ViewBinding implements Unbinder {
  public ConnectSignFragment_ViewBinding(final ConnectSignFragment fragment, View source) {
    fragment.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    fragment.svSign = Utils.findRequiredViewAsType(source, R.id.sv_sign, "field 'svSign'", ScrollView.class);
    fragment.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", AppCompatTextView.class);
    fragment.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    fragment.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", AppCompatTextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'clickView'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap runs clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deny, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.clickView(p0);
      }
    });
  }

  /**
   * Does nothing, so the fragment's view fields keep their references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
