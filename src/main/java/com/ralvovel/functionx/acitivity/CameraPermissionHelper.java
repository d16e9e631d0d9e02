/*
 * Routes the QR screen's camera-permission flow through the PermissionsDispatcher utilities.
 * requestCameraPermission either restarts the camera at once, asks the activity to show a
 * rationale, or fires the system request. The system answer returns through the activity's
 * onRequestPermissionsResult into handlePermissionResult, matched by the shared request code. The
 * rationale callback can later fire the same request code, so both paths end in
 * handlePermissionResult.
 */
package com.ralvovel.functionx.acitivity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class CameraPermissionHelper {
    private static final int CAMERA_PERMISSION_CODE = 1;
    private static final String[] cameraPermissions = {Manifest.permission.CAMERA};

    /**
     * Handed to the activity's rationale step; proceed() sends the real permission request.
     */
    private static final class PermissionRationaleCallback implements permissions.dispatcher.PermissionRequest {

        /**
         * Held weakly so a pending callback does not keep the activity alive; if it is gone,
         * proceed() does nothing.
         */
        private final WeakReference<QrScanActivity> activityRef;

        private PermissionRationaleCallback(QrScanActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            QrScanActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, cameraPermissions, CAMERA_PERMISSION_CODE);
        }

        @Override
        public void cancel() {
        }
    }

    static void handlePermissionResult(QrScanActivity activity, int requestCode, int[] grantResults) {
        // Other request codes belong to other flows and are ignored here.
        if (requestCode != CAMERA_PERMISSION_CODE) {
            return;
        }
        // Granted: the camera is restarted. Otherwise a false shouldShowRequestPermissionRationale is
        // reported as permanent denial.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.restartCamera();
            return;
        }
        if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {
            activity.onCameraPermissionPermanentlyDenied();
        } else {
            activity.onCameraPermissionDenied();
        }
    }

    static void requestCameraPermission(QrScanActivity activity) {
        String[] permissions = cameraPermissions;
        // Permission already held (e.g. granted earlier): no prompt, the camera starts straight
        // away.
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.restartCamera();
            return;
        }
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            activity.showCameraPermissionRationale(new PermissionRationaleCallback(activity));
        } else {
            // First request, or the system says no rationale is due: ask directly.
            ActivityCompat.requestPermissions(activity, permissions, CAMERA_PERMISSION_CODE);
        }
    }
}
