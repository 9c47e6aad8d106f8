/*
 * One click listener serves two owners, chosen by kind. Kind 0 treats target as a PurchaseActivity
 * and selects option 4, and any other kind treats target as a TrialDialog and cancels it.
 */
package app.purchase;

import android.view.View;

import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

import dialogs.TrialDialog;

public final class CancelClickHandler implements View.OnClickListener
{
    public final Object target;
    public final int kind;

    public CancelClickHandler(Object target, int kind) {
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
                activity.selectOption(4);
                break;
            default:
                ((TrialDialog) target).cancel();
                break;
        }
    }
}
