package h2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for Play Billing's BillingClient. The app's own startConnection (animations.BillingManager)
 * binds it to the Play Store's billing service, which the phone must have; the service connection
 * ({@link u_2}) then makes it ready. Once ready the stand-in store answers unpaid: it holds no
 * purchases and no products, and a purchase flow ends without payment.
 */
public final class b_2 {

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed for good. */
    public int c;

    /** The billing library version that binding hands to the service. */
    public final String d = "6.0.1";

    /** The PURCHASES_UPDATED receiver with the context it is registered on. */
    public final z f;

    public final Context g;

    /** The connection to the billing service, set while binding. */
    public u_2 i;

    /** Whether the service can acknowledge purchases; set once connected. */
    public boolean m;

    public b_2(boolean enablePendingPurchases, Context context, g_2 listener) {
        g = context.getApplicationContext();
        f = new z(g, listener);
    }

    /** isReady */
    public final boolean q() {
        return c == 2 && i != null;
    }

    /** endConnection: unregisters the receiver, unbinds the service and closes the client. */
    public final void p() {
        y_2 receiver = (y_2) f.d;
        if (receiver.b) {
            ((Context) f.c).unregisterReceiver(receiver);
            receiver.b = false;
        }
        if (i != null) {
            g.unbindService(i);
            i = null;
        }
        c = 3;
    }

    /** The handler for timeouts: the calling thread's looper, else the main one. */
    public final Handler r() {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** The result of a request that could not be sent. */
    public final e_2 s() {
        return v_2.j;
    }

    /**
     * Sends a request to the service. The stand-in store answers at once, on the calling thread,
     * so the request is done on return and its timeout never comes.
     */
    public final Future<?> u(Callable<?> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<?> task = new FutureTask<>(request);
        task.run();
        return task;
    }

    /** queryProductDetails: the details the store holds for the ids; the stand-in store holds none. */
    public final ArrayList<f_2> h(String productType, List<String> productIds) {
        return new ArrayList<>();
    }

    /**
     * launchBillingFlow. The stand-in store takes no payment: the flow ends at once unpaid
     * (response 1), reported as the store reports it, by the PURCHASES_UPDATED broadcast to the app.
     */
    public final e_2 e(Activity activity, f_2 productDetails) {
        if (!q()) return v_2.j;
        g.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .setPackage(g.getPackageName()).putExtra("RESPONSE_CODE", 1));
        return v_2.i;
    }
}
