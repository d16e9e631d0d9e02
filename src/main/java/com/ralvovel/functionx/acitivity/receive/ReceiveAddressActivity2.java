/*
 * Shows a receive screen for one coin: the user name, the coin's chain view, a QR code and the
 * address as text. The coin and address come from the intent extras "key_data" and "key_data2",
 * and the saved-state keys "key_coin" and "key_address" act as a fallback; onSaveInstanceState
 * writes those keys. The share button takes a snapshot of the card into qrBitmap and calls
 * saveQrBitmap. That method either saves and shares the image at once or requests storage
 * permission with request code 0, and onRequestPermissionsResult finishes the save and share once
 * permission is granted. After the data is set up, a posted task sizes a spacer view below the
 * cancel button.
 */
package com.ralvovel.functionx.acitivity.receive;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.QRCodeUtil;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import app.helper.BrowserUtils;
import app.helper.MediaUtils;

import java.util.Calendar;
import java.util.Objects;

public class ReceiveAddressActivity2 extends BaseActivity {

    @BindView(R.id.cv_qr)
    CardView cardView;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.view_chain)
    FunctionxCoinChainView viewChain;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_receive_web)
    TextView btnReiveWeb;

    @BindView(R.id.btn_share)
    AppCompatTextView btnshare;

    @BindView(R.id.btn_cancel)
    AppCompatTextView btnCancel;

    @BindView(R.id.view_obstacle)
    View viewObstacle;

    private Coin coin;//当前币
    private String address;
    /**
     * Holds the card snapshot from the last share click, so the permission callback can still save
     * it after the user answers the dialog.
     */
    private Bitmap qrBitmap;

    /**
     * When permission is missing, this only starts the request; nothing is saved until
     * onRequestPermissionsResult sees a grant for the same request code 0.
     */
    private void saveQrBitmap() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            // 获取权限

        } else {
            // Skips saving and sharing when no snapshot is held.
            if (!Objects.isNull(qrBitmap)) {
                MediaUtils.saveBitmap(mContext, qrBitmap);
                shareBitmap(qrBitmap);

            }

        }
    }

    private String getQrContent() {
        // With coin id X and address Y the QR text is "X:Y"; coin must already be resolved or this
        // throws.
        return coin.getId() + ":" + address;
    }

    /**
     * Sizes the spacer to the screen height left under the cancel button's top, minus 46dp. For
     * example, a 2000px screen, a button top at 1500px and 46dp = 138px at density 3 give 362px. A
     * zero or negative result leaves the layout unchanged.
     */
    private void adjustObstacleHeight() {
        int[] outLocation = new int[2];
        btnCancel.getLocationOnScreen(outLocation);
        int height = getResources().getDisplayMetrics().heightPixels - outLocation[1] - DensityUtils.dip2px(mContext, 46);
        if (height > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewObstacle.getLayoutParams();
            layoutParams.width = 100;
            layoutParams.height = height;
            viewObstacle.setLayoutParams(layoutParams);
        }
    }

    private void postAdjustObstacleHeight() {
        // Posting defers the measurement until the button has been laid out; run earlier, its
        // screen location would not yet be final.
        btnCancel.post(this::adjustObstacleHeight);
    }

    private void shareBitmap(Bitmap bitmap){
        // insertImage stores the bitmap in the shared image collection and returns its content URI
        // as a string; the title includes the current time.
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, "IMG" + Calendar.getInstance().getTime(), null));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        startActivity(Intent.createChooser(intent, "Share Address"));
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_receive_address;
    }

    @Override
    protected void initView() {
        initToolbar();
        // Intent extras take priority; the saved bundle below only fills values the intent did not
        // supply.
        coin = (Coin) getIntent().getSerializableExtra("key_data");
        address = getIntent().getStringExtra("key_data2");
        if (null != savedInstanceState) {
            if (null == coin) {
                coin = (Coin) savedInstanceState.getSerializable("key_coin");
            }
            if (TextUtils.isEmpty(address)) {
                address = savedInstanceState.getString("key_address");
            }

        }
        // coin must be non-null from this point on, because it is dereferenced here and in
        // getQrContent.
        setToolBarCenterTitle(String.format(getString(R.string.receive_assets),coin.getDescribe()));
        tvName.setText("@" + User.getUserInfo().getUserName());
        // The QR side is 200dp converted to pixels.
        ivQr.setImageBitmap(QRCodeUtil.createQRCode(getQrContent(), DensityUtils.dip2px(mContext, 200)));
        tvAddress.setText(address);
    }

    @Override
    protected void initData() {
        viewChain.setChainType(FunctionxCoinChainView.TPYE.NONE, coin, "");
        postAdjustObstacleHeight();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @OnClick()
    public void clickView(View view) {

        switch (view.getId()) {
            case R.id.btn_cancel:
                SystemUtils.copy(mContext, address);
                break;
            case R.id.btn_share:
                // Each click re-captures the whole card, including the name, chain, QR and
                // address, and replaces the earlier snapshot.
                qrBitmap = MediaUtils.processBitmap(MediaUtils.createBitmapFromView(cardView));
                saveQrBitmap();
                break;
            case R.id.btn_receive_web:
                BrowserUtils.openUrl(mContext,"https://support.example/hc/en-us/articles/900004376906");
                break;

            default:
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so nothing is done.
        if (grantResults != null && grantResults.length > 0) {
            if (requestCode == 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!Objects.isNull(qrBitmap)) {
                        MediaUtils.saveBitmap(mContext, qrBitmap);
                        shareBitmap(qrBitmap);
                    }
                }
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Unlike initView, this overwrites both fields with the saved values unconditionally.
        coin = (Coin) savedInstanceState.getSerializable("key_coin");
        address = savedInstanceState.getString("key_address");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Coin is stored as a Serializable so the screen can rebuild itself after recreation.
        outState.putSerializable("key_coin", coin);
        outState.putString("key_address", address);
    }
}
