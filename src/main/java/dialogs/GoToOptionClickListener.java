/*
 * Click handler that clears a LanguageDialog's selection, then marks Japanese as chosen and puts
 * the check drawable on the Japanese flag view.
 */
package dialogs;

import android.view.View;

import quavotro.hapticfeedback.R;

public final class GoToOptionClickListener implements View.OnClickListener {
    public final LanguageDialog target;

    public GoToOptionClickListener(LanguageDialog languageDialog) {
        this.target = languageDialog;
    }

    @Override
    public final void onClick(View view) {
        LanguageDialog languageDialog = this.target;
        languageDialog.clearSelection();
        // LanguageSelectClickListener maps this to 'ja'.
        languageDialog.japaneseSelected = true;
        languageDialog.japaneseFlag.setImageResource(R.drawable.check);
    }
}
