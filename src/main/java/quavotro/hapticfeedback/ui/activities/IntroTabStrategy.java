package quavotro.hapticfeedback.ui.activities;

import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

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

}
