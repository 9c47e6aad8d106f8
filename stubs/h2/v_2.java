package h2;

/** Stand-in for the billing library's fixed results (the BillingResult constants it reports). */
public final class v_2 {
    /** The service cannot acknowledge purchases (FEATURE_NOT_SUPPORTED). */
    public static final e_2 b = new e_2(-2, "Client does not support acknowledging purchases.");
    /** No billing service on the device (BILLING_UNAVAILABLE). */
    public static final e_2 c = new e_2(3, "Billing service unavailable on device.");
    /** A second connect while one is under way (DEVELOPER_ERROR). */
    public static final e_2 d = new e_2(5, "Client is already in the process of connecting to billing service.");
    /** An empty product type (DEVELOPER_ERROR). */
    public static final e_2 e = new e_2(5, "Please provide a valid product type.");
    /** An empty purchase token (DEVELOPER_ERROR). */
    public static final e_2 g = new e_2(5, "Invalid purchase token.");
    /** OK. */
    public static final e_2 i = new e_2(0, "");
    /** Not connected to the service (SERVICE_DISCONNECTED). */
    public static final e_2 j = new e_2(-1, "Service connection is disconnected.");
    /** The service did not answer in time (SERVICE_TIMEOUT). */
    public static final e_2 k = new e_2(-3, "Timeout communicating with service.");
}
