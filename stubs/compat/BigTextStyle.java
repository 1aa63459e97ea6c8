// Stand-in for AndroidX NotificationCompat.BigTextStyle: only the text this app sets.
package compat;

public class BigTextStyle {
    public CharSequence bigText;
}
