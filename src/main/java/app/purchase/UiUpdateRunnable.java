/*
 * Runnable dispatched on kind. Kind 0 hides a PurchaseActivity's loading overlay and shows its
 * coordinator layout. Any other kind animates an AnimatedView's target view back to full scale and
 * opacity over one second, then hands off to a TabAnimationRunnable with kind 2.
 */
package app.purchase;

import android.view.View;

import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

import views.AnimatedView;

import views.LoadingOverlay;

public final class UiUpdateRunnable implements Runnable
{
    public final Object target;
    public final int kind;

    public UiUpdateRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run()
    {
        switch (kind)
        {
            case 0:
                PurchaseActivity activity = (PurchaseActivity) target;
                // The shown flag prevents a second run from removing the overlay view twice. It
                // is cleared only after removal.
                if (activity.loadingOverlay.shown)
                {
                    // The main layout is made visible before the overlay view is detached from its
                    // container.
                    activity.coordinatorLayout.setVisibility(View.VISIBLE);
                    LoadingOverlay overlay = activity.loadingOverlay;
                    overlay.container.removeView(overlay.view);
                    overlay.shown = false;
                }
                break;
            default:
                AnimatedView view = (AnimatedView) target;
                view.targetView.animate()
                        .scaleX(1)
                        .scaleY(1)
                        .alpha(1)
                        .setDuration(1000)
                        .withEndAction(new TabAnimationRunnable(view, 2));
                break;
        }
    }
}
