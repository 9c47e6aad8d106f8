package a0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for AndroidX's NotificationCompat.Builder (obfuscated name): collects the fields the
 * app sets and builds a framework Notification. {@code s} holds the icon, {@code g} the content
 * intent, {@code o} the colour.
 */
public class b0_2 {
    public final Context context;
    public final String channelId;
    public final Notification s = new Notification();
    public PendingIntent g;
    public int o;
    public CharSequence title;
    public CharSequence text;
    public boolean autoCancel;

    public b0_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** setContentTitle */
    public final void e(CharSequence value) {
        title = value;
    }

    /** setContentText */
    public final void d(CharSequence value) {
        text = value;
    }

    /** setAutoCancel */
    public final void c(boolean value) {
        autoCancel = value;
    }

    /** build */
    public final Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(s.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(g)
                .setColor(o)
                .setAutoCancel(autoCancel);
        return builder.build();
    }
}
