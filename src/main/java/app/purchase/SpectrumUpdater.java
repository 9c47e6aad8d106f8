package app.purchase;

import com.google.android.material.card.MaterialCardView;

import quavotro.hapticfeedback.ui.activities.MainActivity;

/**
 * Shows one analyzer frame on the main screen: each of the five band bars (pb_250hz to
 * pb_20000hz) is scaled from its bottom edge to its band's level as a share of the analyzer's
 * peak, the screen's own scale (sensitivityToGain). Runs on the UI thread.
 */
public final class SpectrumUpdater implements Runnable {
	public final MainActivity activity;
	public final double bass;
	public final double lowMid;
	public final double mid;
	public final double highMid;
	public final double treble;

	public SpectrumUpdater(MainActivity activity, double bass, double lowMid, double mid,
			double highMid, double treble) {
		this.activity = activity;
		this.bass = bass;
		this.lowMid = lowMid;
		this.mid = mid;
		this.highMid = highMid;
		this.treble = treble;
	}

	@Override
	public final void run() {
		showLevel(activity.card250Hz, bass);
		showLevel(activity.card500Hz, lowMid);
		showLevel(activity.card2000Hz, mid);
		showLevel(activity.card5000Hz, highMid);
		showLevel(activity.card20000Hz, treble);
	}

	public final void showLevel(MaterialCardView bar, double level) {
		bar.setPivotY(bar.getHeight());
		bar.setScaleY(activity.sensitivityToGain((float) level));
	}
}
