// Stand-in for AndroidX AccessibilityViewCommand (renamed): only the member this app implements.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean onSwipe(View view);
}
