/*
 * Shared click handler chosen by action: action 0 reports an upgrade through a
 * BuyFullVersionDialog's ad callback and closes it, and any other value marks Spanish as selected
 * in a LanguageDialog.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import quavotro.hapticfeedback.R;

public final class ConsentClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public ConsentClickListener(Dialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog's runtime type must match the action, or the cast throws ClassCastException.
        switch (this.action) {
            case 0: {
                BuyFullVersionDialog buyDialog = (BuyFullVersionDialog) this.dialog;
                // Calls onUpgrade before closing. Dismiss, unlike cancel, does not fire cancel
                // listeners.
                buyDialog.adCallback.onUpgrade();
                buyDialog.dismiss();
                return;
            }
            default: {
                LanguageDialog languageDialog = (LanguageDialog) this.dialog;
                languageDialog.clearSelection();
                // LanguageSelectClickListener maps spanishSelected to the locale code 'es'.
                languageDialog.spanishSelected = true;
                languageDialog.spanishFlag.setImageResource(R.drawable.check);
                return;
            }
        }
    }
}
