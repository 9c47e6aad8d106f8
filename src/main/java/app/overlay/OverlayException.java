/*
 * Checked exception for overlay setup failures; the cause-wrapping form always uses a fixed
 * message about obtaining the webview.
 */
package app.overlay;

public final class OverlayException extends Exception {

    public OverlayException(String message) {
        super(message);
    }

    public OverlayException(Exception cause) {
        super("Could not obtain webview for the overlay.", cause);
    }
}
