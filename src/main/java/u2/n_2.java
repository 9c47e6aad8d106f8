package u2;

import dialogs.ConfirmDialog;

import quavotro.hapticfeedback.ui.activities.ShowDialogActivity;

/**
 * The ConfirmDialog's cancel callback of ShowDialogActivity. It only carries the host in
 * {@code c}: ShowDialogCancelListener reads it to finish the host.
 */
public final class n_2 implements ConfirmDialog.DismissCallback {
    public final Object c;

    public n_2(ShowDialogActivity activity) {
        this.c = activity;
    }
}
