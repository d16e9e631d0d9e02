/*
 * Wires a PublicTipsDialogFragment to its inflated layout. The constructor finds each required
 * view in the source view, casts it and stores it on the target's fields. It then attaches click
 * handlers to three views, and all three route into the target's single clickView method. Every
 * lookup runs at once inside the constructor, so a layout that lacks one of these ids fails while
 * binding, not later when the field is used.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionxTest.R;

public class PublicTipsDialogFragment_ViewBinding implements Unbinder {
    public PublicTipsDialogFragment_ViewBinding(final PublicTipsDialogFragment target, View source) {
        target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_sub_title, "field 'tvSubTitle'", AppCompatTextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_tips, "field 'tvTips'", AppCompatTextView.class);
        target.ivHelp = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.iv_help, "field 'ivHelp'", ImageView.class);
        View view;
        // The help row is both a bound field and a click source. The view is fetched once, cast
        // into rlHelp, and the same reference then receives the listener.
        view = Utils.findRequiredView(source, com.ralvovel.functionx.R.id.rl_help, "field 'rlHelp' and method 'clickView'");
        target.rlHelp = Utils.castView(view, com.ralvovel.functionx.R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
        // ButterKnife's DebouncingOnClickListener suppresses repeated clicks in quick succession,
        // so a fast double tap does not call clickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        // The close row and the OK button are not stored on the target; only their clicks are
        // bound. clickView has to tell the three sources apart by the view id.
        view = Utils.findRequiredView(source, com.ralvovel.functionx.R.id.rl_close, "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, com.ralvovel.functionx.R.id.btn_ok, "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    public void unbind() {
    }
}
