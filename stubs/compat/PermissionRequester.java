// Stand-in for AndroidX ActivityCompat.requestPermissions under a renamed name.
package compat;

import android.app.Activity;

public final class PermissionRequester {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
