/*
 * Row click handler that resets a LanguageDialog's selection and then marks Chinese Simplified,
 * showing the check drawable on its flag view.
 */
package dialogs;

import android.view.View;

import quavotro.hapticfeedback.R;

public final class ChineseSimplifiedRowClickListener implements View.OnClickListener {
    public final LanguageDialog target;

    public ChineseSimplifiedRowClickListener(LanguageDialog languageDialog) {
        this.target = languageDialog;
    }

    @Override
    public final void onClick(View view) {
        LanguageDialog languageDialog = this.target;
        languageDialog.clearSelection();
        // LanguageSelectClickListener turns this flag into the locale code 'zh'.
        languageDialog.chineseSimplifiedSelected = true;
        languageDialog.chineseSimplifiedFlag.setImageResource(R.drawable.check);
    }
}
