/*
 * Runs the storage permission flow for NewMainActivity. requestStoragePermission reports an
 * existing grant, asks the activity to show a rationale, or sends the system request with code 0.
 * handlePermissionResult maps the system's answer to the activity's granted, denied or
 * never-ask-again callback, so the activity's result callback has to pass its results here.
 */
package com.ralvovel.functionx.acitivity.main;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

 final class StoragePermissionHelper {

    /**
     * The same two-permission array is used for the self check, the rationale check and the
     * request.
     */
    private static final String[] storagePermissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};

    static void handlePermissionResult(NewMainActivity activity, int requestCode, int[] grantResults) {
        // Both requests in this class use request code 0, so any other code belongs to another
        // flow and is ignored.
        if (requestCode != 0) return;
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.onStoragePermissionGranted();
            return;
        }
        // After a denial, having no rationale to show means the system will not prompt again. That
        // case is reported as never-ask-again rather than denied.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
            activity.onStoragePermissionNeverAskAgain();
        } else {
            activity.onStoragePermissionDenied();
        }
    }

    static void requestStoragePermission(NewMainActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.onStoragePermissionGranted();
            return;
        }
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
            activity.showStoragePermissionRationale(new WeakPermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 0);
        }
    }

    /**
     * The rationale UI holds this callback, but it reaches the activity only through a weak
     * reference, so a pending rationale does not keep the activity alive. proceed does nothing
     * once the activity has been collected.
     */
    private static final class WeakPermissionCallback implements PermissionRequest {
        private final WeakReference<NewMainActivity> activityRef;

        private WeakPermissionCallback(NewMainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            NewMainActivity activity = this.activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, storagePermissions, 0);
        }

        /**
         * Declining the rationale reports nothing back to the activity.
         */
        @Override
        public void cancel() {
        }
    }
}
