/*
 * Handles a tap on the Traditional Chinese row of the language dialog: it clears the dialog's
 * earlier choice, marks this language chosen and shows a check on its flag.
 */
package dialogs;

import android.view.View;

import quavotro.hapticfeedback.R;

public final class ChineseTraditionalRowClickListener implements View.OnClickListener {

    public final LanguageDialog dialog;

    public ChineseTraditionalRowClickListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.clearSelection();
        dialog.chineseTraditionalSelected = true;
        dialog.chineseTraditionalFlag.setImageResource(R.drawable.check);
    }
}
