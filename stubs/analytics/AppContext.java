// Stand-in for Firebase Analytics' internal service context interface: only the members this app calls.
package analytics;

import android.content.Context;

public interface AppContext {
    ActionSet getActions();

    Context getContext();
}
