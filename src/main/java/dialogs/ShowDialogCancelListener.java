package dialogs;

import android.content.DialogInterface;

import quavotro.hapticfeedback.ui.activities.ShowDialogActivity;

public final class ShowDialogCancelListener implements DialogInterface.OnCancelListener {
    public final ConfirmDialog dialog;

    public ShowDialogCancelListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ConfirmDialog.DismissCallback host = this.dialog.host;
        // With no host, cancelling only closes the dialog. The host's activity field must hold a
        // ShowDialogActivity.
        if (host != null) {
            ((ShowDialogActivity) ((ShowDialogDismissCallback) host).activity).finish();
        }
    }
}
