package app.purchase;

import dialogs.BuyFullVersionDialog;

public final class FrequencyActivator implements BuyFullVersionDialog.ActionCallback
{
    public final PurchaseUnlockListener owner;

    public FrequencyActivator(PurchaseUnlockListener owner) {this.owner = owner;}

    @Override
    public void onActivated()
    {
        // Runs when the ad unlock completes. The stopper is scheduled before frequency is turned
        // on.
        owner.activity.stopperScheduler.scheduleStopper("activate_frequency");
        owner.activity.activateFrequency();
    }
}
