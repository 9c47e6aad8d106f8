/*
 * Click listener dispatched on kind. Kind 0 selects option 2 on a PurchaseActivity, and any other
 * kind opens PurchaseActivity from a TrialDialog's context and then cancels that dialog.
 */
package app.purchase;

import android.content.Intent;
import android.view.View;

import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

import dialogs.TrialDialog;

public final class PurchaseClickHandler implements View.OnClickListener
{
    public final Object target;
    public final int kind;

    public PurchaseClickHandler(Object target, int kind) {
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
                activity.selectOption(2);
                break;
            default:
                TrialDialog dialog = (TrialDialog) target;
                // The activity is started from the dialog's context before the dialog is
                // cancelled.
                dialog.context.startActivity(new Intent(dialog.context, PurchaseActivity.class));
                dialog.cancel();
                break;
        }
    }
}
