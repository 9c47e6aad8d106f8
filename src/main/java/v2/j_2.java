package v2;

/**
 * One small class for two owners. Made with the SplashActivity ({@code c}) it is the callback the
 * consent flow carries to its end, where the splash continues. Made with the BillingManager it is
 * the acknowledge listener of PurchaseAcknowledger; nothing reads the acknowledge result.
 */
public final class j_2 {
    public final Object c;

    public j_2(Object c) {
        this.c = c;
    }

    public final void a(h2.e_2 billingResult) {
    }
}
