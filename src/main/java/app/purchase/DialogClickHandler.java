/*
 * Click listener shared by three owners and dispatched on kind. Kind 0 selects option 1 on a
 * PurchaseActivity, kind 1 cancels a DiscountDialog, and any other kind marks French as the chosen
 * language in a LanguageDialog.
 */
package app.purchase;

import android.view.View;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

import dialogs.DiscountDialog;
import dialogs.LanguageDialog;

public final class DialogClickHandler implements View.OnClickListener
{
    public final Object target;
    public final int kind;

    public DialogClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v)
    {
        switch (kind)
        {
            case 0:
                PurchaseActivity activity = (PurchaseActivity) target;
                activity.selectOption(1);
                break;
            case 1:
                ((DiscountDialog) target).cancel();
                break;
            default:
                LanguageDialog languageDialog = (LanguageDialog) target;
                // The previous selection is cleared before the French flag and its check image are
                // set.
                languageDialog.clearSelection();
                languageDialog.frenchSelected = true;
                languageDialog.frenchFlag.setImageResource(R.drawable.check);
                break;
        }
    }
}
