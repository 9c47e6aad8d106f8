/*
 * Dispatches a click by its action code. Code 0 opens a page through an app URI and falls back to
 * a web URL when that launch throws. Any other code reads the stored coin count on a
 * PurchaseActivity and unlocks the full version only at 25 or more.
 */
package app.purchase;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.ui.activities.AboutActivity;
import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

import java.util.Objects;

public final class ClickActionListener implements View.OnClickListener {
	public final int action;
	public final androidx.appcompat.app.AppCompatActivity host;

	public ClickActionListener(androidx.appcompat.app.AppCompatActivity host, int action) {
		this.action = action;
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		switch (action) {
			case 0: {
				// The host must be an AboutActivity for action 0, or this cast throws
				// ClassCastException.
				final AboutActivity that = (AboutActivity) this.host;
				try {
					// startActivity throws when no installed app handles the URI scheme, and the
					// catch then opens the https address in a browser.
					that.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")));
				} catch (final Exception e) {
					that.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage")));
				}
				break;
			}
			default: {
				PurchaseActivity host = (PurchaseActivity) this.host;
				// The count comes from counterReader, using the activity's prefs and prefKeys.
				final int value = host.counterReader.readStoredCount(host.prefs, host.prefKeys);
				Objects.requireNonNull(host.prefKeys);
				// A count of 24 only shows the enoughcoin message and changes nothing, while 25
				// takes the unlock branch.
				if (value < 25) {
					Toast.makeText(host, host.getResources().getString(R.string.enoughcoin), Toast.LENGTH_SHORT).show();
				} else {
					// At 25 or more, the coin activation is set, a success toast shown, then showFullVersion runs.
					host.activationManager.setCoinActivation(true);
					Toast.makeText(host, host.getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
					host.showFullVersion();
				}
				break;
			}
		}
	}
}
