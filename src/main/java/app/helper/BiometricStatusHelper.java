/*
 * Reads androidx BiometricManager.canAuthenticate() again on every call and tests the status
 * against one fixed code per method, so every other status, success included, gives false.
 */
package app.helper;

import android.content.Context;

public class BiometricStatusHelper {

    /**
     * True only when the status code from BiometricManager.canAuthenticate() equals 11.
     */
    public static boolean isNoneEnrolled(Context context) {
        androidx.biometric.BiometricManager biometricManager = androidx.biometric.BiometricManager.from(context);
        int code = biometricManager.canAuthenticate();
        return code == 11;
    }

    /**
     * The same lookup as isNoneEnrolled, but true only for status 12.
     */
    public static boolean isNoDeviceCredential(Context context) {
        androidx.biometric.BiometricManager biometricManager = androidx.biometric.BiometricManager.from(context);
        int code = biometricManager.canAuthenticate();
        return code == 12;
    }

}
