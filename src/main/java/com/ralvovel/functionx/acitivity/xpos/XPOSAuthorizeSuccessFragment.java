package com.ralvovel.functionx.acitivity.xpos;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.http.encryption.RSAEncryption;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.QRCodeUtil;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;

import app.wallet.core.WalletKeyUtils;
import wallet.WalletManager;

public class XPOSAuthorizeSuccessFragment extends BaseFragment {
    private String publicKey;
    private AddressModel address;
    private String store;
    private String staff;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.iv_auth_qr)
    ImageView ivQrView;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.tv_valid_number)
    AppCompatTextView tvValidNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_xpos_authorize_success;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        new AddressDerivation();
        GlideUtils.dispCirclelayImageView(this.mContext, "file:///android_asset/dapp/icon_xpos.jpg", this.imgIcon);
        getActivity().setTitle(getString(R.string.authorize));
        String addressText = this.address.getAddress();
        if (!TextUtils.isEmpty(addressText) && addressText.length() > 10) {
            // Show the last four characters separately, underlined
            String addressPrefix = addressText.substring(0, addressText.length() - 4);
            String addressSuffix = addressText.substring(addressText.length() - 4, addressText.length());
            this.tvAddress.setText(addressPrefix);
            this.tvValidNumber.setText(addressSuffix);
            this.tvValidNumber.getPaint().setFlags(8);
        }
        try {
            String privateKey = WalletKeyUtils.getPrivateKeyFromMnemonicPath(WalletManager.getInstance().getMnemonic(), this.address.getDerivationPath());
            if (!TextUtils.isEmpty(this.publicKey)) {
                // Keep only the part after the first ':'
                String rawKey = this.publicKey;
                this.publicKey = rawKey.substring(rawKey.indexOf(":") + 1);
            }
            byte[] encrypted = new RSAEncryption(RSAEncryption.generatePublicKey(Base64.decode(this.publicKey, 2)), null).encrypt(privateKey.getBytes());
            this.ivQrView.setImageBitmap(QRCodeUtil.createQRCode("qc:" + Base64.encodeToString(encrypted, 2) + "@" + ("store=" + this.store + "&staff=" + this.staff), DensityUtils.dip2px(this.mContext, 220.0f)));
        } catch (Exception e) {
            ToastUtil.toastMessage("Authorize Error");
            getActivity().finish();
        }
    }

    public void setAuthorizeData(String publicKey, AddressModel addressModel, String store, String staff) {
        this.publicKey = publicKey;
        this.address = addressModel;
        this.store = store;
        this.staff = staff;
    }
}
