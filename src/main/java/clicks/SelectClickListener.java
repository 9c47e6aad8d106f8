package clicks;

import android.view.View;

import dialogs.LanguageDialog;

import quavotro.hapticfeedback.R;

/**
 * The Portuguese row of the LanguageDialog, the only kind built (1).
 */
public final class SelectClickListener implements View.OnClickListener {
    public final int kind;
    public final LanguageDialog dialog;

    public SelectClickListener(LanguageDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Clears every other language first, so only one flag and one check remain set.
        dialog.clearSelection();
        dialog.portugueseSelected = true;
        dialog.portugueseFlag.setImageResource(R.drawable.check);
    }
}
