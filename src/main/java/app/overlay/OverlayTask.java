/*
 * A Runnable that runs one of seven unrelated deferred actions, chosen by taskType, with object
 * cast to the type that case expects. A taskType outside 0 to 6 does nothing. Callers must pass an
 * object of the matching type, or run throws ClassCastException.
 */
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

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentRegistry;
import com.google.android.ump.FormException;
import com.google.android.ump.MainHandler;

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
                // The holder may have no remote yet, in which case there is nothing to release.
                // flushPendingCommands pushes the queued release out to the binder driver right
                // away.
                if (holder.remote != null) {
                    holder.remote.release();
                    Binder.flushPendingCommands();
                }
                break;
            case 4:
                MediaListener listener = ((MediaView) object).listener;
                if (listener != null) {
                    // The listener is assumed to be a MediaEventRelay, since its poller is needed.
                    MediaEventRelay relay = (MediaEventRelay) listener;
                    ProgressPoller poller = relay.poller;
                    // Clearing cancelled and removing any queued poller before rescheduling keeps
                    // at most one poller pending, with its first run 250 ms from now.
                    poller.cancelled = false;
                    Handler handler = UiThread.handler;
                    handler.removeCallbacks(poller);
                    handler.postDelayed(poller, 250L);
                    // This event task is posted without delay, so it runs ahead of the poller
                    // scheduled above.
                    handler.post(new MediaEventTask(relay, 0));
                }
                break;
            case 5:
                AsyncWorker worker = (AsyncWorker) object;
                // Hands the work off to the worker's executor as DispatchTask type 2 rather than
                // doing it on the current thread.
                worker.executor.execute(new DispatchTask(worker, 2));
                break;
            case 6:
                EventQueue queue = (EventQueue) object;
                // Drains the queue completely, delivering each event in the order remove returns
                // them; events the sink adds during delivery are delivered in the same loop.
                while (!queue.pending.isEmpty()) {
                    queue.sink.deliver((QueuedEvent) queue.pending.remove());
                }
                break;
            // The default case, the consent update's success, moved to ads.ConsentFormLoadCallback.onConsentInfoUpdateSuccess().
        }
    }
}
