package quavotro.hapticfeedback.customads;

/**
 * Supplies ad unit IDs from the native library
 */
public class AdUnitIdSource
{

    /**
     * Loads native library needed for getting ad unit IDs from NDK
     */
    static
    {
        // Runs once at class load, so the native getAdUnit is bound before any call.
        System.loadLibrary("hapticfeedback");
    }

    /**
     * Gets an ad unit string from the native library
     *
     * @param index index of the requested value
     * @return the ad unit value as a {@link String}
     */
    public native String getAdUnit(int index);

}
