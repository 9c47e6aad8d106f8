package r6;

/** Stand-in for UMP's OnConsentFormLoadSuccessListener: {@code b} gets the loaded form. */
public interface f_2 {
    void b(com.google.android.ump.ConsentForm form);
}
