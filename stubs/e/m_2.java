// Stand-in for AndroidX AppCompatActivity (R8 name e.m_2): only the members this app calls.
package e;

import android.app.ActionBar;
import android.app.Activity;

public class m_2 extends Activity {
    /** getSupportActionBar(): k(title) = setTitle, i(flag) = setDisplayHomeAsUpEnabled. */
    public final Bar z() {
        return new Bar(getActionBar());
    }

    public static final class Bar {
        public final ActionBar bar;

        public Bar(ActionBar bar) {
            this.bar = bar;
        }

        public final void k(CharSequence title) {
            if (bar != null) bar.setTitle(title);
        }

        public final void i(boolean showUp) {
            if (bar != null) bar.setDisplayHomeAsUpEnabled(showUp);
        }
    }
}
