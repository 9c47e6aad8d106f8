package h4;

/** Stand-in for the Mobile Ads shared client utilities; the app only reads the instance. */
public final class zv1 {
}
