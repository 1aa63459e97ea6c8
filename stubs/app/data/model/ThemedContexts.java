// Stand-in for Material MaterialThemeOverlay: only the members this app calls.
package app.data.model;

import android.content.Context;
import android.util.AttributeSet;

public class ThemedContexts {
    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
