/*
 * Connects to the billing service at construction and processes purchase updates. It picks a
 * testing connection when the app's manifest metadata enables billing overrides testing. Each
 * purchase whose signature verifies against the native public key is cached in purchases unless
 * its raw state is 4. Unacknowledged cached purchases also start an acknowledgement job. Jobs run
 * as threads, started directly when runInline is set or otherwise passed to a listener given to
 * startConnection. A busy flag guarded by lock defers disconnects: markBusy sets it before a job,
 * and resumeConnection clears it and performs any deferred disconnect.
 */
package quavotro.hapticfeedback.inappbilling;

import tasks.IndexedTask;

import options.ClientOptions;

import connection.ConnectionTask;

import android.content.pm.PackageManager;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.o0_2;

import billing.BillingConnection;
import billing.BillingOutcome;
import billing.ProductQuery;
import billing.TestingBillingConnection;

import quavotro.hapticfeedback.R;

import security.SignatureVerifier;

import listeners.IndexedListener;

import activity.HostActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import callbacks.BillingListener;
import callbacks.CallbackTask;

import reporting.ErrorReporter;

/**
 * Handles all the interactions with Play Store (via Billing library), maintains connection to
 * it through BillingClient and caches purchase information.
 */
public class BillingManager {

    public static final int INITIAL_STATE = 0;

    /**
     * Loads native library
     */
    static
    {
        // Must run before getPublicKey is called, because that native method is resolved from this
        // library.
        System.loadLibrary("hapticfeedback");
    }

    /**
     * Set to null by endClientConnection; runWhenReady and the acknowledgement branch check for
     * null before using it.
     */
    public BillingConnection client;
    public final HostActivity context;
    public final Object listener;
    /**
     * Only appended to in this class, so a purchase reported in several updates is added once per
     * update.
     */
    public final ArrayList purchases = new ArrayList();
    /**
     * When true, jobs start on their own thread at once instead of through another startConnection
     * call.
     */
    public boolean runInline;
    public final Object lock = new Object();
    public boolean busy;
    public boolean pendingDisconnect;

    public BillingManager(HostActivity appContext, BillingListener newListener) {
        this.context = appContext;
        ClientOptions options = new ClientOptions(23);
        if (appContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        boolean enableBillingOverridesTesting = false;

        // Any failure while reading metadata, including an absent metaData bundle, leaves the flag
        // false and selects the regular connection.
        try {
            android.content.pm.PackageManager pm = appContext.getPackageManager();
            android.content.pm.ApplicationInfo ai = pm.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            enableBillingOverridesTesting = ai.metaData.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            int ignored = o0_2.a;
        }

        if(enableBillingOverridesTesting)
            this.client = new TestingBillingConnection(options, appContext, this);
        else
            this.client = new BillingConnection(options, appContext, this);

        this.listener = newListener;
        // This thread is handed to the listener for the first connection attempt rather than
        // started here.
        final Thread clientConnThread = new Thread(new ConnectionTask(this, appContext, newListener, 3));
        this.client.startConnection(new IndexedListener(this, 26, clientConnThread));
    }

    public final void endClientConnection() {
        synchronized (lock) {
            // Does nothing while a job is marked busy or the client is not ready, so in those
            // cases the client stays set.
            if (!busy && (client != null && client.isReady())) {
                client.endConnection();
                client = null;
            }
        }
    }

    /**
     * Close client conn if we can; if busy, defer to afterwards.
     */
    public final void disconnectOrDefer() {
        synchronized (lock) {
            if (busy) {
                pendingDisconnect = true;
            } else {
                // endClientConnection takes lock again; Java monitors are reentrant, so calling it
                // while holding lock does not deadlock.
                try {endClientConnection();} catch (Exception e) {ErrorReporter.getInstance().report(e);}
            }
        }
    }

    public final void resumeConnection() {
        // No longer busy!
        synchronized (lock) {
            // Cleared before the deferred disconnect so that the busy check in endClientConnection
            // lets it through.
            busy = false;
            if (pendingDisconnect) {
                try {endClientConnection();} catch (Exception e) {ErrorReporter.getInstance().report(e);}
            }
        }
    }

    public final void markBusy() {
        synchronized (lock) {
            busy = true;
        }
    }

    public final void runWhenReady(ProductQuery query) {
        // An ended client makes this do nothing.
        if (client == null) return;
        // Marked busy before the job exists so that a disconnect requested in the meantime is
        // deferred, not run.
        markBusy();

        final Thread job = new Thread(new IndexedTask(this, 5, query));

        if (!this.runInline) {
            this.client.startConnection(new IndexedListener(this, 26, job));
        }
        else
            job.start();
    }

    public final void onPurchasesUpdated(BillingOutcome billingResult, List<Purchase> list) {
        // Code 0 is the billing library's OK result and 1 is user cancellation; other codes fall
        // through with no action.
        if (billingResult.responseCode == 0) {
            if (list != null) {
                for (Purchase purchase : list) {
                    // Verify signature
                    boolean verified = false;
                    try {
                        // When verification returns false or throws IOException, the purchase is
                        // skipped entirely, neither acknowledged nor cached.
                        verified = SignatureVerifier.verify(getPublicKey(), purchase.a, purchase.b);
                    } catch (IOException e) {}
                    if (!verified) {
                        continue;
                    }

                    // Only care about purchased ones; not pending (raw state 4).
                    int purchaseState = purchase.c.optInt("purchaseState", Purchase.PurchaseState.PURCHASED) != 4 ? Purchase.PurchaseState.PURCHASED: Purchase.PurchaseState.PENDING;

                    // Every raw state except 4 maps to PURCHASED, and a missing state defaults to
                    // it; for example, raw 0 is cached, while raw 4 is dropped.
                    if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // Acknowledge, if we have not already.
                        if (!purchase.c.optBoolean("acknowledged", true) && client != null) {
                            // A missing acknowledged key defaults to true, so no job starts; the
                            // token falls back from "token" to "purchaseToken".
                            String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                            this.markBusy();

                            final Thread job = new Thread(new IndexedTask(this, 6, token));

                            if (!this.runInline)
                                this.client.startConnection(new IndexedListener(this, 26, job));
                            else
                                job.start();
                        }

                        // Cache list of purchases in class field, so they can be accessed.
                        purchases.add(purchase);
                    }

                }
            }

            // Posted after the loop even when list is null or every purchase was skipped.
            context.runOnUiThread(new CallbackTask(this, 0));

        } else if (billingResult.responseCode == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            Toast.makeText(context, context.getResources().getString(R.string.purchase_canceled), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Native function to get public key from the native library
     *
     * @return a {@link String} instance containing public key
     */
    private native String getPublicKey();
}
