package app.purchase;

import android.view.View;

import dialogs.LanguageDialog;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.ui.activities.MainActivity;

public final class PurchaseClickListener implements View.OnClickListener {
	public final int action;
	public final Object target;

	public PurchaseClickListener(Object target, int action) {
		this.action = action;
		this.target = target;
	}

	/**
	 * action 0 gates raising the band behind premium or the trial state; other values pick the
	 * default language in LanguageDialog.
	 */
	@Override
	public void onClick(View view) {
		switch (action) {
			case 0:
				MainActivity host = (MainActivity) target;
				if (host.isPremium) {
					host.increaseFrequency();
				} else {
					host.startupChecker.applyTrialState(new TrialUnlockListener(host));
				}
				break;
			default:
				LanguageDialog host2 = (LanguageDialog) target;
				// Cleared first so only one option stays checked.
				host2.clearSelection();
				host2.defaultSelected = true;
				host2.defaultFlag.setImageResource(R.drawable.check);
				break;
		}
	}
}
