package r6;

/** Stand-in for UMP's OnConsentFormDismissedListener: {@code a()} once the form is closed. */
public interface b_2 {
    void a();
}
