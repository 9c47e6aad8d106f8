/*
 * Listener for the internal sound switch. Turning it on enables sound directly for premium users;
 * for other users it hands off to applyTrialState with an AdUnlockListener. Turning it off always
 * disables the sound.
 */
package app.purchase;

import android.widget.CompoundButton;

import quavotro.hapticfeedback.ui.activities.MainActivity;

public final class PermissionToggleListener implements CompoundButton.OnCheckedChangeListener {
	public final MainActivity activity;

	public PermissionToggleListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		final MainActivity that = activity;
		if (isChecked) {
			if (that.isPremium) {
				that.setInternalSoundEnabled(true);
			} else {
				that.startupChecker.applyTrialState(new AdUnlockListener(that));
			}
			// Returns here so that the non-premium path does not fall through to disabling the
			// sound.
			return;
		}
		that.setInternalSoundEnabled(false);
	}
}
