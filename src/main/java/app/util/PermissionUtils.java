/*
 * Tells whether this app holds one named permission.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        // Before API 23 (M), permissions are granted at install, so the result is true; from M on,
        // the package manager is asked about this app's package.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

}
