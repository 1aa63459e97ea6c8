/*
 * Reads the app's versionCode from the package manager as a string. When the package lookup fails
 * it logs the exception and returns an empty string instead.
 */
package app.auth;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.internal.measurement.l3_2;

public abstract class CommonUtils {
    public static final l3_2 logger = new l3_2("CommonUtils", "");

    public static String getAppVersion(Context context) {
        String version;
        try {
            version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            StringBuilder sb = new StringBuilder("Exception thrown when trying to get app version ");
            sb.append(e.toString());
            String message = sb.toString();
            l3_2 log = logger;
            // Logs only when the shared logger accepts level 6, which equals
            // android.util.Log.ERROR.
            if (log.e(6)) {
                Log.e("CommonUtils", log.m(message));
            }
            version = "";
        }
        return version;
    }
}
