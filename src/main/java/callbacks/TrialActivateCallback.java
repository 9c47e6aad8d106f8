package callbacks;

import app.purchase.TrialUnlockListener;

import dialogs.BuyFullVersionDialog;

import quavotro.hapticfeedback.ui.activities.MainActivity;

/**
 * Runs when the ad that unlocks the frequency band was watched (forward button): the six-hour
 * stopper is scheduled, then the band moves up.
 */
public final class TrialActivateCallback implements BuyFullVersionDialog.ActionCallback {
    public final TrialUnlockListener owner;

    public TrialActivateCallback(TrialUnlockListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        MainActivity activity = owner.activity;
        activity.preferenceSyncer.scheduleStopper("activate_frequency");
        activity.increaseFrequency();
    }
}
