package h2;

/** Stand-in for Play Billing's BillingResult: {@code a} the response code (0 OK), {@code b} the debug message. */
public final class e_2 {
    public final int a;
    public final String b;

    public e_2(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
