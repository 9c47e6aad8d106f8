package consent;

import android.os.Handler;
import android.webkit.WebView;

/**
 * Stand-in for UMP's web view that shows a form page; {@code bridge} is the page's bridge.
 * {@link #sendEvent} sends an event to the page, which in the stand-in has no script listening.
 */
public final class FormWebView extends WebView {
    public final JsBridge bridge;

    public FormWebView(FormHost host, Handler handler, JsBridge bridge) {
        super(host);
        this.bridge = bridge;
    }

    public final void sendEvent(String event, String args) {
    }
}
