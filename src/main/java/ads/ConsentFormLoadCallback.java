/*
 * Runs after consent information has been refreshed and chooses between loading the consent form
 * and going straight to ad initialization. A stored status of 2, with a form available and a live
 * activity, leads to building the form's object graph. That means a WebView bound to a JavaScript
 * bridge, the form HTML loaded into it, and a delayed task scheduled, after which the load and
 * failure listeners take over. Every other path ends in ConsentManager.initializeAds, and a status
 * of 1 with no age restriction first marks consent as given.
 */
package ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.overlay.IndexedFactory;

import checks.Checks;

import common.InstanceProvider;

import consent.BridgeFactory;
import consent.CachedProvider;
import consent.ConsentComponent;
import consent.DelegateProvider;
import consent.FormFactory;
import consent.FormHost;
import consent.FormLoader;
import consent.FormSpec;
import consent.FormViewFactory;
import consent.FormWebView;
import consent.FormWebViewClient;
import consent.JsBridge;
import consent.LoadCallbacks;
import consent.Provider;

import internal.DeferredTask;
import internal.FormComponentBuilder;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentInformationImpl;
import com.google.android.ump.ConsentRegistry;
import com.google.android.ump.FormException;
import com.google.android.ump.MainHandler;

import v2.j_2;

public final class ConsentFormLoadCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager consent;
    public final ConsentInformation information;
    public final j_2 callback;
    public ConsentFormLoadCallback(ConsentManager consent, ConsentInformationImpl information, j_2 callback) {
        this.consent = consent; this.information = information; this.callback = callback;
    }

    /**
     * The consent information is up to date: shows the form when consent is required, and
     * otherwise initializes the ads.
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentFormLoadCallback update = this;
        ConsentManager consent = update.consent;
        ConsentInformation information = update.information;
        j_2 callback = update.callback;
        ConsentInformationImpl info = (ConsentInformationImpl) information;
        // The status is read from the information object's preferences, with 0 when nothing is
        // stored; only 2 and 1 get special handling.
        if (info.store.prefs.getInt("consent_status", 0) == 2) {
            // Status 2 with no available form skips this block and reaches the final initializeAds
            // call.
            if (info.formLoader.availableForm.get() != null) {
                // A finishing activity cannot host the dialog, so ads are initialized without
                // showing the form.
                if (!consent.activity.isFinishing()) {
                    // Setting this makes initializeAds, reached later through the dismiss path,
                    // navigate on from the splash screen.
                    consent.pendingSplash = true;
                    Activity activity = consent.activity;
                    ConsentFormLoadListener onLoadListener = new ConsentFormLoadListener(consent, callback);
                    ConsentFailureListener onErrorListener = new ConsentFailureListener(consent, callback);
                    FormLoader loader = ConsentRegistry.get(activity).formLoader();
                    // Form building must happen on the main thread; elsewhere this throws before
                    // anything is built.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw new IllegalStateException("Method must be call on main thread.");
                    }
                    // The form is read again, this time from the registry's loader; if it is gone,
                    // the failure listener receives the error and nothing else happens here.
                    FormSpec spec = loader.availableForm.get();
                    if (spec == null) {
                        onErrorListener.onConsentFormLoadFailure(new FormException(3, "No available form can be built.").toFormError());
                        return;
                    }
                    FormComponentBuilder builder = loader.builderProvider.get();
                    builder.form = spec;
                    ConsentComponent component = (ConsentComponent) builder.parent;
                    Provider hostProvider = CachedProvider.of(new IndexedFactory(component.appProvider, 3));
                    InstanceProvider specProvider = new InstanceProvider(spec);
                    // formProvider starts empty and is handed to the bridge factory before its
                    // delegate exists, letting the bridge reach the form built through it; the
                    // check below allows the delegate to be set only once.
                    DelegateProvider formProvider = new DelegateProvider<>();
                    BridgeFactory bridgeFactory = new BridgeFactory(component.appProvider, hostProvider, component.settingsProvider, component.clientConfig, formProvider, component.clientProvider);
                    FormViewFactory viewFactory = new FormViewFactory(hostProvider, bridgeFactory);
                    Provider formFactory = CachedProvider.of(new FormFactory(component.appProvider, component.storageProvider, hostProvider, component.clientProvider, specProvider, viewFactory));
                    if (formProvider.delegate != null) {
                        throw new IllegalStateException();
                    }
                    formProvider.delegate = formFactory;
                    // get() goes through the delegate to the form factory, which builds the form.
                    ConsentForm consentForm = (ConsentForm) formProvider.get();
                    FormViewFactory views = (FormViewFactory) consentForm.viewFactory;
                    FormHost host = views.hostProvider.get();
                    Handler mainHandler = MainHandler.handler;
                    Checks.notNull(mainHandler);
                    JsBridge bridge = ((BridgeFactory) views.bridgeProvider).get();
                    // The WebView is built from the host, main handler and bridge, then stored on
                    // the form before its settings are changed.
                    FormWebView formWebView = new FormWebView(host, mainHandler, bridge);
                    consentForm.webView = formWebView;
                    formWebView.setBackgroundColor(Color.TRANSPARENT);
                    // JavaScript is enabled because the form is an HTML page loaded below.
                    formWebView.getSettings().setJavaScriptEnabled(true);
                    formWebView.setWebViewClient(new FormWebViewClient(formWebView));
                    // Callbacks are registered before loading starts, so the load result, success
                    // or failure, reaches the listeners built above.
                    consentForm.loadCallback.set(new LoadCallbacks(onLoadListener, onErrorListener));
                    WebView webView = consentForm.webView;
                    FormSpec formSpec = consentForm.spec;
                    // The HTML and base URL both come from the form spec; no history URL is given.
                    webView.loadDataWithBaseURL(formSpec.baseUrl, formSpec.html, "text/html", "UTF-8", null);
                    mainHandler.postDelayed(new DeferredTask(consentForm, 6), 10000L); // timeout
                    return;
                }
                // Reached only when the activity is finishing.
                consent.initializeAds(consent.initListener, callback);
                return;
            }
        } else if (info.store.prefs.getInt("consent_status", 0) == 1
                && consent.ageRestriction.equals("False")) {
            consent.hasConsent = true;
        }
        consent.initializeAds(consent.initListener, callback);
    }
}
