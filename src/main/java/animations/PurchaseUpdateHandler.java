package animations;

import java.util.ArrayList;

/** Hands a loaded list to the {@link BillingManager}'s listener on the UI thread. */
public final class PurchaseUpdateHandler {

    public final BillingManager manager;

    public PurchaseUpdateHandler(BillingManager manager) {
        this.manager = manager;
    }

    public final void onPurchasesUpdated(h2.e_2 billingResult, ArrayList purchases) {
        BillingManager manager = this.manager;
        // Only code 0 with a live client is delivered. finishAcknowledge runs regardless, so a
        // deferred disconnect is not left waiting.
        if (manager.billingClient != null && billingResult.a == 0)
            manager.activity.runOnUiThread(new PurchasesDelivery(manager, purchases));
        manager.finishAcknowledge();
    }
}
