package dialogs;

import quavotro.hapticfeedback.ui.activities.ShowDialogActivity;

/**
 * The ConfirmDialog's cancel callback of ShowDialogActivity. It only carries the host in
 * {@code activity}: ShowDialogCancelListener reads it to finish the host.
 */
public final class ShowDialogDismissCallback implements ConfirmDialog.DismissCallback {
    public final Object activity;

    public ShowDialogDismissCallback(ShowDialogActivity activity) {
        this.activity = activity;
    }
}
