package config;

/**
 * The app's settings: the store's product ids of the five plans (and of their discounted twins),
 * and the run-time flags that the analyzer service, the receivers and the screens share.
 */
public final class AppConfig {

    /** True while the AudioAnalyzer runs inside SoundAnalyzerService (the service writes it). */
    public static boolean isSoundAnalyzerRunning;

    /** True while the main screen has handed the analysis to the service. */
    public static boolean isServiceRunning;

    /** True once the user stopped the service from the widget. */
    public static boolean serviceStoppedByUser;

    /** The store's ids of the five full-version plans. */
    public final String[] productIds = {
            "full_version_1", "full_version_2", "full_version_3", "full_version_4", "full_version_5"
    };

    /** The ids of the same five plans at the discount price. */
    public final String[] discountProductIds = {
            "full_version_discount_1", "full_version_discount_2", "full_version_discount_3",
            "full_version_discount_4", "full_version_discount_5"
    };
}
