package consent;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for UMP's web view client of a form page: a loaded page makes the form ready, and the
 * page's close link ("consent://dismiss") closes the form.
 */
public final class FormWebViewClient extends WebViewClient {
    public final FormWebView webView;

    public FormWebViewClient(FormWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webView.bridge.loaded();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("consent://dismiss")) {
            webView.bridge.dismiss();
            return true;
        }
        return false;
    }
}
