/*
 * Row click handler that clears a LanguageDialog's selection and then selects Korean, showing the
 * check drawable on its flag view.
 */
package dialogs;

import android.view.View;

import quavotro.hapticfeedback.R;

public final class KoreanRowClickListener implements View.OnClickListener {
    public final LanguageDialog target;

    public KoreanRowClickListener(LanguageDialog languageDialog) {
        this.target = languageDialog;
    }

    @Override
    public final void onClick(View view) {
        LanguageDialog languageDialog = this.target;
        languageDialog.clearSelection();
        // Becomes the locale code 'ko' in LanguageSelectClickListener.
        languageDialog.koreanSelected = true;
        languageDialog.koreanFlag.setImageResource(R.drawable.check);
    }
}
