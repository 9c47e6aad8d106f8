/*
 * Handles a tap on the Persian row of the language dialog: it clears the dialog's earlier choice,
 * marks Persian chosen and shows a check on its flag.
 */
package dialogs;

import android.view.View;

import quavotro.hapticfeedback.R;

public final class PersianRowClickListener implements View.OnClickListener {

    public final LanguageDialog dialog;

    public PersianRowClickListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.clearSelection();
        dialog.persianSelected = true;
        dialog.persianFlag.setImageResource(R.drawable.check);
    }
}
