package permissions;

import dialogs.PermissionDialog;

import quavotro.hapticfeedback.ui.activities.ShowDialogActivity;

/**
 * The permission dialog's OK in ShowDialogActivity: asks for the microphone with the request code
 * MainActivity uses (123) and ends the host, whose only job was the dialog.
 */
public final class PermissionRequestCallback implements PermissionDialog.Callback {
    public final ShowDialogActivity activity;

    public PermissionRequestCallback(ShowDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 123);
        activity.finish();
    }
}
