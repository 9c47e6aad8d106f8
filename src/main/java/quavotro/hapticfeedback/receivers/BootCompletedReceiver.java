/*
 * On the boot-completed broadcast, NotificationHelper shows its notification only if that
 * notification is enabled; any other action is ignored.
 */
package quavotro.hapticfeedback.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.audio.NotificationHelper;

public class BootCompletedReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction() != null && Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			new NotificationHelper(context).showNotificationIfEnabled();
		}
	}
}
