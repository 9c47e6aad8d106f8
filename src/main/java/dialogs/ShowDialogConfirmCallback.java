package dialogs;

import quavotro.hapticfeedback.ui.activities.ShowDialogActivity;

/**
 * The ConfirmDialog's OK callback of ShowDialogActivity. It only carries the host in {@code activity}:
 * DialogActionClickListener reads it to open the purchase screen and finish the host.
 */
public final class ShowDialogConfirmCallback implements ConfirmDialog.ConfirmCallback {
    public final Object activity;

    public ShowDialogConfirmCallback(ShowDialogActivity activity) {
        this.activity = activity;
    }
}
