/*
 * Sets the intro button bar to GONE when its slide-out animation ends, reaching the bar through
 * the page callback's holder strategy.
 */
package quavotro.hapticfeedback.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final IntroPageChangeCallback target;

    public HideOnAnimationEndListener(IntroPageChangeCallback t) {
        super();
        target = t;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        target.holder.buttonBar.setVisibility(View.GONE);
    }
}
