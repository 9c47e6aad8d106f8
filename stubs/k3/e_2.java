package k3;

/** Stand-in for the Mobile Ads SDK's internal logger; the app only reads it into a local. */
public final class e_2 {
}
