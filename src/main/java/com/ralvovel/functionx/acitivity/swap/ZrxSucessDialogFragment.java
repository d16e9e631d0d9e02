/*
 * A dialog with two buttons, cv_cancel and cv_ok, each of which only dismisses it. It has no
 * factory method, so callers use the default constructor.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;

import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;

public class ZrxSucessDialogFragment extends BaseBlurDialogFragment implements View.OnClickListener {

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_zrxswap_fragment_successfully;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {


    }

    @OnClick({R.id.cv_cancel,R.id.cv_ok})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Any id other than these two returns without dismissing.
        if (id != R.id.cv_cancel) {
            if (id != R.id.cv_ok) {
                return;
            }
        }
        dismiss();
    }
}
