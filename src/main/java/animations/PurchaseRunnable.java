package animations;

/**
 * Launches the store's purchase flow for one plan; its outcome comes back through
 * {@link BillingManager#d}. Then clears acknowledging, set before this thread was made.
 */
public final class PurchaseRunnable implements Runnable {
    public final BillingManager manager;
    public final h2.f_2 details;

    public PurchaseRunnable(BillingManager manager, h2.f_2 details) {
        this.manager = manager;
        this.details = details;
    }

    @Override
    public final void run() {
        manager.billingClient.e(manager.activity, details);
        manager.finishAcknowledge();
    }
}
