/*
 * A dialog with a fixed layout and one button, which closes it. The blur engine is turned off, and
 * the empty initView, initData and onClick hooks add nothing.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;

import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;

public class ZrxFailDialogFragment extends BaseBlurDialogFragment implements View.OnClickListener {
    /**
     * Takes no arguments, so every instance shows the same content.
     */
    public static ZrxFailDialogFragment newInstance(){
        return  new ZrxFailDialogFragment();
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_zrxswap_fragment_fail;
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

    @Override
    public boolean isBlurEngine() {
        return false;
    }

    /**
     * The binder wires this handler, and the id check dismisses only for btn_dismiss.
     */
    @OnClick({R.id.btn_dismiss})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id ==  R.id.btn_dismiss) {
            dismiss();
        }
    }
}
