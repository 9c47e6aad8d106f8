package e;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for AndroidX's ActionBarDrawerToggle (obfuscated name), the Toolbar form: the
 * toolbar's navigation button opens and closes the start drawer and shows the arrow drawable
 * {@code c}. {@code a} sets the toolbar's icon, {@code b} is the drawer, {@code d}/{@code e_4}
 * the open/close content descriptions (none here), {@code f} the warned flag.
 */
public class c_2 implements DrawerLayout.DrawerListener {
    /** The toolbar delegate. */
    public static final class ToolbarDelegate {
        public final Toolbar toolbar;

        public ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** isNavigationVisible */
        public final boolean a() {
            return true;
        }

        /** setActionBarUpIndicator */
        public final void c(Drawable upDrawable, int contentDescription) {
            toolbar.setNavigationIcon(upDrawable);
            toolbar.setNavigationContentDescription(contentDescription);
        }
    }

    public final ToolbarDelegate a;
    public final DrawerLayout b;
    public final g.e_2 c;
    public final int d;
    public final int e_4;
    public boolean f;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        a = new ToolbarDelegate(toolbar);
        b = drawerLayout;
        c = new g.e_2(toolbar.getContext());
        d = 0;
        e_4 = 0;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View drawer = b.e(Gravity.START);
                if (drawer == null)
                    return;
                if (DrawerLayout.n(drawer))
                    b.closeDrawer(drawer);
                else
                    b.openDrawer(drawer);
            }
        });
    }

    /** setPosition of the arrow: 0 bars, 1 arrow. */
    public final void e(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1.0f);
        a.c(c, e_4);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0.0f);
        a.c(c, d);
    }
}
