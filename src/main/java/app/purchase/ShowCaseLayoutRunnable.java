/*
 * Runnable that moves a LinearLayout when a captured touch Y lies within the layout's vertical
 * bounds. The layout gets wrap-content FrameLayout params, anchored to the top, with
 * density-scaled margins. Outside those bounds nothing changes.
 */
package app.purchase;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import quavotro.hapticfeedback.ui.activities.ShowCaseActivity;

public final class ShowCaseLayoutRunnable implements Runnable {
	public final ShowCaseActivity activity;
	public final float touchY;
	public final LinearLayout view;

	public ShowCaseLayoutRunnable(ShowCaseActivity activity, float touchY, LinearLayout view) {
		this.activity = activity;
		this.touchY = touchY;
		this.view = view;
	}

	@Override
	public void run() {
		final ShowCaseActivity that = activity;
		final float eventY = touchY;
		final LinearLayout view = this.view;
		// Both edges are inclusive: with top 100 and bottom 300, a Y of 100 or 300 matches and 301
		// does not.
		if (eventY >= view.getTop() && eventY <= view.getBottom()) {
			// Converts dp to pixels for this display; at a density of 2.0, 20dp becomes 40px and
			// 80dp becomes 160px, with any fraction truncated by the cast.
			final int marginSide = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, that.getResources().getDisplayMetrics());
			final int marginUp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80.0f, that.getResources().getDisplayMetrics());
			final FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			frameParams.gravity = Gravity.TOP;
			frameParams.setMargins(marginSide, marginUp, marginSide, marginUp);
			// Replaces whatever layout params the view had before.
			view.setLayoutParams(frameParams);
		}
	}
}
