package quavotro.hapticfeedback.ui.activities;

import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Holds the pager and the button bar that IntroPageChangeCallback slides.
 */
public final class IntroTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final ViewPager2 viewPager;
    public final FrameLayout buttonBar;

    public IntroTabStrategy(ViewPager2 v, FrameLayout b) {
        viewPager = v;
        buttonBar = b;
    }

    /**
     * Runs for each tab the mediator makes, so each page adds one IntroPageChangeCallback; they
     * all move the same bar the same way.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        viewPager.externalPageChangeCallbacks.callbacks.add(new IntroPageChangeCallback(this));
    }
}
