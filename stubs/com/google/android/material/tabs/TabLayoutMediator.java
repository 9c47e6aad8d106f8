package com.google.android.material.tabs;

import android.database.DataSetObserver;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for Material's TabLayoutMediator: keeps a TabLayout's tabs in step with a ViewPager2.
 * {@code d} is the pager's adapter, {@code e} the attached flag, {@code a()} fills the tabs.
 */
public class TabLayoutMediator {
    /** TabConfigurationStrategy: called for each tab as it is made. */
    public interface TabConfigurationStrategy {
        void a(TabLayout.g tab, int position);
    }

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabConfigurationStrategy strategy;
    public FragmentStateAdapter d;
    public boolean e;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /** populateTabsFromPagerAdapter */
    public final void a() {
        tabLayout.removeAllTabs();
        if (d == null)
            return;
        for (int i = 0; i < d.getItemCount(); i++) {
            TabLayout.g tab = tabLayout.newTab();
            strategy.a(tab, i);
            tabLayout.addTab(tab);
        }
        tabLayout.k(viewPager.getCurrentItem(), 0f, true, true);
    }

    /** Refills the tabs when the adapter's data changes. */
    public class PagerAdapterObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            a();
        }
    }

    /** Marks the tab of the page the pager shows. */
    public static class TabLayoutOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        public final TabLayout tabLayout;

        public TabLayoutOnPageChangeCallback(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void b(float positionOffset, int position, int positionOffsetPixels) {
            tabLayout.k(position, positionOffset, true, true);
        }
    }

    /** Moves the pager to the selected tab's page. */
    public static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        public final ViewPager2 viewPager;
        public final boolean smoothScroll;

        public ViewPagerOnTabSelectedListener(ViewPager2 viewPager, boolean smoothScroll) {
            this.viewPager = viewPager;
            this.smoothScroll = smoothScroll;
        }

        @Override
        public void onTabSelected(TabLayout.g tab) {
            viewPager.setCurrentItem(tab.position);
        }
    }
}
