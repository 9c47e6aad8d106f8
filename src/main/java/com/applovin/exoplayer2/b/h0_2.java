package com.applovin.exoplayer2.b;

import java.util.ArrayList;

import animations.BillingManager;
import animations.PurchaseUpdateHandler;

import h2.v_2;

/**
 * Kind 1 (the only one the app makes) asks the store for the details of the "inapp" products
 * {@code ids} and hands them to a PurchaseUpdateHandler, which passes them on to the listener.
 */
public final class h0_2 implements Runnable {
    public final int kind;
    public final BillingManager manager;
    public final ArrayList ids;

    public h0_2(int kind, BillingManager manager, ArrayList ids) {
        this.kind = kind;
        this.manager = manager;
        this.ids = ids;
    }

    @Override
    public final void run() {
        BillingManager manager = this.manager;
        h2.b_2 billingClient = manager.billingClient;
        PurchaseUpdateHandler handler = new PurchaseUpdateHandler(manager);
        // Without a connection the store is not asked; the handler still clears acknowledging.
        if (!billingClient.q()) handler.onPurchasesUpdated(v_2.j, new ArrayList());
        else handler.onPurchasesUpdated(v_2.i, billingClient.h("inapp", ids));
    }
}
