// Stand-in for Firebase DefaultHeartBeatController: only the members this app calls.
package app.usage;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public class UsageController {
    public UsageController(Context context, String key, Set consumers, Object userAgent, Executor executor) {}
}
