package h2;

/** Stand-in for Play Billing's AcknowledgePurchaseParams: {@code a} the purchase token. */
public final class a_2 {
    public String a;
}
