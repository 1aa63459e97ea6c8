// Stand-in for AndroidX FragmentActivity: only the name, which play-services-tasks tests with instanceof when a
// listener is tied to an Activity (addOnSuccessListener(activity, ...)); the app's screens are no FragmentActivity.
package androidx.fragment.app;

public class FragmentActivity extends android.app.Activity {
}
