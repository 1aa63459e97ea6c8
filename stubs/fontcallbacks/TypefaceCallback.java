// Stand-in for AndroidX ResourcesCompat.FontCallback (renamed): the member this app implements.
package fontcallbacks;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void onTypefaceLoaded(Typeface typeface);
}
