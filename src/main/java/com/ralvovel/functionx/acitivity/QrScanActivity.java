/*
 * Scans a QR code with the camera and hands the text back to the calling screen. onCreate starts
 * the permission flow in CameraPermissionHelper, which calls back into restartCamera or the denial
 * hooks. onResume and onPause start and stop the camera around the lifecycle. When a code is read
 * with its points inside the viewfinder rectangle, the text is returned under "key_data" with
 * RESULT_OK and the activity finishes. A flash button toggles the torch through the torchOn flag.
 */
package com.ralvovel.functionx.acitivity;

import android.Manifest;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import permissions.dispatcher.PermissionUtils;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.ViewfinderView;

public class QrScanActivity extends BaseActivity implements QRCodeReaderView.OnQRCodeReadListener {
    @BindView(R.id.tv_flash)
    AppCompatTextView tvFlash;
    @BindView(R.id.mViewFinderView)
    ViewfinderView mFinderView;
    @BindView(R.id.zxing_barcode_scanner)
    QRCodeReaderView qrCodeReaderView;
    /**
     * True while the torch is off: turnOffTorch sets it true, turnOnTorch sets it false, and
     * clickView reads it to pick the next state.
     */
    public boolean torchOn = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qr_scan;
    }

    private void turnOffTorch() {
        // Any exception from the reader view or the text view is swallowed, so this can run during
        // teardown in onDestroy without throwing.
        try {
            torchOn = true;
            qrCodeReaderView.setTorchEnabled(false);
            tvFlash.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.lightoff_b), null, null);
            tvFlash.setText(R.string.scan_turn_on);
        } catch (Exception ignored) {
        }
    }

    private void turnOnTorch() {
        torchOn = false;
        qrCodeReaderView.setTorchEnabled(true);
        tvFlash.setText(R.string.scan_turn_off);
        tvFlash.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.lighton_b), null, null);
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    public int toolbarLeftResources() {
        return R.drawable.close_b;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initToolbar();
        toolbar.setBackground(null);
        qrCodeReaderView.setOnQRCodeReadListener(this);
        qrCodeReaderView.setQRDecodingEnabled(true);
        qrCodeReaderView.setAutofocusInterval(2000L);
        qrCodeReaderView.setTorchEnabled(true);
        qrCodeReaderView.setFrontCamera();
        qrCodeReaderView.setBackCamera();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the bound views exist before restartCamera may touch them.
        CameraPermissionHelper.requestCameraPermission(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        qrCodeReaderView.stopCamera();
        // torchOn false means turnOnTorch was the last switch, so the light is turned off on the
        // way out.
        if (!torchOn) {
            turnOffTorch();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        qrCodeReaderView.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes only the code and results; the helper re-checks the rationale state itself to
        // tell a plain denial from a permanent one.
        CameraPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera stopped in onPause starts again once the permission is held.
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA)) {
            qrCodeReaderView.startCamera();
        }
    }

    /**
     * Bound to the flash view by the generated binding, which is why the view id is checked here.
     */
    @OnClick
    public void clickView(View v) {
        if (v.getId() == R.id.tv_flash) {
            if (torchOn) {
                turnOnTorch();
            } else {
                turnOffTorch();
            }
        }
    }

    /**
     * Called by CameraPermissionHelper when the user denies but can still be asked again.
     */
    void onCameraPermissionDenied() {

    }

    /**
     * Called by CameraPermissionHelper when the system says no rationale is due after a denial.
     */
    void onCameraPermissionPermanentlyDenied() {

    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        RectF bounds = mFinderView.getRectF();
        // Fewer than three points, or no viewfinder rectangle yet, and the read is ignored; the
        // scanner keeps delivering reads.
        if (bounds == null || points == null || points.length <= 2) {
            return;
        }

        // Only the first two points must fall inside the viewfinder; e.g. a code half outside the
        // frame is skipped until it is moved in.
        if (bounds.contains(points[0].x, points[0].y) && bounds.contains(points[1].x, points[1].y)) {
            Intent intent = new Intent();
            // Callers read the scanned text back from this "key_data" extra in onActivityResult.
            intent.putExtra("key_data", text);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    void showCameraPermissionRationale(permissions.dispatcher.PermissionRequest callback) {
        // No rationale UI is shown; the request goes straight to the system dialog.
        callback.proceed();
    }

    /**
     * Hides and re-shows the scanner view, then calls startCamera() on it.
     */
    void restartCamera() {
        qrCodeReaderView.setVisibility(View.GONE);
        qrCodeReaderView.setVisibility(View.VISIBLE);
        qrCodeReaderView.startCamera();
    }
}
