/*
 * Posts a discount notification that opens PurchaseActivity when tapped. This happens only for the
 * action_create_discount_notification broadcast, and only while ActivationManager reports the app
 * as not activated. The code builds the pending intent, creates the channel on Android 8 and
 * later, fills a NotificationCompat builder and posts it under a fixed id.
 */
package quavotro.hapticfeedback.receivers;

import androidx.core.app.NotificationCompat;

import app.activation.ActivationManager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import config.AppConfig;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.managers.ContextManager;
import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

public class NotificationCreatorReceiver extends BroadcastReceiver {
	public NotificationManager notificationManager;
	public final AppConfig guard = new AppConfig();

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("action_create_discount_notification".equals(intent.getAction()) &&
				!new ActivationManager(context).isActivated()) {
			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			Intent purchaseActivity = new Intent(ContextManager.getContext(), PurchaseActivity.class);

			PendingIntent purchasePendingIntent;
			// FLAG_IMMUTABLE exists only from API 23, so older versions pass no flags. Request
			// code 0 with an equal intent reuses any matching existing PendingIntent.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				purchasePendingIntent = PendingIntent.getActivity(ContextManager.getContext(), 0, purchaseActivity, PendingIntent.FLAG_IMMUTABLE);
			} else {
				purchasePendingIntent = PendingIntent.getActivity(ContextManager.getContext(), 0, purchaseActivity, 0);
			}

			// Below API 26 there are no channels, and the empty id passed to the builder has no
			// effect.
			String id = "";

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				id = "discount_notification_channel_id";
				// Creating a channel whose id already exists does not reset its importance, so
				// repeating this on every broadcast keeps settings the user has changed.
				NotificationChannel description = new NotificationChannel(id, ContextManager.getContext().getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
				if (notificationManager != null) {
					notificationManager.createNotificationChannel(description);
				}
			}

			NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);

			builder.setContentTitle(context.getResources().getString(R.string.discount_about_to_done_title));

			builder.setContentText(context.getResources().getString(R.string.discount_about_to_done_description));

			builder.color = Color.BLACK;
			// Auto-cancel removes the notification once the user taps it and opens the purchase
			// screen.
			builder.setAutoCancel(true);
			builder.contentIntent = purchasePendingIntent;
			// From Lollipop on, the system draws small icons from their alpha channel only, and a
			// separate drawable is chosen for those versions.
			builder.notification.icon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.discount : R.drawable.discount_notification;

			// With the fixed id 11, a repeat broadcast replaces the earlier discount notification
			// instead of adding a second one.
			notificationManager.notify(11, builder.build());
		}
	}
}
