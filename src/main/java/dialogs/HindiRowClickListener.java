/*
 * Handles a tap on the Hindi row of the language dialog: it clears the dialog's earlier choice,
 * marks Hindi chosen and shows a check on its flag.
 */
package dialogs;

import android.view.View;

import quavotro.hapticfeedback.R;

public final class HindiRowClickListener implements View.OnClickListener {

    public final LanguageDialog dialog;

    public HindiRowClickListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.clearSelection();
        dialog.hindiSelected = true;
        dialog.hindiFlag.setImageResource(R.drawable.check);
    }
}
