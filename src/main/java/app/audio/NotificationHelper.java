/*
 * Acts on a boolean in the settings store that AudioAnalyzer also reads. When it is set, Android R
 * and later get a silent notification that opens MainActivity on tap, and older versions start
 * SoundAnalyzerService as a foreground service instead. When it is clear, nothing happens.
 */
package app.audio;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import app.overlay.PrefKeys;

import androidx.core.content.ContextCompat;

import config.AppConfig;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.managers.ContextManager;
import quavotro.hapticfeedback.services.SoundAnalyzerService;
import quavotro.hapticfeedback.ui.activities.MainActivity;

import java.util.Objects;

import androidx.core.app.NotificationCompat;

public final class NotificationHelper {
    public final SharedPreferences prefs;
    public final AppConfig guardB = new AppConfig();
    public final PrefKeys guardA = new PrefKeys();
    public final Context context;

    public final void showNotificationIfEnabled() {
        Objects.requireNonNull(this.guardA);
        Objects.requireNonNull(this.guardA);
        // The flag defaults to false, so a store without it never notifies or starts the service.
        if (this.prefs.getBoolean("IAX8nfqTBr", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                NotificationManager manager = (NotificationManager) this.context.getSystemService("notification");
                Objects.requireNonNull(this.guardB);
                Intent intent = new Intent(this.context, MainActivity.class);
                // FLAG_IMMUTABLE must be set explicitly for newer targets.
                PendingIntent activity = PendingIntent.getActivity(ContextManager.getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
                // This id must match the channel created below, or the notification has no channel
                // to post to.
                String channelId = "example.superhearing_notif_channel_id";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Objects.requireNonNull(this.guardB);
                    // Low importance, so the notification posts without sound.
                    NotificationChannel notificationChannel = new NotificationChannel("example.superhearing_notif_channel_id", this.context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                    NotificationManager notificationManager = (NotificationManager) this.context.getSystemService("notification");
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                } else {
                    channelId = "";
                }
                NotificationCompat.Builder builder = new NotificationCompat.Builder(ContextManager.getContext(), channelId);
                builder.setContentTitle(this.context.getResources().getString(R.string.app_name));
                builder.setContentText(this.context.getResources().getString(R.string.click_to_activate_again));
                builder.notification.icon = R.drawable.icon_notification;
                // Tapping opens the activity and also dismisses the notification.
                builder.setAutoCancel(true);
                builder.contentIntent = activity;
                // The id is fixed at 69, so a later call replaces the notification already shown
                // rather than adding another.
                manager.notify(69, builder.build());
                return;
            }
            // ContextCompat falls back to startService before Android O.
            ContextCompat.startForegroundService(this.context, new Intent(this.context, SoundAnalyzerService.class));
        }
    }

    public NotificationHelper(Context context) {
        this.context = context;
        Objects.requireNonNull(this.guardA);
        // This store is also read by AudioAnalyzer under the same name.
        this.prefs = context.getSharedPreferences("Kc2YF0S4Jl", Context.MODE_PRIVATE);
    }
}
