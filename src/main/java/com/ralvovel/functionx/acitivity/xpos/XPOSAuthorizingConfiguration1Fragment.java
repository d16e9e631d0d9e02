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
import androidx.core.content.ContextCompat;

import callback.ConfigurationCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.functionx.R;

public class XPOSAuthorizingConfiguration1Fragment extends BaseFragment {
    private StoreNameListener listener;
    private ConfigurationCallback callback;
    @BindView(R.id.edit_store_name)
    EditText edit_store_name;
    @BindView(com.ralvovel.functionxTest.R.id.btn_confirm)
    AppCompatButton btn_confirm;

    public interface StoreNameListener {
        void onStoreNameEntered(String storeName);
    }

    private void updateEditBackground(View view, boolean hasFocus) {
        this.edit_store_name.setBackgroundResource(hasFocus ? R.drawable.shape_rectangle_radius28_ffffff_1 : R.drawable.shape_rectangle_radius28_f7f9fa);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        View nextView = v.focusSearch(130);
        if (nextView != null) {
            nextView.requestFocus(130);
            KeyboardUtils.closeKeybord(this.edit_store_name, mContext);
        }
        return true;
    }

    private void updateConfirmButton(boolean status) {
        int textColor;
        if (status) {
            this.btn_confirm.setClickable(true);
            this.btn_confirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            textColor = ContextCompat.getColor(this.mContext, R.color.white);
        } else {
            this.btn_confirm.setClickable(false);
            this.btn_confirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_50f0f3f5);
            textColor = ContextCompat.getColor(this.mContext, R.color.color_20080A32);
        }
        this.btn_confirm.setTextColor(textColor);
        this.btn_confirm.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_xpos_configuration_1;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        this.edit_store_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                boolean isEmpty = TextUtils.isEmpty(charSequence);
                XPOSAuthorizingConfiguration1Fragment fragment = XPOSAuthorizingConfiguration1Fragment.this;
                fragment.updateConfirmButton(!isEmpty);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        this.edit_store_name.setFocusable(true);
        this.edit_store_name.setFocusableInTouchMode(true);
        this.edit_store_name.requestFocus();
        KeyboardUtils.openKeybord(this.edit_store_name, this.mContext);
        this.edit_store_name.setOnFocusChangeListener((v, hasFocus) -> updateEditBackground(v, hasFocus));
        this.edit_store_name.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    @OnClick
    public void onClick(View view) {
        if (view.getId() == com.ralvovel.functionxTest.R.id.btn_confirm) {
            KeyboardUtils.closeKeybord(this.edit_store_name, this.mContext);
            StoreNameListener storeNameListener = this.listener;
            if (storeNameListener != null) {
                storeNameListener.onStoreNameEntered(this.edit_store_name.getText().toString());
            }
            ConfigurationCallback configurationCallback = this.callback;
            if (configurationCallback != null) {
                configurationCallback.onNext();
            }
        }
    }

    public void setCallback(ConfigurationCallback configurationCallback) {
        this.callback = configurationCallback;
    }

    public void setStoreNameListener(StoreNameListener storeNameListener) {
        this.listener = storeNameListener;
    }
}
