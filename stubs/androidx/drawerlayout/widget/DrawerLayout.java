/*
 * Opens and closes drawers at once by switching visibility, where AndroidX's DrawerLayout slides
 * them in with an animation; its DrawerListener also has onDrawerSlide and onDrawerStateChanged,
 * which this interface lacks.
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's DrawerLayout: a FrameLayout whose children with a horizontal
 * layout_gravity (start/end) are drawers. A closed drawer is GONE, an open one VISIBLE over the
 * content. Listeners in {@code listeners} hear each drawer open and close.
 */
public class DrawerLayout extends FrameLayout {
    /** DrawerListener */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public List<DrawerListener> listeners;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Drawers start closed.
        if (drawerGravity(child) != 0)
            child.setVisibility(View.GONE);
    }

    private int drawerGravity(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY)
            return 0;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    /** The drawer child on that side, or null. */
    public final View findDrawerWithGravity(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (drawerGravity(child) == wanted)
                return child;
        }
        return null;
    }

    public static boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == View.VISIBLE;
    }

    public final void openDrawer(View drawer) {
        if (isDrawerOpen(drawer))
            return;
        drawer.setVisibility(View.VISIBLE);
        if (listeners != null)
            for (DrawerListener listener : new ArrayList<>(listeners))
                listener.onDrawerOpened(drawer);
    }

    public final void closeDrawer(View drawer) {
        if (!isDrawerOpen(drawer))
            return;
        drawer.setVisibility(View.GONE);
        if (listeners != null)
            for (DrawerListener listener : new ArrayList<>(listeners))
                listener.onDrawerClosed(drawer);
    }

    public final void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (drawerGravity(child) != 0)
                closeDrawer(child);
        }
    }
}
