/*
 * Posted to the UI thread by PurchaseUpdateHandler only when the result code is 0. It passes the
 * list to the manager listener's onProductsLoaded.
 */
package animations;

import java.util.ArrayList;
import java.util.List;

/** @see PurchaseUpdateHandler#onPurchasesUpdated */
public final class PurchasesDelivery implements Runnable {

    public final List purchases;
    public final BillingManager manager;

    public PurchasesDelivery(BillingManager manager, ArrayList purchases) {
        this.manager = manager;
        this.purchases = purchases;
    }

    @Override
    public final void run() {
        manager.listener.onProductsLoaded(purchases);
    }
}
