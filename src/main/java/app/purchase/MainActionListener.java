package app.purchase;

import android.view.View;

import quavotro.hapticfeedback.ui.activities.MainActivity;

public final class MainActionListener implements View.OnClickListener {
	public final MainActivity activity;

	public MainActionListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Premium runs the main action directly; others get a rewarded ad handled by
	 * PurchaseUnlockListener.
	 */
	@Override
	public void onClick(View view) {
		final MainActivity that = activity;
		if (that.isPremium) {
			that.performMainAction();
		} else {
			that.rewardedAd.show(new PurchaseUnlockListener(that));
		}
	}
}
