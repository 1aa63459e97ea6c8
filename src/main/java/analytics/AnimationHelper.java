package analytics;

import android.view.View;

/** Row animation of the lists: type 0 shows the row as it is, 1 slides it up, 2 fades it in. */
public final class AnimationHelper {
    public static void animate(View view, int position, int type) {
        boolean notFirst = position == -1;
        long delay = notFirst ? 0 : (position + 1) * 150L;
        switch (type) {
            case 1:
                view.setTranslationY(notFirst ? 800 : 500);
                view.setAlpha(0f);
                view.animate().translationY(0).alpha(1f).setStartDelay(delay).setDuration(notFirst ? 1000 : 500).start();
                return;
            case 2:
                view.setAlpha(0f);
                view.animate().alpha(1f).setStartDelay(delay).setDuration(notFirst ? 500 : 250).start();
                return;
            default:
        }
    }
}
