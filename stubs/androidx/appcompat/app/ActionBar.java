// Stand-in for AndroidX AppCompat's ActionBar over the framework one: only the members this app calls.
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public final void setTitle(CharSequence title) {
        if (bar != null) bar.setTitle(title);
    }

    public final void setDisplayHomeAsUpEnabled(boolean showUp) {
        if (bar != null) bar.setDisplayHomeAsUpEnabled(showUp);
    }
}
