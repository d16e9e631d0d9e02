/*
 * Shows the WalletConnect authorization screen. The peer's name, URL and first icon come from the
 * DappWebSocketService peer meta, and the icon is also drawn blurred as the background. The
 * address comes from setAddress. The connect and cancel buttons call onConnect and onDisconnect on
 * the ConfigurationCallback given through setListener. The address must therefore be set before
 * initData, and the listener before the first tap. Once the content is shown, a posted step sizes
 * a spacer view from the cancel button's position on screen.
 */
package com.ralvovel.functionx.acitivity.connect;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import websocket.ConfigurationCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mykey.id.walletconnect.Session;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.glide.BlurTransformation;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.websocket.walletconnect.DappWebSocketService;

public class WalletConnectAuthFragment extends BaseFragment {

    @BindView(R.id.btn_cancel)
    AppCompatTextView btnCancel;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.iv_auth_bg)
    ImageView ivAuthbg;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_url)
    AppCompatTextView tvUrl;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.view_obstacle)
    View viewObstacle;

    /**
     * Set only through setListener. clickView uses it without a null check.
     */
    private ConfigurationCallback listener;
    private String address;

    // Sizes the spacer view to the gap between the cancel button and the screen bottom, less 56dp.
    private void adjustObstacleHeight() {
        final int[] location = new int[2];
        btnCancel.getLocationOnScreen(location);
        final int screenH = getResources().getDisplayMetrics().heightPixels;
        final int btnTop = location[1];
        final int gap = DensityUtils.dip2px(mContext, (float) 56);
        // Example: with a 2000 px screen, a button top at 1700 px and 56 dp equal to 168 px at
        // density 3, the spacer becomes 132 px tall. A zero or negative result returns early and
        // leaves the spacer's layout params as they were.
        final int obstacleH = screenH - btnTop - gap;
        if (obstacleH <= 0) {
            return;
        }
        // The cast needs the spacer's parent to be a LinearLayout. Layout params of any other type
        // throw ClassCastException. The width is fixed at 100 px whatever the screen size.
        final LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) viewObstacle.getLayoutParams();
        llp.width = 100;
        llp.height = obstacleH;
        viewObstacle.setLayoutParams(llp);
    }

    private void scheduleObstacleAdjust() {
        // Posting to the button delays the measurement until it has been laid out. Reading its
        // screen position before then would not match where it finally sits.
        btnCancel.post(() -> adjustObstacleHeight());
    }

    @OnClick
    public void clickView(View v) {
        int id = v.getId();
        // The cancel button disconnects and the connect button connects. Any other id is ignored.
        if (id == R.id.btn_cancel) {
            listener.onDisconnect();
        } else if (id == R.id.btn_connect) {
            listener.onConnect();
        }
    }

    public void setListener(ConfigurationCallback listener) {
        this.listener = listener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frgament_wallet_connect_auth;
    }

    @Override
    protected void initData() {
        // The peer meta must be present; a peer with no icons shows none.
        Session.PeerMeta peerMeta = DappWebSocketService.getInstance().getPeerMeta();
        // Only the first icon is used. A null or empty list gives an empty string, which both
        // image loads below receive as their source.
        String icon = peerMeta.getIcons() == null || peerMeta.getIcons().isEmpty() ? "" : peerMeta.getIcons().get(0);
        Log.e("TAG", "initData: " + GsonUtils.toJson(peerMeta));
        GlideUtils.dispCirclelayImageView(mContext, icon, imgIcon);
        // Loads the same icon a second time, blurred, into the background view.
        Glide.with(this).load(icon).apply(RequestOptions.bitmapTransform(new BlurTransformation(mContext, 25, 3))).into(ivAuthbg);
        tvTitle.setText(peerMeta.getName());
        tvUrl.setText(peerMeta.getUrl());
        tvAddress.setText(address);
        // Runs last, queuing the spacer sizing after the views are filled.
        scheduleObstacleAdjust();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }


    public void setAddress(String address) {
        // Read only in initData, so a call made after initData has run does not change the address
        // on screen.
        this.address = address;

    }
}
