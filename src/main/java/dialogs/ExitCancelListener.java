/*
 * Reacts to cancelling a DonateDialog. Increments a counter in its preferences under the same key
 * string DiscountCancelListener uses, then finishes the activity or moves its task to the back.
 */
package dialogs;

import android.app.Application;
import android.content.DialogInterface;

import quavotro.hapticfeedback.managers.ContextManager;

public final class ExitCancelListener implements DialogInterface.OnCancelListener {

    public final DonateDialog dialog;

    public ExitCancelListener(DonateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        DonateDialog donateDialog = this.dialog;
        // A missing counter reads as 0, so the first cancel stores 1.
        donateDialog.preferencesEditor.putInt(
                "dnYPjvjadv",
                donateDialog.preferences.getInt("dnYPjvjadv", 0) + 1
        ).apply();
        Application application = donateDialog.activity.getApplication();
        if (application instanceof ContextManager) {
            ContextManager contextManager = (ContextManager) application;
            // Finishes only if the application is a ContextManager with no app-open ad available
            // or showing. Otherwise the task moves to the back.
            if (!contextManager.appOpenAds.isAdAvailable() && !contextManager.appOpenAds.isShowingAd) {
                donateDialog.activity.finish();
                return;
            }
        }
        donateDialog.activity.moveTaskToBack(true);
    }

}
