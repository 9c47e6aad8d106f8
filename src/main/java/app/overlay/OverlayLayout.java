/*
 * Root layout for the overlay that watches touches passing through it without ever consuming them.
 * While interceptsTouches is false, each intercepted event is handed to a TouchTracker that was
 * built with the three texts given to the constructor.
 */
package app.overlay;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import util.TouchTracker;

public final class OverlayLayout extends RelativeLayout {

    public final TouchTracker overlayView;
    /**
     * When true, tracking is switched off; it does not make the layout intercept anything.
     */
    public boolean interceptsTouches;

    public OverlayLayout(Activity activity, String firstText, String secondText, String thirdText) {
        super(activity);
        this.overlayView = new TouchTracker(activity);

        this.overlayView.firstText = firstText;
        this.overlayView.secondText = secondText;
        this.overlayView.thirdText = thirdText;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!this.interceptsTouches) {
            this.overlayView.track(motionEvent);
        }
        // Always returning false lets every touch continue to the child views.
        return false;
    }
}
