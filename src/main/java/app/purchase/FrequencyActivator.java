/*
 * Action callback for BuyFullVersionDialog that schedules the preference syncer's stopper under
 * the key "activate_frequency" and then lowers the frequency on the owner's activity.
 */
package app.purchase;

import dialogs.BuyFullVersionDialog;

public final class FrequencyActivator implements BuyFullVersionDialog.ActionCallback
{
    public final PurchaseUnlockListener owner;

    public FrequencyActivator(PurchaseUnlockListener owner) {this.owner = owner;}

    @Override
    public void onAction()
    {
        owner.activity.preferenceSyncer.scheduleStopper("activate_frequency");
        owner.activity.decreaseFrequency();
    }
}
