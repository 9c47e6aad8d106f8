/*
 * Serves two roles by casting target. onTrialAccepted expects an AdUnlockListener and starts its
 * activity's trial, while onQueryResult expects a BillingManager, so either method throws
 * ClassCastException on the other kind of target.
 */
package animations;

import java.util.List;

import app.purchase.AdUnlockListener;

/** Callback whose {@code target} is either an {@link AdUnlockListener} or a {@link BillingManager}. */
public final class QueryCallback implements callbacks.TrialAcceptedCallback {

    public final Object target;

    public QueryCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onTrialAccepted() {
        AdUnlockListener listener = (AdUnlockListener) target;
        listener.activity.startupChecker.startTrial();
        listener.activity.startupChecker.applyTrialState(listener);
    }

    public final void onQueryResult(h2.e_2 billingResult, List purchases) {
        BillingManager manager = (BillingManager) target;
        // Clearing purchases first lets d rebuild the list from this result alone.
        // finishAcknowledge then runs whatever the result code.
        if (manager.billingClient != null && billingResult.a == 0) {
            manager.purchases.clear();
            manager.d(billingResult, purchases);
        }
        manager.finishAcknowledge();
    }
}
