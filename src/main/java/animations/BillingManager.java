package animations;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.ui.n_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import quavotro.hapticfeedback.R;

import h2.u_2;
import h2.v_2;
import h2.y_2;
import h2.z;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Responsible for connecting to Google Play Billing library and keeping the status of user
 * purchases.
 */
public final class BillingManager implements h2.g_2 {

    public final Activity activity;

    public final Listener listener;

    public interface Listener {

        void onReady();

        void onProductsLoaded(List<h2.f_2> productDetails);

        void onPurchasesFound(ArrayList purchases);
    }

    public boolean disconnectPending;
    public boolean connected;

    /**
     * Set while an asynchronous billing operation is still being completed; a disconnect requested
     * meanwhile is deferred until it finishes.
     */
    public boolean acknowledging;

    /** Guards {@link #acknowledging}, {@link #disconnectPending} and disconnecting. */
    public final Object lock = new Object();

    public h2.b_2 billingClient;

    public final ArrayList purchases = new ArrayList<>();

    public final e3.g_2 securityKeys = new e3.g_2();

    public BillingManager(Activity activity, Listener listener) {
        this.activity = activity;
        if (activity == null)
            throw new IllegalArgumentException("Please provide a valid Context.");
        // Created before startConnection so the connector can use it. This manager is passed as
        // the client's h2.g_2 listener.
        billingClient = new h2.b_2(true, activity, this);
        this.listener = listener;
        // The connector thread starts only when setup reports code 0.
        startConnection(new Thread(new BillingConnector(this, activity, listener)));
    }

    /**
     * Handles purchases: verifies each one, acknowledges those not yet acknowledged and keeps the
     * valid ones in {@link #purchases}.
     */
    public final void d(h2.e_2 billingResult, List<Purchase> purchases) {
        // Code 0 processes the list, code 1 shows a failure toast, and other codes are ignored.
        switch (billingResult.a) {
            case 0 -> {
                if (purchases != null) for (Purchase purchase : purchases) {
                    String signedData = purchase.a;
                    String signature = purchase.b;
                    boolean valid = false;
                    try {
                        // A key that cannot be parsed raises IOException. The purchase then counts
                        // as invalid instead of aborting the loop.
                        if (PurchaseVerifier.verify(securityKeys.g(), signedData, signature))
                            valid = true;
                    } catch (IOException ignored) { }
                    // purchaseState 4 maps to 2 and is skipped. Any other value, or a missing one
                    // (which defaults to 1), is kept.
                    if (valid && (purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            // A missing acknowledged field defaults to true, so only purchases
                            // explicitly marked false reach here.
                            JSONObject json = purchase.c;
                            // Prefers token and falls back to purchaseToken. If both are absent,
                            // the result is an empty string, which the acknowledger reports as an
                            // error instead of sending.
                            String token = json.optString("token", json.optString("purchaseToken"));
                            // Set before the thread is created so a disconnect requested in
                            // between is deferred. PurchaseAcknowledger clears it when it
                            // finishes.
                            synchronized (lock) {
                                acknowledging = true;
                            }
                            Thread thread = new Thread(new PurchaseAcknowledger(this, token));
                            if (connected) thread.start();
                            else startConnection(thread);
                        }
                        // Keep the verified purchase.
                        this.purchases.add(purchase);
                    }
                }
                // Runs after every purchase is handled, including when the list is null or empty.
                activity.runOnUiThread(new n_2(this, 3));
            }
            case 1 -> Toast.makeText(activity, activity.getResources().getString(R.string.purchase_failed),
                    Toast.LENGTH_SHORT).show();
            default -> {
            }
        }
    }

    public final void startConnection(Thread acknowledgement) {
        h2.b_2 billingClient = this.billingClient;
        // Only code 0 marks the manager connected. The NEW-state check keeps a repeated success
        // from starting the same thread twice, which would throw.
        h2.c_2 listener = billingResult -> {
            if (billingResult.a == 0) {
                connected = true;
                if (acknowledgement != null
                        && acknowledgement.getState() == java.lang.Thread.State.NEW)
                    acknowledgement.start();
            }
        };
        // An already valid connection reports at once without rebinding.
        if (billingClient.q()) {
            p4.i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            listener.a(v_2.i);
            return;
        }
        if (billingClient.c == 1) {
            listener.a(v_2.d);
            return;
        }
        if (billingClient.c == 3) {
            listener.a(v_2.j);
            return;
        }
        // c stays 1 until binding fails, so a second call meanwhile returns early instead of
        // binding twice.
        billingClient.c = 1;
        z receivers = billingClient.f;
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        // Also listen for the alternative billing action.
        filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        y_2 receiver = (y_2) receivers.d;
        Context context = (Context) receivers.c;
        // b ensures the receiver is registered only once per client.
        if (!receiver.b) {
            // From API 33 a receiver registered at run time must say whether other apps may reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                context.registerReceiver((y_2) receiver.c.d, filter, Context.RECEIVER_NOT_EXPORTED);
            else context.registerReceiver((y_2) receiver.c.d, filter);
            receiver.b = true;
        }
        p4.i_2.e("BillingClient", "Starting in-app billing setup.");
        // The service connection holds the setup listener, through which a successful bind
        // reports.
        billingClient.i = new u_2(billingClient, listener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        List<ResolveInfo> intentServices = billingClient.g.getPackageManager().queryIntentServices(intent, 0);
        // Only the first match is used, and only if it belongs to com.android.vending and has a
        // class name. Anything else falls through to unavailable.
        if (intentServices != null && !intentServices.isEmpty()) {
            ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String className = serviceInfo.name;
                if ("com.android.vending".equals(packageName) && className != null) {
                    ComponentName component = new ComponentName(packageName, className);
                    Intent explicitServiceIntent = new Intent(intent);
                    explicitServiceIntent.setComponent(component);
                    explicitServiceIntent.putExtra("playBillingLibraryVersion", billingClient.d);
                    // Flag 1 is Context.BIND_AUTO_CREATE.
                    if (billingClient.g.bindService(explicitServiceIntent, billingClient.i, 1)) {
                        p4.i_2.e("BillingClient", "Service was bonded successfully.");
                        return;
                    }
                }
            }
        }
        // Reset so a later startConnection can try again.
        billingClient.c = 0;
        p4.i_2.e("BillingClient", "Billing service unavailable on device.");
        listener.a(v_2.c);
    }

    public final void disconnect() {
        synchronized (lock) {
            // Does nothing while acknowledging. disconnectOrDefer records the request instead.
            if (acknowledging) return;
            // Ended also while the service bind is still in progress (state 1), so the bind is
            // released.
            if (billingClient != null) if (billingClient.q() || billingClient.c == 1) {
                billingClient.p();
                // Callbacks check billingClient != null, so they stop delivering after this.
                billingClient = null;
            }
        }
    }

    public final void disconnectOrDefer() {
        // Ensures no disconnects occur while the BillingManager is acknowledging purchases.
        // If the manager is acknowledging purchases disconnect will be deferred and handled after a
        // call to {@code manager#finishAcknowledge}.
        synchronized (lock) {
            if (acknowledging) disconnectPending = true;
            else try {
                // disconnect takes the same lock again. Java monitors are reentrant, so this does
                // not block.
                disconnect();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Allows a pending disconnect to occur, after finishing the BillingManager's acknowledgement
     * (see {@link #acknowledging} for more details).
     */
    public final void finishAcknowledge() {
        synchronized (lock) {
            // Cleared before the pending check, because disconnect returns early while
            // acknowledging.
            acknowledging = false;
            if (disconnectPending) try {
                disconnect();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }
}
