/*
 * Binds PublicTipsDialogFragment's view fields from its layout and sends clicks on the positive,
 * neutral and close views to clickView. The constructor looks up each required view by id and type
 * and keeps the three clickable views so that unbind can remove their listeners. unbind clears
 * every field and may run only once.
 */
package com.ralvovel.common.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.opensource.R;

public class PublicTipsDialogFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    private PublicTipsDialogFragment target;

    /**
     * The three clickable views are kept only so unbind can detach their listeners.
     */
    private View neutralView;

    private View positiveView;

    private View backView;

    public PublicTipsDialogFragment_ViewBinding(final PublicTipsDialogFragment target, View source) {
        this.target = target;

        View view;
        target.ivIconUrl = Utils.findRequiredViewAsType(source, R.id.iv_icon_url, "field 'ivIconUrl'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_public_tips_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", AppCompatTextView.class);
        // Looked up as a plain view first, because the same reference is cast into the field and
        // also given a click listener.
        view = Utils.findRequiredView(source, R.id.tv_positiove, "field 'tvPositiove' and method 'clickView'");
        target.tvPositiove = Utils.castView(view, R.id.tv_positiove, "field 'tvPositiove'", AppCompatTextView.class);
        positiveView = view;
        // Butterknife's debouncing listener ignores rapid repeated clicks, so a double tap does
        // not call clickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_neutral, "field 'tvNeutral' and method 'clickView'");
        target.tvNeutral = Utils.castView(view, R.id.tv_neutral, "field 'tvNeutral'", AppCompatTextView.class);
        neutralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // vSeat is bound as a plain View, so it needs no cast.
        target.vSeat = Utils.findRequiredView(source, R.id.v_seat, "field 'vSeat'");
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'clickView'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageButton.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        target.llLayoutInfo = Utils.findRequiredViewAsType(source, R.id.ll_layout_info, "field 'llLayoutInfo'", LinearLayout.class);
        target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PublicTipsDialogFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIconUrl = null;
        target.tvTitle = null;
        target.tvMsg = null;
        target.tvPositiove = null;
        target.tvNeutral = null;
        target.vSeat = null;
        target.imgBack = null;
        target.imgBg = null;
        target.layoutBottom = null;
        target.llLayoutInfo = null;
        target.layoutImg = null;

        // Removing the listeners stops clicks on kept views from reaching a fragment whose fields
        // are now null.
        positiveView.setOnClickListener(null);
        positiveView = null;
        neutralView.setOnClickListener(null);
        neutralView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
