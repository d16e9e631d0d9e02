package com.ralvovel.functionx.acitivity.xpos;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.PublicSelectAddressDialogFragment;
import com.ralvovel.functionx.model.SelecetAddressModel;

import java.util.List;

public class XPOSAuthorizeStartFragment extends BaseFragment implements View.OnClickListener {
    private AddressSelectionListener listener;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.img_icon_2)
    ImageView imgIcon2;

    public interface AddressSelectionListener {
        void onAddressSelected(AddressModel addressModel);
    }

    private void showAddressPicker() {
        PublicSelectAddressDialogFragment.newInstance(Coin.BINANCE_SMART_CHAIN, new PublicSelectAddressDialogFragment.AddressSelectListener() {
            @Override
            public void onAddressConfirmed(CoinModel coinModel, AddressModel addressModel, List<SelecetAddressModel> list) {
                if (XPOSAuthorizeStartFragment.this.listener != null) {
                    XPOSAuthorizeStartFragment.this.listener.onAddressSelected(addressModel);
                }
            }

            @Override
            public void selectBack() {
                XPOSAuthorizeStartFragment.this.getActivity().finish();
            }
        }).show(getParentFragmentManager(), "ss");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_xpos_authorize_start;
    }

    @Override
    protected void initData() {
        GlideUtils.dispCirclelayImageView(this.mContext, "file:///android_asset/dapp/icon_xpos.jpg", this.imgIcon);
        GlideUtils.dispCirclelayImageView(this.mContext, "file:///android_asset/dapp/icon_app.png", this.imgIcon2);
    }

    @Override
    protected void initView(View view, Bundle bundle) {
    }

    @Override
    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.btn_start) {
            showAddressPicker();
        }
    }

    public void setAddressSelectionListener(AddressSelectionListener addressSelectionListener) {
        this.listener = addressSelectionListener;
    }
}
