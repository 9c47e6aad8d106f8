package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/** Stand-in for AndroidX's NotificationCompat: only its Builder. */
public class NotificationCompat {
    /**
     * Stand-in for AndroidX's NotificationCompat.Builder: collects the fields the app sets and
     * builds a framework Notification. {@code notification} holds the icon, {@code contentIntent}
     * the content intent, {@code color} the colour.
     */
    public static class Builder {
        public final Context context;
        public final String channelId;
        public final Notification notification = new Notification();
        public PendingIntent contentIntent;
        public int color;
        public CharSequence title;
        public CharSequence text;
        public boolean autoCancel;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public final void setContentTitle(CharSequence value) {
            title = value;
        }

        public final void setContentText(CharSequence value) {
            text = value;
        }

        public final void setAutoCancel(boolean value) {
            autoCancel = value;
        }

        public final Notification build() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(notification.icon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(contentIntent)
                    .setColor(color)
                    .setAutoCancel(autoCancel);
            return builder.build();
        }
    }
}
