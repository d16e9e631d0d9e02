package com.ralvovel.functionx.acitivity.transfer.result;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;

public class PayZrxSuccessApproveDialogFragment_ViewBinding implements Unbinder {
    public PayZrxSuccessApproveDialogFragment_ViewBinding(final PayZrxSuccessApproveDialogFragment payZrxSuccessApproveDialogFragment, View view) {
        payZrxSuccessApproveDialogFragment.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
        payZrxSuccessApproveDialogFragment.mTvTitle2 = Utils.findRequiredViewAsType(view, R.id.tv_title2, "field 'mTvTitle2'", AppCompatTextView.class);
        payZrxSuccessApproveDialogFragment.mTvSubTitle = Utils.findRequiredViewAsType(view, R.id.tv_sub_title, "field 'mTvSubTitle'", AppCompatTextView.class);
        payZrxSuccessApproveDialogFragment.mIbTopImg = Utils.findRequiredViewAsType(view, R.id.ib_top_img, "field 'mIbTopImg'", ImageButton.class);
        payZrxSuccessApproveDialogFragment.mBtnRetry = Utils.findRequiredViewAsType(view, R.id.btn_Retry, "field 'mBtnRetry'", AppCompatButton.class);
        payZrxSuccessApproveDialogFragment.mBtnHide = Utils.findRequiredViewAsType(view, R.id.btn_hide, "field 'mBtnHide'", AppCompatButton.class);
        View backButton = Utils.findRequiredView(view, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        payZrxSuccessApproveDialogFragment.mBtnBack = Utils.castView(backButton, R.id.btn_back, "field 'mBtnBack'", AppCompatButton.class);
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                payZrxSuccessApproveDialogFragment.onViewClicked(view2);
            }
        });
        View viewButton = Utils.findRequiredView(view, R.id.btn_view, "field 'mBtnView' and method 'onViewClicked'");
        payZrxSuccessApproveDialogFragment.mBtnView = Utils.castView(viewButton, R.id.btn_view, "field 'mBtnView'", AppCompatButton.class);
        viewButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                payZrxSuccessApproveDialogFragment.onViewClicked(view2);
            }
        });
        payZrxSuccessApproveDialogFragment.mLayoutBtnApproveOk = Utils.findRequiredViewAsType(view, R.id.layout_btn_approve_ok, "field 'mLayoutBtnApproveOk'", LinearLayout.class);
        payZrxSuccessApproveDialogFragment.mLayoutBaseShadow = Utils.findRequiredViewAsType(view, R.id.layout_base_shadow, "field 'mLayoutBaseShadow'", ShadowLayout.class);
        payZrxSuccessApproveDialogFragment.mTopView = Utils.findRequiredViewAsType(view, R.id.top_view, "field 'mTopView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
