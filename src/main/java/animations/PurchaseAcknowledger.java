/*
 * Acknowledges one purchase token on the thread that BillingManager.d creates for a verified
 * purchase not yet acknowledged. Each failed precondition reports a ready result to the j_2
 * listener; otherwise billingClient.u submits the request, and a null return reports
 * billingClient.s() instead.
 */
package animations;

import android.text.TextUtils;

import h2.v_2;

import v2.j_2;

/** Acknowledges a purchase by its token. @see BillingManager#d */
public final class PurchaseAcknowledger implements Runnable {

    public final BillingManager manager;
    public final String token;

    public PurchaseAcknowledger(BillingManager manager, String token) {
        this.manager = manager;
        this.token = token;
    }

    @Override
    public final void run() {
        BillingManager manager = this.manager;
        String token = this.token;
        if (token == null) throw new IllegalArgumentException("Purchase token must be set");
        h2.a_2 params = new h2.a_2();
        params.a = token;
        h2.b_2 billingClient = manager.billingClient;
        j_2 listener = new j_2(manager);
        if (!billingClient.q()) listener.a(v_2.j);
        else if (TextUtils.isEmpty(params.a)) {
            listener.a(v_2.g);
        } else if (!billingClient.m) listener.a(v_2.b);
        else if (billingClient.u(new h2.i_2(billingClient, params, listener), 30000L,
                new h2.j_2(listener, 0), billingClient.r()) == null)
            listener.a(billingClient.s());
        // Reached after every branch, clearing acknowledging and running any disconnect that
        // disconnectOrDefer postponed.
        manager.finishAcknowledge();
    }
}
