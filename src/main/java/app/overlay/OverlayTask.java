package app.overlay;

import android.app.Activity;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import ads.ConsentFormErrorListener;
import ads.ConsentFormLoadListener;
import ads.ConsentManager;
import ads.ConsentUpdateListener;

import checks.Checks;

import common.InstanceProvider;

import consent.BridgeFactory;
import consent.CachedProvider;
import consent.ConsentComponent;
import consent.ConsentForm;
import consent.ConsentRegistry;
import consent.DelegateProvider;
import consent.FormException;
import consent.FormFactory;
import consent.FormHost;
import consent.FormLoader;
import consent.FormSpec;
import consent.FormViewFactory;
import consent.FormWebView;
import consent.FormWebViewClient;
import consent.JsBridge;
import consent.LoadCallbacks;
import consent.MainHandler;
import consent.Provider;
import consent.StoredConsentState;

import consentinfo.ConsentState;

import internal.AsyncWorker;
import internal.DeferredTask;
import internal.EventQueue;
import internal.FormComponentBuilder;
import internal.MediaEventRelay;
import internal.MediaEventTask;
import internal.MediaListener;
import internal.MediaView;
import internal.ProgressPoller;
import internal.QueuedEvent;
import internal.RemoteHolder;
import internal.ViewRefresher;

import service.DispatchTask;
import service.RemoteServiceClient;

import tasks.CompletionCallback;

import util.UiThread;

/**
 * One Runnable serves several jobs. taskType picks the case, and object must have the type that
 * case casts to, or run throws ClassCastException. Any type not listed goes to the consent flow.
 */
public final class OverlayTask implements Runnable {
    public final int taskType;
    public final Object object;

    public OverlayTask(Object object, int taskType) {
        this.taskType = taskType;
        this.object = object;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ((OverlayController) object).runDeferred();
                break;
            case 1:
                ((RemoteServiceClient) object).onConnectionFailed(2, "Service disconnected");
                break;
            case 2:
                ((ViewRefresher) object).refresh();
                break;
            case 3:
                RemoteHolder holder = (RemoteHolder) object;
                if (holder.remote != null) {
                    holder.remote.release();
                    // Sends the binder commands pending on this thread, including the release, to
                    // the driver now rather than on a later call.
                    Binder.flushPendingCommands();
                }
                break;
            case 4:
                MediaListener listener = ((MediaView) object).listener;
                if (listener != null) {
                    MediaEventRelay relay = (MediaEventRelay) listener;
                    ProgressPoller poller = relay.poller;
                    // The cancel flag is cleared and any queued poller is removed before
                    // reposting. This leaves at most one poller pending, and its first run is 250
                    // ms later.
                    poller.cancelled = false;
                    Handler handler = UiThread.handler;
                    handler.removeCallbacks(poller);
                    handler.postDelayed(poller, 250L);
                    // The immediate event is posted after the poller, so it runs first.
                    handler.post(new MediaEventTask(relay, 0));
                }
                break;
            case 5:
                AsyncWorker worker = (AsyncWorker) object;
                worker.executor.execute(new DispatchTask(worker, 2));
                break;
            case 6:
                EventQueue queue = (EventQueue) object;
                // Drains until empty. Events added by deliver during the loop are delivered in the
                // same run.
                while (!queue.pending.isEmpty()) {
                    queue.sink.deliver((QueuedEvent) queue.pending.remove());
                }
                break;
            default:
                ConsentUpdateListener update = (ConsentUpdateListener) object;
                ConsentManager consent = update.manager;
                ConsentState form = update.consentInfo;
                CompletionCallback callback = update.callback;
                StoredConsentState info = (StoredConsentState) form;
                // A consent_status of 2 shows the form if one is available and the activity is
                // still alive. Status 1 with ageRestriction "False" only sets hasConsent. Every
                // other path ends in initializeAds.
                if (info.store.prefs.getInt("consent_status", 0) == 2) {
                    if (info.formLoader.availableForm.get() != null) {
                        if (!consent.activity.isFinishing()) {
                            // pendingSplash is set before the form is built, so it is already true
                            // if building fails below.
                            consent.pendingSplash = true;
                            Activity activity = consent.activity;
                            ConsentFormLoadListener onLoadListener = new ConsentFormLoadListener(consent, callback);
                            ConsentFormErrorListener onErrorListener = new ConsentFormErrorListener(consent, callback);
                            FormLoader loader = ConsentRegistry.forContext(activity).formLoader();
                            if (Looper.myLooper() != Looper.getMainLooper()) {
                                throw new IllegalStateException("Method must be call on main thread.");
                            }
                            // The spec is read again from the registry loader. If it is null,
                            // error code 3 goes to the error listener, and this path returns
                            // without calling initializeAds itself.
                            FormSpec spec = loader.availableForm.get();
                            if (spec == null) {
                                onErrorListener.onError(new FormException(3, "No available form can be built.").asError());
                                return;
                            }
                            FormComponentBuilder builder = loader.builderProvider.get();
                            builder.form = spec;
                            ConsentComponent component = (ConsentComponent) builder.parent;
                            Provider hostProvider = CachedProvider.of(new IndexedFactory(component.appProvider, 3));
                            InstanceProvider specProvider = new InstanceProvider(spec);
                            DelegateProvider formProvider = new DelegateProvider<>();
                            BridgeFactory bridgeFactory = new BridgeFactory(component.appProvider, hostProvider, component.settingsProvider, component.clientConfig, formProvider, component.clientProvider);
                            FormViewFactory viewFactory = new FormViewFactory(hostProvider, bridgeFactory);
                            Provider formFactory = CachedProvider.of(new FormFactory(component.appProvider, component.storageProvider, hostProvider, component.clientProvider, specProvider, viewFactory));
                            // formProvider was handed to BridgeFactory before formFactory existed.
                            // Its delegate is filled in exactly once here; a second assignment
                            // throws.
                            if (formProvider.delegate != null) {
                                throw new IllegalStateException();
                            }
                            formProvider.delegate = formFactory;
                            ConsentForm consentForm = (ConsentForm) formProvider.get();
                            FormViewFactory views = (FormViewFactory) consentForm.viewFactory;
                            FormHost host = views.hostProvider.get();
                            Handler mainHandler = MainHandler.handler;
                            Checks.notNull(mainHandler);
                            JsBridge bridge = ((BridgeFactory) views.bridgeProvider).get();
                            FormWebView formWebView = new FormWebView(host, mainHandler, bridge);
                            consentForm.webView = formWebView;
                            // Background color 0 makes the WebView transparent.
                            formWebView.setBackgroundColor(0);
                            formWebView.getSettings().setJavaScriptEnabled(true);
                            formWebView.setWebViewClient(new FormWebViewClient(formWebView));
                            // The load callbacks are set before loadDataWithBaseURL, so a load
                            // that finishes quickly still finds them.
                            consentForm.loadCallback.set(new LoadCallbacks(onLoadListener, onErrorListener));
                            WebView webView = consentForm.webView;
                            FormSpec formSpec = consentForm.spec;
                            webView.loadDataWithBaseURL(formSpec.baseUrl, formSpec.html, "text/html", "UTF-8", null);
                            // Scheduled only after the load starts. 10000 ms is 10 seconds.
                            mainHandler.postDelayed(new DeferredTask(consentForm, 6), 10000L); // timeout
                            return;
                        }
                        // When the activity is finishing, the form is skipped and ads are
                        // initialised directly.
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
}
