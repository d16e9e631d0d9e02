/*
 * Collects a staff name and keeps the confirm button enabled only while the field holds text. On
 * confirm it hands the name to a ConfirmListener and then advances the flow through a
 * ConfigurationCallback. initView focuses the field and opens the keyboard. Focus changes swap the
 * field's background, and the keyboard's action key moves focus downward. The hosting screen sets
 * both listeners, and each one is skipped when null.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import callback.ConfigurationCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.functionx.R;

public class XPOSAuthorizingConfiguration2Fragment extends BaseFragment {

    @BindView(com.ralvovel.functionxTest.R.id.btn_confirm)
    AppCompatButton btn_confirm;
    @BindView(R.id.edit_staff_name)
    EditText edit_staff_name;

    private ConfigurationCallback flowListener;
    private ConfirmListener confirmListener;

    /**
     * The field gets the highlighted background while focused and the muted one otherwise.
     */
    private void onFocusChanged(View view, boolean hasFocus) {
        edit_staff_name.setBackgroundResource(hasFocus ? R.drawable.shape_rectangle_radius28_ffffff_1 : R.drawable.shape_rectangle_radius28_f7f9fa);
    }

    /**
     * Moves focus to the next view below, and closes the keyboard only if such a view exists.
     * Returning true consumes the action, so the default editor handling does not run.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        View focusView = v.focusSearch(View.FOCUS_DOWN);
        if (focusView != null) {
            focusView.requestFocus(View.FOCUS_DOWN);
            KeyboardUtils.closeKeybord(edit_staff_name, mContext);
        }
        return true;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Every text change re-evaluates the button: typing the first character enables it and
        // deleting the last one disables it. Until the first change, the button keeps the state
        // its layout gives it.
        edit_staff_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edit_staff_name.setFocusable(true);
        edit_staff_name.setFocusableInTouchMode(true);
        edit_staff_name.requestFocus();
        KeyboardUtils.openKeybord(edit_staff_name, mContext);
        edit_staff_name.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
        edit_staff_name.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    /**
     * The enabled and disabled states differ in clickability, background and text colour, and the
     * button is made visible in both cases.
     */
    private void updateConfirmButton(boolean enabled) {
        if (enabled) {
            btn_confirm.setClickable(true);
            btn_confirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            btn_confirm.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.white));
        } else {
            btn_confirm.setClickable(false);
            btn_confirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_50f0f3f5);
            btn_confirm.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_20080A32));
        }
        btn_confirm.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_xpos_configuration_2;
    }

    @Override
    protected void initData() {

    }


    /**
     * The keyboard is closed first. confirmListener runs before flowListener, so the host has
     * already stored the staff name when it moves to the next step.
     */
    @OnClick
    public void onClick(View view) {
        if (view.getId() == com.ralvovel.functionxTest.R.id.btn_confirm) {
            KeyboardUtils.closeKeybord(edit_staff_name, mContext);
            if (null != confirmListener) {
                confirmListener.onConfirm(edit_staff_name.getText().toString());
            }
            if (null != flowListener) {
                flowListener.onNext();
            }
        }
    }

    public void setFlowListener(ConfigurationCallback flowListener) {
        this.flowListener = flowListener;
    }

    /**
     * Must be set before the confirm click for the name to reach the host; a null listener is
     * skipped.
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm(String staffName);
    }
}
