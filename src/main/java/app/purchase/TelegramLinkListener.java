/*
 * Opens a support chat link with the Telegram app package set on the intent. If that launch
 * throws, for example because the app is not installed, it opens the web client address in a
 * browser instead.
 */
package app.purchase;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import quavotro.hapticfeedback.ui.activities.AboutActivity;

public final class TelegramLinkListener implements View.OnClickListener {
	public final AboutActivity activity;

	public TelegramLinkListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		final AboutActivity that = activity;
		try {
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("http://telegram.me/example_support"));
			// Setting the package limits the intent to that one app, so without the app the launch
			// throws and the fallback runs.
			intent.setPackage("org.telegram.messenger");
			that.startActivity(intent);
		} catch (final Exception e) {
			that.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://web.telegram.org/#/im?p=@example_support")));
		}
	}
}
