package notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.fcm.NotificationMessagesActivity;

/**
 * Posts a push message as a notification. Tapping it opens NotificationMessagesActivity with the
 * "title" and "message" extras. The tag keeps notification messages and plain messages apart, so
 * a new one replaces the last one of its kind.
 */
public final class PushNotifier {
	public final Context context;

	public PushNotifier(Context context) {
		this.context = context;
	}

	public void showNotification(String title, String message, String tag, boolean isRing, boolean isVibrate,
			boolean isLED, int ledColor, Bitmap image, String action, String link) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent messagesActivity = new Intent(context, NotificationMessagesActivity.class);
		messagesActivity.putExtra("title", title);
		messagesActivity.putExtra("message", message);
		messagesActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// One pending intent per tag, so a newer message of the other kind keeps this one's extras.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, tag.hashCode(), messagesActivity,
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String id = "push_notification_channel_id";
			NotificationChannel channel = new NotificationChannel(id,
					context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
			notificationManager.createNotificationChannel(channel);
			builder = new Notification.Builder(context, id);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(R.drawable.icon_notification)
				.setContentTitle(title)
				.setContentText(message)
				.setContentIntent(pendingIntent)
				.setAutoCancel(true);
		if (image != null) {
			builder.setLargeIcon(image);
		}
		int defaults = 0;
		if (isRing) {
			defaults |= Notification.DEFAULT_SOUND;
		}
		if (isVibrate) {
			defaults |= Notification.DEFAULT_VIBRATE;
		}
		builder.setDefaults(defaults);
		if (isLED) {
			builder.setLights(ledColor, 1000, 1000);
		}
		notificationManager.notify(tag, 0, builder.build());
	}
}
