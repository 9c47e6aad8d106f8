/*
 * Shared click handler whose action field picks the dialog it serves: action 0 closes a
 * BuyFullVersionDialog through its ad callback's onCancel, and any other value marks Italian as
 * the selected language in a LanguageDialog.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import quavotro.hapticfeedback.R;

public final class CancelClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public CancelClickListener(Dialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog passed to the constructor must match the action, or the cast below throws
        // ClassCastException.
        switch (this.action) {
            case 0: {
                BuyFullVersionDialog buyDialog = (BuyFullVersionDialog) this.dialog;
                // Calls onCancel, then cancels, which also fires any registered cancel listener.
                buyDialog.adCallback.onCancel();
                buyDialog.cancel();
                return;
            }
            default: {
                LanguageDialog languageDialog = (LanguageDialog) this.dialog;
                languageDialog.clearSelection();
                // LanguageSelectClickListener later reads italianSelected and maps it to the code
                // 'it'.
                languageDialog.italianSelected = true;
                languageDialog.italianFlag.setImageResource(R.drawable.check);
                return;
            }
        }
    }
}
