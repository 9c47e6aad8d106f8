/*
 * Handles a tap on the Arabic row of the language dialog: it clears the dialog's earlier choice,
 * marks Arabic chosen and shows a check on its flag.
 */
package dialogs;

import android.view.View;

import quavotro.hapticfeedback.R;

public final class ArabicRowClickListener implements View.OnClickListener {

    public final LanguageDialog dialog;

    public ArabicRowClickListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.clearSelection();
        dialog.arabicSelected = true;
        dialog.arabicFlag.setImageResource(R.drawable.check);
    }
}
