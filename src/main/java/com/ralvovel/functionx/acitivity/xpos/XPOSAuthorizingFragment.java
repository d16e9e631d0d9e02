/*
 * Shows the chosen address, store name and staff name next to an icon. On authorize it opens a
 * signing dialog, and a successful signing advances the flow; cancel ends the flow through the
 * same ConfigurationCallback. The data arrives through setAuthorizationData and is read once in
 * initView, so it must be set before the view is created.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import callback.ConfigurationCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.functionx.R;

public class XPOSAuthorizingFragment extends BaseFragment {

    @BindView(R.id.tv_staff_name)
    AppCompatTextView tv_staff_name;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.tv_store_name)
    AppCompatTextView tv_store_name;
    @BindView(R.id.img_icon)
    ImageView imgIcon;

    private AddressModel addressModel;
    private ConfigurationCallback flowListener;
    private String staffName;
    private String storeName;


    /**
     * Without an address there is nothing to sign, and the click does nothing. Both arguments to
     * deriveAddress are the same address string, so it returns that address unchanged and
     * pathToSign holds the address itself.
     */
    private void startSigning() {
        if (addressModel == null) {
            return;
        }
        String dataToSign = addressModel.getAddress();
        AddressDerivation derivation = new AddressDerivation();
        String pathToSign = derivation.deriveAddress(addressModel.getAddress(), dataToSign);

        // Only onSigned moves the flow on. Cancelling or dismissing the dialog leaves the user on
        // this screen to retry or cancel.
        XPOSSignDialogFragment fragment = XPOSSignDialogFragment.show2(pathToSign, "", new XPOSSignDialogFragment.SignResultListener() {
            @Override
            public void onSigned() {
                if (flowListener != null) {
                    flowListener.onNext();
                }
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onDismissed() {
            }
        });

        fragment.show(getParentFragmentManager(), "sign");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_xpos_authorizing;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The icon is loaded from a bundled asset URI into the image view as a circle.
        GlideUtils.dispCirclelayImageView(mContext, "file:///android_asset/dapp/icon_xpos.jpg", imgIcon);
        if (addressModel != null) {
            tvAddress.setText(addressModel.getAddress());
        }
        tv_store_name.setText(storeName);
        tv_staff_name.setText(staffName);
    }

    @Override
    protected void initData() {
    }

    /**
     * Authorize starts signing, while cancel asks the host to end the flow; any other id is
     * ignored.
     */
    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_authorize) {
            startSigning();
        } else if (id == R.id.btn_cancel) {
            if (null != flowListener) {
                flowListener.onCancel();
            }
        }
    }

    public void setFlowListener(ConfigurationCallback flowListener) {
        this.flowListener = flowListener;
    }

    /**
     * Only stores the values; views that already exist are not refreshed.
     */
    public void setAuthorizationData(AddressModel addressModel, String storeName, String staffName) {
        this.addressModel = addressModel;
        this.storeName = storeName;
        this.staffName = staffName;
    }
}
