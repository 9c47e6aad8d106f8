/*
 * Handles several stop actions sent as broadcasts. The sound, frequency and trial actions are
 * acted on only while the app is not activated; the coin action runs regardless. Each one writes
 * to private SharedPreferences or calls ActivationManager. For the sound action, a follow-up
 * broadcast goes to either the analyzer service or the activity, depending on whether the analyzer
 * is running.
 */
package quavotro.hapticfeedback.receivers;

import app.activation.ActivationManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import config.AppConfig;

import app.overlay.PrefKeys;

public class ServiceStopperReceiver extends BroadcastReceiver {
	public final AppConfig guard = new AppConfig();
	public final PrefKeys prefsGuard = new PrefKeys();

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!new ActivationManager(context).isActivated()) {

			if ("action_stop_internal_sound".equals(intent.getAction())) {
				// The code first clears one flag, then reads a second flag from the same file to
				// decide whether a follow-up broadcast is needed.
				SharedPreferences prefs = context.getSharedPreferences("Kc2YF0S4Jl", Context.MODE_PRIVATE);
				SharedPreferences.Editor inServiceEditor = prefs.edit();
				inServiceEditor.putBoolean("9fC1aBxc2t", false).apply();
				boolean isSoundAnalyzeServiceActive = prefs.getBoolean("IAX8nfqTBr", false);

				if (isSoundAnalyzeServiceActive) {
					// SoundAnalyzerService sets this static flag. While the service is running, it
					// gets the restart action that its RestartReceiver listens for; otherwise the
					// activity-side action is sent.
					if (AppConfig.isSoundAnalyzerRunning) {
						context.sendBroadcast(new Intent("action_restart_sound_analyzer_service"));
					} else {
						context.sendBroadcast(new Intent("action_stop_internal_sound_in_activity"));
					}
				}
			} else if ("action_stop_frequency".equals(intent.getAction())) {
				SharedPreferences.Editor editor = context.getSharedPreferences("SdDCW0qL5K", Context.MODE_PRIVATE).edit();
				editor.putInt("yXje8zeylt", 1)
						.apply();
			} else if ("action_stop_trial".equals(intent.getAction())) {
				ActivationManager activationManager = new ActivationManager(context);
				activationManager.handleExpiry();
			}
		}

		// This runs even when the app is activated. handleExpiry is called after
		// setCoinActivation(false), so it sees coin activation already off.
		if ("action_stop_coin".equals(intent.getAction())) {
			SharedPreferences.Editor editor = context.getSharedPreferences("SdDCW0qL5K", Context.MODE_PRIVATE).edit();
			editor.putString("i39pssV9A4", "0000-00-00").apply();

			ActivationManager activationManager = new ActivationManager(context);
			activationManager.setCoinActivation(false);
			activationManager.handleExpiry();
		}
	}
}
