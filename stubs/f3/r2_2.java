package f3;

/** Stand-in for the Mobile Ads init-status callback handed to the settings client. */
public final class r2_2 {
    public r2_2(s2_2 sdk) {
    }
}
