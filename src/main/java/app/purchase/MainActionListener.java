package app.purchase;

import android.view.View;

import quavotro.hapticfeedback.ui.activities.MainActivity;

public final class MainActionListener implements View.OnClickListener {
	public final MainActivity activity;

	public MainActionListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Premium lowers the band directly; others go through the trial state, handled by
	 * PurchaseUnlockListener.
	 */
	@Override
	public void onClick(View view) {
		final MainActivity that = activity;
		if (that.isPremium) {
			that.decreaseFrequency();
		} else {
			that.startupChecker.applyTrialState(new PurchaseUnlockListener(that));
		}
	}
}
