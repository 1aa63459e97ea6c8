// Stand-in for AndroidX ContextCompat's directory helper (renamed).
package app.compat;

import android.content.Context;

import java.io.File;

public final class ContextDirs {
    public static File getNoBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
