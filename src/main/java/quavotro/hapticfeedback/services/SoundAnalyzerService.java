/*
 * Foreground service that keeps an AudioAnalyzer running and reflects its state in a widget and in
 * AppConfig.isSoundAnalyzerRunning, which ServiceStopperReceiver reads. onCreate goes foreground
 * with a low-importance notification, starts the analyzer, sets the flag, shows the widget as
 * enabled and registers RestartReceiver. onDestroy undoes these steps and runs ServiceDestroyTask
 * on a new thread. A restart broadcast stops the analyzer and runs RestartTask 250 ms later.
 */
package quavotro.hapticfeedback.services;

import androidx.core.app.NotificationCompat;

import analyzer.AnalyzerConstants;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import config.AppConfig;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.appwidgets.ActivateWidget;
import quavotro.hapticfeedback.managers.ContextManager;
import quavotro.hapticfeedback.ui.activities.MainActivity;

import app.audio.AudioAnalyzer;

import tasks.RestartTask;
import tasks.ServiceDestroyTask;

public class SoundAnalyzerService extends Service {
	public final AppConfig guard = new AppConfig();
	public final AnalyzerConstants analyzerGuard = new AnalyzerConstants();

	public final ActivateWidget activateWidget = new ActivateWidget();

	public static final int defaultFlag;

	static {
		defaultFlag = 0;
	}

	/**
	 * This is created in onCreate and stays null before that, which is why onDestroy and
	 * RestartReceiver check it.
	 */
	public AudioAnalyzer soundAnalyzer;

	public final RestartReceiver restartReceiver = new RestartReceiver();

	/**
	 * Builds the ongoing notification that startForeground needs; tapping it opens MainActivity.
	 */
	public NotificationCompat.Builder createNotificationBuilder() {
		Intent notificationIntent = new Intent(this, MainActivity.class);
		PendingIntent pendingIntent;
		// From API 23 the PendingIntent is immutable. Below that, FLAG_UPDATE_CURRENT replaces the
		// extras of a matching existing one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			pendingIntent = PendingIntent.getActivity(
					ContextManager.getContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
		} else {
			pendingIntent = PendingIntent.getActivity(
					ContextManager.getContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		String id = "";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			id = "samplevendor.superhearing_notif_channel_id";
			// IMPORTANCE_LOW shows the notification silently, since it stays up for as long as the
			// service runs.
			NotificationChannel description = new NotificationChannel(id, getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(description);
			}
		}
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(ContextManager.getContext(), id);
		notificationBuilder.setContentTitle(getResources().getString(R.string.haptic_feedback_running));
		notificationBuilder.setContentText(getResources().getString(R.string.click_to_adjust));
		notificationBuilder.notification.icon = R.drawable.icon_notification;
		notificationBuilder.contentIntent = pendingIntent;

		return notificationBuilder;
	}

	@Override
	public IBinder onBind(Intent intent) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// From API 30 the microphone foreground type is declared with startForeground, which the
		// system requires for capturing audio from a foreground service. Both branches use the
		// same notification id.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			startForeground(696969, createNotificationBuilder().build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
		} else {
			startForeground(696969, createNotificationBuilder().build());
		}

		soundAnalyzer = new AudioAnalyzer(this);
		soundAnalyzer.start(null);

		// The flag is set only after the analyzer has started, so ServiceStopperReceiver sees true
		// only once there is an analyzer to restart.
		AppConfig.isSoundAnalyzerRunning = true;

		activateWidget.showEnabledState(this);
		activateWidget.refreshWidget(this);

		// A failed registration is swallowed; the service then never reacts to restart broadcasts.
		try {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("action_restart_sound_analyzer_service");
			// From API 33 a receiver registered at run time must say whether other apps may reach it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				registerReceiver(restartReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(restartReceiver, intentFilter);
			}
		} catch (Exception ignored) {
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after killing it, and onCreate then
		// repeats the whole setup.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		// Passing true also removes the foreground notification.
		stopForeground(true);

		// The flag is cleared before the analyzer stops and the receiver is unregistered, so later
		// stop-sound broadcasts take the activity path.
		AppConfig.isSoundAnalyzerRunning = false;
		if (soundAnalyzer != null) {
			soundAnalyzer.stop();
		}
		// unregisterReceiver throws IllegalArgumentException if registration failed in onCreate;
		// the catch absorbs it.
		try {
			unregisterReceiver(restartReceiver);
		} catch (Exception ignored) {
		}

		new Thread(new ServiceDestroyTask(this)).start();

		activateWidget.showDisabledState(this);
		activateWidget.refreshWidget(this);

		super.onDestroy();
	}

	/**
	 * Inner receiver bound to the running service instance; it uses that instance's soundAnalyzer
	 * and activateWidget.
	 */
	public final class RestartReceiver extends BroadcastReceiver {
		public final SoundAnalyzerService service = SoundAnalyzerService.this;

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("action_restart_sound_analyzer_service".equals(intent.getAction())) {
				if (soundAnalyzer != null) {
					soundAnalyzer.stop();

					// new Handler() uses the looper of the thread running onReceive, and
					// RestartTask gets this receiver and 0 after 250 ms. The widget is marked
					// enabled right away, before that task runs.
					new Handler().postDelayed(new RestartTask(this, 0), 250);

					activateWidget.showEnabledState(context);
					activateWidget.refreshWidget(context);
				}
			}
		}
	}
}
