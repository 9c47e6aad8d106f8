package f3;

/** Stand-in for the Mobile Ads parcel that carries a RequestConfiguration to the settings client. */
public final class l3_2 {
    public l3_2(com.google.android.gms.ads.RequestConfiguration configuration) {
    }
}
