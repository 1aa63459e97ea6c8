// Stand-in for Material's TextDrawableHelper: only the members this app calls.
package text;

import java.lang.ref.WeakReference;

public class DrawableState {
    public boolean dirty;
    public WeakReference drawableRef = new WeakReference(null);
}
