package r6;

/** Stand-in for UMP's ConsentInformation; {@link b_2} is its update-success listener. */
public interface c_2 {
    /** Stand-in for OnConsentInfoUpdateSuccessListener. */
    interface b_2 {
        void a();
    }
}
