// Stand-in for Material SwipeDismissBehavior.OnDismissListener (renamed): only the member this app calls.
package behavior;

import android.view.View;

public interface DismissCallback {
    void hideViewAndReset(View view);
}
