package listeners;

import app.purchase.PurchaseUnlockListener;

import quavotro.hapticfeedback.ui.activities.MainActivity;

/** Trial accepted from the frequency-back button: starts the trial, then applies its state. */
public final class FrequencyBackTrialCallback implements callbacks.TrialAcceptedCallback {
    public final PurchaseUnlockListener owner;

    public FrequencyBackTrialCallback(PurchaseUnlockListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onTrialAccepted() {
        MainActivity activity = owner.activity;
        activity.startupChecker.startTrial();
        activity.startupChecker.applyTrialState(owner);
    }
}
