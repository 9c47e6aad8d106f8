package imaging;

/**
 * Kept by the push service (its field feedbackHelper); the service only constructs it.
 */
public final class BitmapHelper {
}
