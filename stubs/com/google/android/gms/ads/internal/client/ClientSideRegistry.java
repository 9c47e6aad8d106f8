package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the Mobile Ads client-side registry: {@link #instance} is the instance,
 * {@link #flagReader} reads a flag's value.
 */
public final class ClientSideRegistry {
    public static final ClientSideRegistry instance = new ClientSideRegistry();

    public final FlagReader flagReader = new FlagReader();

    /** Stand-in for the flag reader. */
    public static final class FlagReader {
        public final Object read(com.google.android.gms.internal.ads.Flag flag) {
            return flag.value;
        }
    }
}
