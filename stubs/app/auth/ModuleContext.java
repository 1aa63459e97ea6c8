// Stand-in for ML Kit's internal module context (renamed): only the constructor this app calls.
package app.auth;

import android.content.Context;

public class ModuleContext {
    public ModuleContext(Context context) {}
}
