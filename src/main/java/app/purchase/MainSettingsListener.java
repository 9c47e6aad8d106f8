/*
 * Click listener that either opens PurchaseActivity from MainActivity (action 0) or selects
 * Russian in a LanguageDialog (any other code).
 */
package app.purchase;

import android.content.Intent;
import android.view.View;

import dialogs.LanguageDialog;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.ui.activities.MainActivity;
import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

public final class MainSettingsListener implements View.OnClickListener {
	public final int action;
	public final Object target;

	public MainSettingsListener(Object target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public void onClick(View view) {
		switch (action) {
			case 0: {
				MainActivity that = (MainActivity) target;
				that.startActivity(new Intent(that, PurchaseActivity.class));
				break;
			}
			default: {
				LanguageDialog host2 = (LanguageDialog) this.target;
				// Clears the previous choice first, so only one language stays flagged and shows
				// the check image.
				host2.clearSelection();
				host2.russianSelected = true;
				host2.russianFlag.setImageResource(R.drawable.check);
				break;
			}
		}
	}
}
