/*
 * Click handler whose action picks its job: action 0 cancels a ConfirmDialog, and any other value
 * marks Indonesian as selected in a LanguageDialog.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import quavotro.hapticfeedback.R;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogCancelClickListener(Dialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Unlike dismiss, cancel runs the ShowDialogCancelListener set in
            // ConfirmDialog.onCreate, which may finish the host activity.
            case 0:
                ((ConfirmDialog) this.dialog).cancel();
                return;
            default: {
                LanguageDialog languageDialog = (LanguageDialog) this.dialog;
                languageDialog.clearSelection();
                // LanguageSelectClickListener reads this flag as 'in'.
                languageDialog.indonesianSelected = true;
                languageDialog.indonesianFlag.setImageResource(R.drawable.check);
                return;
            }
        }
    }
}
