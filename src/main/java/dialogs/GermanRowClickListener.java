/*
 * Row click handler that clears a LanguageDialog's selection, then sets germanSelected and shows
 * the check drawable on the German flag view.
 */
package dialogs;

import android.view.View;

import quavotro.hapticfeedback.R;

public final class GermanRowClickListener implements View.OnClickListener {
    public final LanguageDialog target;

    public GermanRowClickListener(LanguageDialog languageDialog) {
        this.target = languageDialog;
    }

    @Override
    public final void onClick(View view) {
        LanguageDialog languageDialog = this.target;
        languageDialog.clearSelection();
        // LanguageSelectClickListener maps this to 'de'.
        languageDialog.germanSelected = true;
        languageDialog.germanFlag.setImageResource(R.drawable.check);
    }
}
