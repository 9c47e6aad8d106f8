/*
 * Click handler for confirming buttons: action 0 serves ConfirmDialog's OK button, and any other
 * value closes a LanguageDialog.
 */
package dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import quavotro.hapticfeedback.ui.activities.PurchaseActivity;
import quavotro.hapticfeedback.ui.activities.ShowDialogActivity;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogActionClickListener(Dialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ConfirmDialog confirmDialog = (ConfirmDialog) this.dialog;
                // The callback must be a ShowDialogConfirmCallback whose activity field holds the ShowDialogActivity.
                ShowDialogActivity activity = (ShowDialogActivity) ((ShowDialogConfirmCallback) confirmDialog.callback).activity;
                // Starts PurchaseActivity and then finishes the ShowDialogActivity, so going back
                // from the purchase screen does not return to it.
                activity.startActivity(new Intent(activity, PurchaseActivity.class));
                activity.finish();
                // Uses dismiss, not cancel, so ShowDialogCancelListener does not run and finish is
                // not called a second time.
                confirmDialog.dismiss();
                return;
            }
            default: {
                ((LanguageDialog) this.dialog).dismiss();
                return;
            }
        }
    }
}
