/*
 * Click listener with three action codes. Code 0 switches MainActivity's sound analyzer: it stops
 * the analyzer when a stored flag is set, starts it when RECORD_AUDIO is granted, and otherwise
 * asks for the permission through a PermissionDialog. Code 1 finishes a ShowCaseActivity. Any
 * other code opens this package's store listing from a RateDialog, stores a value, and dismisses
 * the dialog.
 */
package app.purchase;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import callbacks.SplashOrPermissionCallback;

import dialogs.PermissionDialog;
import dialogs.RateDialog;

import quavotro.hapticfeedback.ui.activities.MainActivity;
import quavotro.hapticfeedback.ui.activities.ShowCaseActivity;

import java.util.Objects;

public final class MainClickListener implements View.OnClickListener {
	public final int action;
	public final Object target;

	public MainClickListener(Object target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public void onClick(View view) {
		switch (action) {
			case 0: {
				final MainActivity host = (MainActivity) target;
				final SharedPreferences preferences = host.statePrefs;
				Objects.requireNonNull(host.prefKeys);
				Objects.requireNonNull(host.prefKeys);
				// The flag defaults to false, so a missing key goes to the start path; when it is
				// true, the analyzer stops and the method returns at once.
				if (preferences.getBoolean("IAX8nfqTBr", false)) {
					host.soundAnalyzer.stop();
					host.setServiceStopped(false);
					return;
				}
				// The analyzer starts only once the runtime permission is already granted.
				boolean granted = androidx.core.content.ContextCompat.checkSelfPermission(host, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
				if (granted) {
					host.soundAnalyzer.start(host);
					host.setServiceRunning(false);
					return;
				}
				// Reached only when the flag is false and the permission is missing;
				// SplashOrPermissionCallback handles the dialog's result.
				new PermissionDialog(host, new SplashOrPermissionCallback(host)).show();
				break;
			}
			case 1:
				((ShowCaseActivity) target).finish();
				break;
			default:
				final RateDialog that = (RateDialog) this.target;
				final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + that.getContext().getPackageName()));
				int flags;
				// FLAG_ACTIVITY_NEW_DOCUMENT exists only from API 21, so older versions get just
				// NO_HISTORY and MULTIPLE_TASK.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
				} else {
					flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
				}
				intent.addFlags(flags);
				// The market scheme throws when no store app can handle it, and the catch then
				// opens the web listing instead.
				try {
					that.getContext().startActivity(intent);
				} catch (final Exception ex) {
					that.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(app.text.StringBuilderHelper.startWith("http://play.google.com/store/apps/details?id=").append(that.getContext().getPackageName()).toString())));
				}
				// Stores 10 under this key after either launch; if the fallback launch also
				// throws, this line and the dismiss never run.
				that.preferencesEditor.putInt("Wt9sGpPLTn", 10).apply();
				that.dismiss();
				break;
		}
	}
}
