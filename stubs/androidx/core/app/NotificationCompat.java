// Stand-in for AndroidX NotificationCompat: only the members this app calls, built on Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
    public static final int PRIORITY_HIGH = 1;

    public static class Builder {
        public final Context context;
        public final String channelId;
        public final long when = System.currentTimeMillis();
        public int smallIcon;
        public CharSequence contentTitle;
        public CharSequence contentText;
        public BigTextStyle style;
        public boolean autoCancel;
        public int priority;
        public PendingIntent contentIntent;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public static CharSequence limitCharSequenceLength(CharSequence text) {
            return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
        }

        public Builder setSmallIcon(int icon) { this.smallIcon = icon; return this; }

        public Builder setContentTitle(CharSequence title) { this.contentTitle = limitCharSequenceLength(title); return this; }

        public Builder setContentText(CharSequence text) { this.contentText = limitCharSequenceLength(text); return this; }

        public Builder setStyle(BigTextStyle style) { this.style = style; return this; }

        public Builder setAutoCancel(boolean autoCancel) { this.autoCancel = autoCancel; return this; }

        public Builder setPriority(int priority) { this.priority = priority; return this; }

        public Builder setContentIntent(PendingIntent intent) { this.contentIntent = intent; return this; }

        @SuppressWarnings("deprecation")
        public Notification build() {
            // Uses the channel constructor of Notification.Builder, which exists only from API 26;
            // the real compat builder also works below that.
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(smallIcon)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setContentIntent(contentIntent)
                    .setWhen(when)
                    .setAutoCancel(autoCancel)
                    .setPriority(priority);
            if (style != null) builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
            return builder.build();
        }
    }

    public static class BigTextStyle {
        public CharSequence bigText;

        public BigTextStyle bigText(CharSequence text) {
            this.bigText = Builder.limitCharSequenceLength(text);
            return this;
        }
    }
}
