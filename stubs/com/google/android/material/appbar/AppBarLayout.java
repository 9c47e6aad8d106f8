package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Material's AppBarLayout: a vertical LinearLayout. It keeps offset listeners, but
 * with no scrolling parent here the offset never changes, so none is called.
 */
public class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout layout, int verticalOffset);
    }

    public final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    /** How far the bar can scroll away: its height less its first child (the toolbar that stays). */
    public final int getTotalScrollRange() {
        return getChildCount() == 0 ? 0 : Math.max(0, getHeight() - getChildAt(0).getHeight());
    }
}
