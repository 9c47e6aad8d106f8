package listeners;

import app.purchase.TrialUnlockListener;

import quavotro.hapticfeedback.ui.activities.MainActivity;

/** Trial accepted from the frequency-forward button: starts the trial, then applies its state. */
public final class TrialQueryCallback implements callbacks.TrialAcceptedCallback {
    public final TrialUnlockListener owner;

    public TrialQueryCallback(TrialUnlockListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onTrialAccepted() {
        MainActivity activity = owner.activity;
        activity.startupChecker.startTrial();
        activity.startupChecker.applyTrialState(owner);
    }
}
