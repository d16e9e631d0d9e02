package com.ralvovel.functionx.acitivity.transfer.result;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;

public class PayZrxSuccessDialogFragment_ViewBinding implements Unbinder {
    public PayZrxSuccessDialogFragment_ViewBinding(final PayZrxSuccessDialogFragment payZrxSuccessDialogFragment, View view) {
        payZrxSuccessDialogFragment.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View cancelView = Utils.findRequiredView(view, R.id.cv_cancel, "field 'cvCancel' and method 'onViewClicked'");
        payZrxSuccessDialogFragment.cvCancel = Utils.castView(cancelView, R.id.cv_cancel, "field 'cvCancel'", CardView.class);
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                payZrxSuccessDialogFragment.onViewClicked(view2);
            }
        });
        View okView = Utils.findRequiredView(view, R.id.cv_ok, "field 'cvOk' and method 'onViewClicked'");
        payZrxSuccessDialogFragment.cvOk = Utils.castView(okView, R.id.cv_ok, "field 'cvOk'", CardView.class);
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                payZrxSuccessDialogFragment.onViewClicked(view2);
            }
        });
        payZrxSuccessDialogFragment.layoutBaseShadow = Utils.findRequiredViewAsType(view, R.id.layout_base_shadow, "field 'layoutBaseShadow'", ShadowLayout.class);
        payZrxSuccessDialogFragment.mTopView = Utils.findRequiredViewAsType(view, R.id.top_view, "field 'mTopView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
