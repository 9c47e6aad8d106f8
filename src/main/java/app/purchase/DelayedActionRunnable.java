package app.purchase;

import android.view.KeyEvent;

import quavotro.hapticfeedback.ui.activities.PurchaseActivity;
import quavotro.hapticfeedback.ui.views.ShowCaseView;

/**
 * action 0 refreshes the purchase screen; any other value advances a ShowCaseView animation by one
 * step.
 */
public final class DelayedActionRunnable implements Runnable {
	public final int action;
	public final KeyEvent.Callback target;

	public DelayedActionRunnable(KeyEvent.Callback target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public void run() {
		switch (action) {
			case 0: {
				((PurchaseActivity) target).showFullVersion();
				break;
			}
			default: {
				ShowCaseView target = ((ShowCaseView) this.target);
				if (target.animatedValue < target.targetValue) {
					// Step is targetValue / 25 truncated but at least 1, e.g. 1000 gives 40, so 25 runs
					// reach it; the last step stops at targetValue.
					target.animatedValue = Math.min(target.targetValue, target.animatedValue + Math.max(1, (int) (target.targetValue / 25.0)));
					target.invalidate();
				}
				break;
			}
		}
	}
}
