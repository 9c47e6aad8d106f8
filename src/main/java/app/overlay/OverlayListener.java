/*
 * Reacts to a web view event by calling handleLoaded on the controller's current web view,
 * ignoring isDone; if the controller has no web view, nothing happens.
 */
package app.overlay;

import internal.HostWebView;
import internal.WebViewEventListener;

public final class OverlayListener implements WebViewEventListener {

    public final OverlayController owner;

    public OverlayListener(OverlayController controller) {
        this.owner = controller;
    }

    @Override
    public final void onEvent(boolean isDone) {
        HostWebView webView = this.owner.webView;
        if(webView != null)
            webView.handleLoaded();
    }
}
