/*
 * While the pager scrolls at or past page index 3, slides the intro button bar down by its own
 * height over 350 ms and then hides it. On earlier pages it shows the bar and slides it back.
 */
package quavotro.hapticfeedback.ui.activities;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class IntroPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final IntroTabStrategy holder;

    public IntroPageChangeCallback(IntroTabStrategy h) {
        super();
        holder = h;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position >= 3)
            holder.buttonBar.animate().translationY(holder.buttonBar.getHeight()).setDuration(350L).setListener(new HideOnAnimationEndListener(this));
        else {
            holder.buttonBar.setVisibility(View.VISIBLE);
            // The null listener keeps this slide-in from ending with the bar set to GONE.
            holder.buttonBar.animate().translationY(0).setDuration(350L).setListener(null);
        }
    }
}
