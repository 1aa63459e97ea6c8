// Stand-in for AndroidX ContextCompat.checkSelfPermission under a renamed name.
package coreutil;

import android.content.Context;
import android.os.Process;

public final class PermissionChecks {
    public static final Object lock = new Object();

    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
