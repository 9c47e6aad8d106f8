/*
 * Runnable with three action codes. Code 0 rotates a TabLayout 180 degrees about its centre and
 * keeps it rotated. Code 1 loads an interstitial ad for a PurchaseActivity. Any other code plays
 * an AnimatedView's animation.
 */
package app.purchase;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.google.android.material.tabs.TabLayout;

import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

import views.AnimatedView;

public final class TabAnimationRunnable implements Runnable {
	public final int action;
	public final Object target;

	public TabAnimationRunnable(Object target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public void run() {
		switch (action) {
			case 0: {
				TabLayout target = (TabLayout) this.target;
				// The pivot is the view's centre, so a 400 by 100 tab layout turns about (200,
				// 50).
				Animation animation = new RotateAnimation(0.0f, 180.0f, target.getWidth() / 2.0f, target.getHeight() / 2.0f);
				// Without fillAfter the view would snap back once the animation ends; no duration
				// is set, so the rotation is applied at once.
				animation.setFillAfter(true);
				target.startAnimation(animation);
				break;
			}
			case 1:
				((PurchaseActivity) target).interstitialAdManager.load(((PurchaseActivity) target));
				break;
			default:
				((AnimatedView) target).playAnimation();
				break;
		}
	}
}
