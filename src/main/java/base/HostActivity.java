package base;

import android.app.ActionBar;

/** The app's base activity: an AppCompat activity whose action bar is the framework one. */
public class HostActivity extends e.m_2 {
    public final ActionBar getHostActionBar() {
        return getActionBar();
    }
}
