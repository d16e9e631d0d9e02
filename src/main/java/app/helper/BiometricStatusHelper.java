package app.helper;

import android.content.Context;

public class BiometricStatusHelper {

    /**
     * True only when the status code from b_2.a() equals 11.
     */
    public static boolean isNoneEnrolled(Context context) {
        androidx.biometric.b_2 biometricManager = androidx.biometric.b_2.h(context);
        int code = biometricManager.a();
        return code == 11;
    }

    /**
     * Same query, but true only for code 12.
     */
    public static boolean isNoDeviceCredential(Context context) {
        androidx.biometric.b_2 biometricManager = androidx.biometric.b_2.h(context);
        int code = biometricManager.a();
        return code == 12;
    }

}
