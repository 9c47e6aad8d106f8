/*
 * Reacts to cancelling a DiscountDialog. Increments a counter in the dialog's preferences, stops
 * its countdown handler, then either finishes the activity or moves its task to the back.
 */
package dialogs;

import android.app.Application;
import android.content.DialogInterface;

import quavotro.hapticfeedback.managers.ContextManager;

public final class DiscountCancelListener implements DialogInterface.OnCancelListener {

    public final DiscountDialog dialog;

    public DiscountCancelListener(DiscountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        DiscountDialog discountDialog = this.dialog;
        // A missing counter reads as 0, so the first cancel stores 1.
        discountDialog.preferencesEditor.putInt(
                "dnYPjvjadv",
                discountDialog.preferences.getInt("dnYPjvjadv", 0) + 1
        ).apply();
        // A null token removes every pending callback, which ends the self-reposting countdown.
        discountDialog.handler.removeCallbacksAndMessages(null);
        Application application = discountDialog.activity.getApplication();
        if (application instanceof ContextManager) {
            ContextManager contextManager = (ContextManager) application;
            // Finishes only when the application is a ContextManager with no app-open ad available
            // or showing. Otherwise the task goes to the back and the activity stays alive.
            if (!contextManager.appOpenAds.isAdAvailable() && !contextManager.appOpenAds.isShowingAd) {
                discountDialog.activity.finish();
                return;
            }
        }
        discountDialog.activity.moveTaskToBack(true);
    }

}
