/*
 * Removes the host web view from its parent ViewGroup, recording the parent, the layout params and
 * the child index so the view can later be put back in the same place. The web view is then marked
 * as detached. If the parent is not a ViewGroup, OverlayException is thrown and the view is left
 * where it is.
 */
package app.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import internal.HostWebView;

public final class WebViewDetacher {

    public final Context context;

    public final ViewGroup parentView;
    public final ViewGroup.LayoutParams layoutParams;
    public final int index;

    public WebViewDetacher(HostWebView webView) throws OverlayException {
        // The layout params and context are read before the parent check, so they are captured
        // even on the failing path.
        this.layoutParams = webView.getLayoutParams();
        ViewParent parent = webView.getParent();
        this.context = webView.getHostContext();
        if (parent == null || !(parent instanceof ViewGroup)) {
            throw new OverlayException("Could not get the parent of the WebView for an overlay.");
        }
        this.parentView = (ViewGroup) parent;
        // The index must be read before removal; once the view is removed it is no longer a child.
        this.index = this.parentView.indexOfChild(webView.getView());
        this.parentView.removeView(webView.getView());
        // The detached flag is set only after removal has succeeded.
        webView.setDetached(true);
    }
}
