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
		final MainActivity host = activity;
		final MainActivity that = host;
		if (isChecked) {
			if (that.isPremium) {
				that.setFeatureEnabled(true);
			} else {
				that.rewardedAd.show(new AdUnlockListener(that));
			}
			return;
		}
		that.setFeatureEnabled(false);
	}
}
