/*
 * Shows a waiting screen between two icons loaded from the app's assets: the WalletConnect logo
 * and the app icon. showConnectingState replaces the headline with a string resource and hides the
 * subtitle.
 */
package com.ralvovel.functionx.acitivity.connect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.functionx.R;

public class WalletConnectingFragment extends BaseFragment {

    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.img_icon_2)
    ImageView imgIcon2;
    @BindView(R.id.tv_connect)
    AppCompatTextView tvConnect;
    @BindView(R.id.tv_sub_title)
    AppCompatTextView tvSubTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.frgament_wallet_connecting;
    }

    @Override
    protected void initData() {
        GlideUtils.dispCirclelayImageView(mContext, "file:///android_asset/dapp/walletconnect.png", imgIcon);
        GlideUtils.dispCirclelayImageView(mContext, "file:///android_asset/dapp/icon_app.png", imgIcon2);
    }

    @Override
    protected void initView(View view,Bundle savedInstanceState) {
    }

    /**
     * Any exception is swallowed, so calling this before the views are bound does nothing.
     * INVISIBLE keeps the subtitle's space in the layout, so the headline does not shift.
     */
    public void showConnectingState() {
        try {
            tvConnect.setText(R.string.createwallet_title_bold);
            tvSubTitle.setVisibility(View.INVISIBLE);
        } catch (Exception e) {

        }
    }

}
