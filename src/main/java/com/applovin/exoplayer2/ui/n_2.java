package com.applovin.exoplayer2.ui;

import animations.BillingManager;

/** Kind 3 hands the BillingManager's verified purchases to its listener (on the UI thread). */
public final class n_2 implements Runnable {
    public final BillingManager manager;
    public final int kind;

    public n_2(BillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        manager.listener.onPurchasesFound(manager.purchases);
    }
}
