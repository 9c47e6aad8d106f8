/*
 * Builds a full-screen intro with four pager pages, which the fragment factory creates from class
 * names, and links a tab indicator to the pager by hand. The tab strategy adds one page callback
 * per tab, and those callbacks slide the button bar out on the last page. On right-to-left locales
 * a tab runnable is posted first, and the next and skip buttons get pager listeners.
 */
package quavotro.hapticfeedback.ui.activities;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import adapters.IntroPagerAdapter;

import app.purchase.IntroNextListener;
import app.purchase.IntroSkipListener;
import app.purchase.TabAnimationRunnable;

import quavotro.hapticfeedback.R;

import views.AnimatedView;
import intro.IntroFirstFragment;
import intro.IntroSecondFragment;
import intro.IntroThirdFragment;

import java.util.Locale;
import java.util.Vector;

public class IntroActivity extends FragmentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_intro);

        FrameLayout next = findViewById(R.id.button_intro_next);
        FrameLayout skip = findViewById(R.id.button_intro_skip);
        FrameLayout buttonBar = findViewById(R.id.ly_intro_buttonbar);
        ViewPager2 viewPager = findViewById(R.id.intro_viewpager);

        TabLayout tabLayout = findViewById(R.id.tablayout_intro);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Vector fragments = new Vector<>();
        ClassLoader.getSystemClassLoader();
        fragments.add(fragmentManager.getFragmentFactory().instantiate(IntroFirstFragment.class.getName()));
        ClassLoader.getSystemClassLoader();
        fragments.add(fragmentManager.getFragmentFactory().instantiate(IntroSecondFragment.class.getName()));
        ClassLoader.getSystemClassLoader();
        fragments.add(fragmentManager.getFragmentFactory().instantiate(IntroThirdFragment.class.getName()));
        ClassLoader.getSystemClassLoader();
        // The fourth page, an AnimatedView, has index 3, the position at which
        // IntroPageChangeCallback hides the button bar.
        fragments.add(fragmentManager.getFragmentFactory().instantiate(AnimatedView.class.getName()));
        viewPager.setAdapter(new IntroPagerAdapter(this, fragments));


        final Locale currentLocale = Locale.getDefault();
        // Direction is read from the first character of the default locale's display name; an
        // empty display name would make charAt throw.
        final byte directionality = Character.getDirectionality(currentLocale.getDisplayName().charAt(0));
        final boolean isRTL = directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
        // post runs the runnable later on the main thread, after this onCreate returns.
        if (isRTL)
            tabLayout.post(new TabAnimationRunnable(tabLayout, 0));

        // Attach the tab indicator to the pager
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new IntroTabStrategy(viewPager, buttonBar));
        if (mediator.attached)
            throw new IllegalStateException("TabLayoutMediator is already attached");
        // Stores the pager adapter in the mediator and fails if none is set, so the setAdapter
        // call above must come first.
        if ((mediator.adapter = viewPager.getAdapter()) == null)
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        mediator.attached = true;
        // Keeps the tab indicator in step as the pager scrolls.
        TabLayoutMediator.TabLayoutOnPageChangeCallback pageChangeCallback = new TabLayoutMediator.TabLayoutOnPageChangeCallback(tabLayout);
        viewPager.externalPageChangeCallbacks.callbacks.add(pageChangeCallback);
        // Tab taps move the pager, and true makes that move smooth-scrolled. The contains check
        // keeps the listener from being added twice.
        TabLayoutMediator.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayoutMediator.ViewPagerOnTabSelectedListener(viewPager, true);
        if (!tabLayout.selectedListeners.contains(tabSelectedListener))
            tabLayout.selectedListeners.add(tabSelectedListener);
        // The observer lets changes to the adapter's data rebuild the tabs.
        TabLayoutMediator.PagerAdapterObserver adapterObserver = mediator.new PagerAdapterObserver();
        mediator.adapter.registerAdapterDataObserver(adapterObserver);
        // Creates one tab per page and calls IntroTabStrategy.onConfigureTab for each, which is
        // where the button bar callbacks get registered.
        mediator.populateTabsFromPagerAdapter();
        // Moves the indicator to the pager's current page.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0, true, true);

        next.setOnClickListener(new IntroNextListener(viewPager, 0));

        skip.setOnClickListener(new IntroSkipListener(viewPager, 0));
    }
}
