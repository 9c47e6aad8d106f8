/*
 * Delayed task with two action codes. Code 0 starts MainActivity's sound analyzer. Any other code
 * lets a SplashActivity run a pending navigation and then marks it resumed.
 */
package app.purchase;

import quavotro.hapticfeedback.ui.activities.MainActivity;
import quavotro.hapticfeedback.ui.activities.SplashActivity;

public final class MainDelayRunnable implements Runnable {
	public final int action;
	public final androidx.appcompat.app.AppCompatActivity target;

	public MainDelayRunnable(androidx.appcompat.app.AppCompatActivity target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public void run() {
		switch (action) {
			case 0: {
				final MainActivity that = (MainActivity) target;
				that.soundAnalyzer.start(that);
				break;
			}
			default: {
				final SplashActivity that = (SplashActivity) target;
				if (that.navigationPending) {
					that.navigateNext();
				}
				// Set even when no navigation was pending, and only after the check above.
				that.resumed = true;
				break;
			}
		}
	}
}
