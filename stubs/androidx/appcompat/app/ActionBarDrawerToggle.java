package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for AndroidX's ActionBarDrawerToggle, the Toolbar form: the toolbar's navigation
 * button opens and closes the start drawer and shows the arrow drawable {@code arrowDrawable}.
 * {@code toolbarDelegate} sets the toolbar's icon, {@code drawerLayout} is the drawer,
 * {@code openDrawerContentDescRes}/{@code closeDrawerContentDescRes} the open/close content
 * descriptions (none here), {@code warnedForDisplayHomeAsUp} the warned flag.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** The toolbar delegate. */
    public static final class ToolbarDelegate {
        public final Toolbar toolbar;

        public ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public final boolean isNavigationVisible() {
            return true;
        }

        public final void setActionBarUpIndicator(Drawable upDrawable, int contentDescription) {
            toolbar.setNavigationIcon(upDrawable);
            toolbar.setNavigationContentDescription(contentDescription);
        }
    }

    public final ToolbarDelegate toolbarDelegate;
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable arrowDrawable;
    public final int openDrawerContentDescRes;
    public final int closeDrawerContentDescRes;
    public boolean warnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        toolbarDelegate = new ToolbarDelegate(toolbar);
        this.drawerLayout = drawerLayout;
        arrowDrawable = new DrawerArrowDrawable(toolbar.getContext());
        openDrawerContentDescRes = 0;
        closeDrawerContentDescRes = 0;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
                if (drawer == null)
                    return;
                if (DrawerLayout.isDrawerOpen(drawer))
                    drawerLayout.closeDrawer(drawer);
                else
                    drawerLayout.openDrawer(drawer);
            }
        });
    }

    /** setPosition of the arrow: 0 bars, 1 arrow. */
    public final void setPosition(float position) {
        arrowDrawable.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1.0f);
        toolbarDelegate.setActionBarUpIndicator(arrowDrawable, closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0.0f);
        toolbarDelegate.setActionBarUpIndicator(arrowDrawable, openDrawerContentDescRes);
    }
}
