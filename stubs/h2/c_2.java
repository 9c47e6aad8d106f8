package h2;

/** Stand-in for Play Billing's BillingClientStateListener: {@code a} hears the setup result. */
public interface c_2 {
    void a(e_2 billingResult);
}
