/*
 * Shows a dapp's signing request, using the MyDapp passed at construction to fill in its icon,
 * name, URL, address and the message to be signed. The back, deny and sign taps are passed on to
 * an ActionListener that the caller supplies. The matching view binding fills the annotated fields
 * and sends all three buttons to clickView, which chooses the listener method by view id. The
 * scroll view holding the message is scrolled to its bottom once layout has run.
 */
package com.ralvovel.functionx.acitivity.connect;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.MyDapp;

public class ConnectSignFragment extends BaseFragment {

    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_url)
    AppCompatTextView tvUrl;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.sv_sign)
    ScrollView svSign;
    @BindView(R.id.tv_message)
    AppCompatTextView tvMessage;

    /**
     * Called from clickView without a null check, so it must be non-null before any button is
     * tapped.
     */
    private ActionListener listener;
    /**
     * initView reads this object without a null check, so it must be non-null before the view is
     * built.
     */
    private MyDapp dapp;

    public ConnectSignFragment(MyDapp dapp, ActionListener listener) {
        this.dapp = dapp;
        this.listener = listener;
    }

    public static ConnectSignFragment newInstance(MyDapp dapp, ActionListener listener) {
        return new ConnectSignFragment(dapp, listener);
    }

    @OnClick
    public void clickView(View v) {
        // One handler serves all three buttons, so the view id picks the callback. Any other id
        // falls through and does nothing.
        switch (v.getId()) {
            case R.id.img_back:
                Log.e("TAG", "clickView: 111111111");
                listener.onBack();
                break;
            case R.id.btn_deny:
                listener.onDeny();
                break;
            case R.id.btn_sign:
                listener.onSign();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_connect_sign;
    }

    @Override
    protected void initData() {
        // Posting waits until the ScrollView has been laid out, so fullScroll has the content's
        // real height to scroll by. Called directly here, the scroll range might still be zero.
        svSign.post(() -> svSign.fullScroll(View.FOCUS_DOWN));
    }

    @Override
    protected void initView(View view,Bundle savedInstanceState) {
        GlideUtils.dispCirclelayImageView(mContext, dapp.getImg(), imgIcon);
        tvTitle.setText(dapp.getName());
        tvUrl.setText(dapp.getUrl());
        tvAddress.setText(dapp.getAddress());
        tvMessage.setText(dapp.getMessage());
    }


    /**
     * Each method matches exactly one button handled in clickView: deny, sign and back.
     */
    public interface ActionListener {
        void onDeny();

        void onSign();

        void onBack();
    }

}
