package h4;

/** Stand-in for the Mobile Ads mediation adapter registry handed to the settings client. */
public final class v10 {
}
