/*
 * Runs when the rate dialog is cancelled. It raises a stored counter, stops the star blinking, and
 * then either finishes the activity or moves its task to the back.
 */
package dialogs;

import android.app.Application;
import android.content.DialogInterface;

import quavotro.hapticfeedback.managers.ContextManager;

import java.util.Objects;

public final class RateCancelListener implements DialogInterface.OnCancelListener {

    public final RateDialog dialog;

    public RateCancelListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Counts how often the rate dialog has been cancelled.
        Objects.requireNonNull(dialog.helper);
        Objects.requireNonNull(dialog.helper);
        // A missing key reads as 0, so the first cancel stores 1.
        int clicks = dialog.preferences.getInt("Wt9sGpPLTn", 0);
        Objects.requireNonNull(dialog.helper);
        dialog.preferencesEditor.putInt("Wt9sGpPLTn", ++clicks).apply();

        // Removes the blink runnable so it stops reposting itself after the dialog is gone.
        dialog.handler.removeCallbacksAndMessages(null);
        if (dialog.finishOnCancel) {
            Application app = dialog.activity.getApplication();
            if (app instanceof ContextManager) {
                ContextManager manager = (ContextManager) app;
                // The activity finishes when no app-open ad is available or showing. If an ad is
                // available or showing, or the application is not a ContextManager, the task goes
                // to the back instead.
                if (!manager.appOpenAds.isAdAvailable() && !manager.appOpenAds.isShowingAd) {
                    dialog.activity.finish();
                    return;
                }
            }
            dialog.activity.moveTaskToBack(true);
        }
    }
}
