package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Stand-in for Material's TabLayout: a row of tab dots, the selected one solid. Tapping a dot
 * selects its tab and tells the listeners in {@code selectedListeners}.
 */
public class TabLayout extends LinearLayout {
    /** OnTabSelectedListener */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    /** Tab: its position and dot view. */
    public static final class Tab {
        public int position;
        public View view;
    }

    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    public final ArrayList<Tab> tabs = new ArrayList<>();
    public int selectedPosition = -1;

    public TabLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public final Tab newTab() {
        final Tab tab = new Tab();
        tab.view = new View(getContext());
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(tab);
            }
        });
        return tab;
    }

    /**
     * Unlike Material, adding the first tab does not select it; selectedPosition stays -1 until
     * setScrollPosition or a tap.
     */
    public final void addTab(Tab tab) {
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(size / 2, size / 2, size / 2, size / 2);
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, params);
        drawDots();
    }

    public final void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selectedPosition = -1;
    }

    /**
     * Calls onTabSelected even for the tab already selected; Material's TabLayout calls
     * onTabReselected then, and onTabUnselected for the old tab.
     */
    public final void selectTab(Tab tab) {
        setScrollPosition(tab.position, 0f, true, true);
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners))
            listener.onTabSelected(tab);
    }

    /** Marks the dot at that position, without telling the listeners. */
    public final void setScrollPosition(int position, float positionOffset, boolean updateSelectedText, boolean updateIndicatorPosition) {
        if (position < 0 || position >= tabs.size())
            return;
        selectedPosition = position;
        drawDots();
    }

    private void drawDots() {
        for (Tab tab : tabs) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(tab.position == selectedPosition ? Color.WHITE : 0x66FFFFFF);
            tab.view.setBackground(dot);
        }
    }
}
