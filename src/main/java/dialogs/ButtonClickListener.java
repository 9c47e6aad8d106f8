/*
 * Routes a click for one of two dialogs by kind. Kind 0 treats the dialog as a DiscountDialog,
 * opens PurchaseActivity from its activity and dismisses it. Any other kind treats it as a
 * LanguageDialog and makes Turkish the only selected row.
 */
package dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

public final class ButtonClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int kind;

    public ButtonClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Each branch casts the dialog without checking, so kind must match the real dialog type.
        // A mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                DiscountDialog dialog = (DiscountDialog) this.dialog;
                dialog.activity.startActivity(new Intent(dialog.activity, PurchaseActivity.class));
                dialog.dismiss();
                break;
            default:
                LanguageDialog languageDialog = (LanguageDialog) this.dialog;
                // Clearing first blanks every flag and check, so the single flag and check set
                // next leave Turkish as the only selection.
                languageDialog.clearSelection();
                languageDialog.turkishSelected = true;
                languageDialog.turkishFlag.setImageResource(R.drawable.check);
                break;
        }
    }

}
