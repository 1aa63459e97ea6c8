// Stand-in for AndroidX AppCompatActivity: only the members this app calls.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    /** The framework action bar, behind AppCompat's support action bar. */
    public final ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
