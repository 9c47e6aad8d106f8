package dialogs;

import android.view.View;

import quavotro.hapticfeedback.R;

public final class OptionCheckClickListener2 implements View.OnClickListener {
    public final LanguageDialog target;

    public OptionCheckClickListener2(LanguageDialog languageDialog) {
        this.target = languageDialog;
    }

    /**
     * Clears every other flag first so only one language stays selected, then marks Swedish as
     * chosen.
     */
    @Override
    public final void onClick(View view) {
        LanguageDialog languageDialog = this.target;
        languageDialog.clearSelection();
        languageDialog.swedishSelected = true;
        languageDialog.swedishFlag.setImageResource(R.drawable.check);
    }
}
