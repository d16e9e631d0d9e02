/*
 * Shows an editable remark for one wallet address, prefilled from the WalletDaoManager cache. On
 * confirm it deletes the remark when the text is empty and stores it otherwise, then sends the
 * address and text to ApiRepository.queryAddressTag and notifies the callback. The text watcher
 * and updateButtonState share the cached remark field to switch the confirm button between three
 * looks. The address must come from the constructor or from onCreate before initView reads the
 * cache, and initView needs the bound views.
 */
package com.ralvovel.functionx.acitivity.main.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.Remark;
import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.http.fx.ApiRepository;
import com.ralvovel.functionx.view.style.FuncitonxEditText;

/**
 * Dialog for setting or clearing the local remark of one address. A dialog recreated through the
 * no-arg constructor reads its address back from the saved state; its callback stays null.
 */
public class RemarkDialogFragment2 extends BaseBlurDialogFragment implements View.OnClickListener, TextWatcher {

    @BindView(R.id.edit_adress)
    FuncitonxEditText editAdress;
    @BindView(R.id.btn_ok)
    AppCompatButton btnOk;
    @BindView(R.id.rl_layout_close)
    RelativeLayout rlLayoutClose;

    private String address;
    /**
     * Remark found in the cache when the view was built, or null when none exists. onTextChanged
     * compares the live text with it to tell an empty field that means "clear" from one that means
     * "nothing to save".
     */
    private String remark = null;
    private RemarkCallback callback;

    /**
     * Button states for updateButtonState; the third state, text typed, is written as
     * EDIT_NAME_4_0 + 1, which is 2.
     */
    private static final int EDIT_NAME_NONE = 0;
    private static final int EDIT_NAME_4_0 = 1;

    public RemarkDialogFragment2(){};

    public RemarkDialogFragment2(String address, RemarkCallback callback){
        this.address = address;
        this.callback = callback;
    }

    public static RemarkDialogFragment2 newInstance(String address, RemarkCallback callback) {
        return new RemarkDialogFragment2(address, callback);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated dialog has saved state; the key must match the one written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            address = savedInstanceState.getString("address");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("address", address);
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_remark;
    }

    @Override
    public void initData() {
        KeyboardUtils.openKeybord(editAdress, mContext);
    }

    @Override
    public void initView(View view) {

        btnOk.setOnClickListener(this);
        rlLayoutClose.setOnClickListener(this);

        // The watcher is added before setText below, so setting the cached remark runs
        // onTextChanged once and gives the button its first state.
        editAdress.addTextChangedListener(this);
        Remark remarkObj = WalletDaoManager.getInstance().getRemarkFromCache(address);

        if (remarkObj != null) {
            remark = remarkObj.getRemark();
        }
        editAdress.setText(remark);
        if (!TextUtils.isEmpty(remark)) {
            // Puts the cursor after the prefilled remark; a four-letter remark leaves it at index
            // 4.
            editAdress.setSelection(remark.length());
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is closed while the edit view is still attached, before the base class
        // dismisses the dialog.
        KeyboardUtils.closeKeybord(editAdress, getContext());
        super.dismiss();
    }

    @Override
    public boolean isBlurEngine() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close only breaks out, which reaches the dismiss after the switch.
            case R.id.rl_layout_close:
                break;
            case R.id.btn_ok:
                String remarkName = editAdress.getText().toString();
                // An empty field removes the stored remark for the address; any other text is
                // inserted as its remark.
                if (TextUtils.isEmpty(remarkName)) {
                    WalletDaoManager.getInstance().delecetRemark(address);
                } else {
                    WalletDaoManager.getInstance().insertRemark(address, remarkName);
                }

                // The tag query gets the same text, which is empty when clearing. Both its success
                // and its failure are ignored, so the dialog closes without waiting for it.
                ApiRepository.getInstance().queryAddressTag(address, remarkName).subscribe(new ObserverCallback<Object>(false) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMsg) {

                    }
                });
                if (callback != null) {
                    callback.onRemarkChanged(address);
                }
                break;
            // Clicks from any other view return without dismissing.
            default:
                return;
        }
        dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Trace with a cached remark "home": clearing the field gives state 1, the clear label,
        // and typing gives state 2, OK. With no cached remark an empty field gives state 0, which
        // is greyed out.
        if(TextUtils.isEmpty(s) && TextUtils.isEmpty(remark)){
            updateButtonState(EDIT_NAME_NONE);
        }else if(TextUtils.isEmpty(s) && !TextUtils.isEmpty(remark)){
            updateButtonState(EDIT_NAME_4_0);
        }else{
            updateButtonState(EDIT_NAME_4_0 +1);
        }
    }

    private void updateButtonState(int state){
        switch (state){
            case EDIT_NAME_NONE:
                btnOk.setText(R.string.ok);
                // In this state the button stops reacting to taps, so an empty field with nothing
                // to clear does not reach onClick.
                btnOk.setClickable(false);
                btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
                btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_20FFFFFF));
                break;

            //清空
            case EDIT_NAME_4_0:
                btnOk.setText(R.string.edit_address_name_clear);
                btnOk.setClickable(true);
                btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_ffffff);
                btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));
                break;

            case EDIT_NAME_4_0 +1:
                btnOk.setText(R.string.ok);
                btnOk.setClickable(true);
                btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_ffffff);
                btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));
                break;
        }
    }




    @Override
    public void afterTextChanged(Editable s) {

    }

    public interface RemarkCallback {
        void onRemarkChanged(String address);
    }

}
