package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for AndroidX's NotificationCompat.Builder (under the name the app uses): collects the
 * fields the app sets and builds a framework Notification. {@code notification} holds the icon.
 */
public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public CharSequence title;
    public CharSequence text;
    public boolean autoCancel;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public final void setTitle(CharSequence value) {
        title = value;
    }

    public final void setText(CharSequence value) {
        text = value;
    }

    public final void setAutoCancel(boolean value) {
        autoCancel = value;
    }

    public final Notification build() {
        return new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setAutoCancel(autoCancel)
                .build();
    }
}
