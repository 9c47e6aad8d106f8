/*
 * Row click handler that resets a LanguageDialog's selection and then marks Swedish, putting the
 * check drawable on the Swedish flag view.
 */
package dialogs;

import android.view.View;

import quavotro.hapticfeedback.R;

public final class SwedishRowClickListener implements View.OnClickListener {
    public final LanguageDialog target;

    public SwedishRowClickListener(LanguageDialog languageDialog) {
        this.target = languageDialog;
    }

    @Override
    public final void onClick(View view) {
        LanguageDialog languageDialog = this.target;
        languageDialog.clearSelection();
        // LanguageSelectClickListener turns this into 'sv'.
        languageDialog.swedishSelected = true;
        languageDialog.swedishFlag.setImageResource(R.drawable.check);
    }
}
