/*
 * Click listener dispatched on kind. Kind 0 starts a purchase for the option currently selected on
 * a PurchaseActivity, and any other kind opens PurchaseActivity from a DonateDialog and dismisses
 * it. The purchase path takes product details from either the discount array or the primary array.
 * It then raises the billing manager's acknowledging flag under its lock and runs a
 * PurchaseRunnable on a new thread, either at once or after a billing connection is started.
 */
package app.purchase;

import android.content.Intent;
import android.view.View;

import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

import animations.BillingManager;
import animations.PurchaseRunnable;

import dialogs.DonateDialog;

import h2.f_2;

public final class PurchaseOptionClickHandler implements View.OnClickListener
{
    public final Object target;
    public final int kind;

    public PurchaseOptionClickHandler(Object target, int kind) {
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
                // Taps are ignored when one of the listed tamper packages is installed.
                if (activity.foundInstalledPackage) return;
                // details is assigned on every path that does not return, so the compiler accepts
                // it as definitely assigned below.
                f_2 details;
                // The discount flag picks the array, and option numbers 1 to 5 map to indexes 0 to
                // 4. For example, option 3 reads index 2 of whichever array is active.
                if (activity.discountActive)
                {
                    switch (activity.selectedOption)
                    {
                        case 1:
                            details = activity.discountDetails[0];
                            break;
                        case 2:
                            details = activity.discountDetails[1];
                            break;
                        case 3:
                            details = activity.discountDetails[2];
                            break;
                        case 4:
                            details = activity.discountDetails[3];
                            break;
                        case 5:
                            details = activity.discountDetails[4];
                            break;
                        // A selected option outside 1 to 5 ends the click without starting a
                        // purchase.
                        default:
                            return;
                    }
                }
                else
                {
                    switch (activity.selectedOption)
                    {
                        case 1:
                            details = activity.primaryDetails[0];
                            break;
                        case 2:
                            details = activity.primaryDetails[1];
                            break;
                        case 3:
                            details = activity.primaryDetails[2];
                            break;
                        case 4:
                            details = activity.primaryDetails[3];
                            break;
                        case 5:
                            details = activity.primaryDetails[4];
                            break;
                        default:
                            return;
                    }
                }
                // An empty slot in the chosen array also ends the click, before any billing state
                // is touched.
                if (null == details) return;
                BillingManager billingManager = activity.billingManager;
                // acknowledging is set under the manager's lock before the purchase thread
                // exists, so the thread always sees it already set.
                synchronized (billingManager.lock)
                {
                    billingManager.acknowledging = true;
                }
                // Each click builds a fresh thread, because a Thread can be started only once.
                Thread thread = new Thread(new PurchaseRunnable(billingManager, details));
                // Run right away when connected, otherwise connect first and run afterwards
                if (billingManager.connected)
                    thread.start();
                else
                    billingManager.startConnection(thread);
                break;
            default:
                DonateDialog dialog = (DonateDialog) target;
                dialog.activity.startActivity(new Intent(dialog.activity, PurchaseActivity.class));
                dialog.dismiss();
                break;
        }
    }
}
