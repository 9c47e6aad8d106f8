/*
 * Click listener dispatched on kind. Kind 0 selects option 3 on a PurchaseActivity, and any other
 * kind treats target as a TrialDialog, reports acceptance through its trialCallback and then
 * dismisses it.
 */
package app.purchase;

import android.view.View;

import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

import dialogs.TrialDialog;

public final class DismissClickHandler implements View.OnClickListener
{
    public final Object target;
    public final int kind;

    public DismissClickHandler(Object target, int kind) {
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
                activity.selectOption(3);
                break;
            default:
                TrialDialog dialog = (TrialDialog) target;
                // The callback runs before dismiss, while the dialog is still showing.
                dialog.trialCallback.onTrialAccepted();
                dialog.dismiss();
                break;
        }
    }
}
