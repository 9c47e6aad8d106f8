/*
 * Shows one dialog picked by the extra_dialog string: a buy-full-version confirm, a microphone
 * permission intro, or an internal sound warning. Each dialog receives this activity through its
 * callbacks or its cancel listener.
 */
package quavotro.hapticfeedback.ui.activities;

import android.app.Dialog;
import android.os.Bundle;

import dialogs.ShowDialogConfirmCallback;

import androidx.appcompat.app.AppCompatActivity;

import quavotro.hapticfeedback.R;

import config.AppConfig;

import app.purchase.DialogCancelListener;
import app.purchase.FinishOnCancelListener;

import dialogs.ConfirmDialog;
import dialogs.InternalSoundWarningDialog;
import dialogs.PermissionDialog;

import dialogs.ShowDialogDismissCallback;

import permissions.PermissionRequestCallback;

public class ShowDialogActivity extends AppCompatActivity {
    public final AppConfig extraKeys = new AppConfig();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = this.getIntent().getExtras();
        // With no extras at all, the activity finishes at once.
        if (bundle != null) {
            String type = bundle.getString("extra_dialog");
            Dialog dialog;
            // equals is called on the constant, so a missing extra_dialog value gives null and
            // falls through to the return below.
            if ("extra_dialog_buy_full_version".equals(type)) {
                String title = this.getResources().getString(R.string.buyfullversion);
                String message = this.getResources().getString(R.string.buyfullversion_message);

                dialog = new ConfirmDialog(this, title, message, new ShowDialogConfirmCallback(this), new ShowDialogDismissCallback(this));

            } else if ("extra_dialog_mic_permission".equals(type)) {
                // Show permission intro
                dialog = new PermissionDialog(this, new PermissionRequestCallback(this));
                dialog.setOnCancelListener(new DialogCancelListener(this, 1));

            } else if ("extra_dialog_internal_sound_warning".equals(type)) {
                dialog = new InternalSoundWarningDialog(this);
                dialog.setOnCancelListener(new FinishOnCancelListener(this));
            } else
                return;

            // Reached only when one of the three types matched; an unknown type returns before
            // this with no dialog and without finishing.
            dialog.show();
        } else
            this.finish();
    }
}
