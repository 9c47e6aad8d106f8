package listeners;

import app.purchase.AdUnlockListener;

import dialogs.BuyFullVersionDialog;

import quavotro.hapticfeedback.ui.activities.MainActivity;

/**
 * Runs when the ad that unlocks internal sound was watched: the six-hour stopper is scheduled,
 * then internal sound is turned on.
 */
public final class ActivateCallback implements BuyFullVersionDialog.ActionCallback {
    public final AdUnlockListener owner;

    public ActivateCallback(AdUnlockListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        MainActivity activity = owner.activity;
        activity.preferenceSyncer.scheduleStopper("activate_internalSound");
        activity.setInternalSoundEnabled(true);
    }
}
