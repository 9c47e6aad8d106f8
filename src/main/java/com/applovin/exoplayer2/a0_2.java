package com.applovin.exoplayer2;

import dialogs.BuyFullVersionDialog;

/** A BuyFullVersionDialog cancel callback that does nothing. */
public final class a0_2 implements BuyFullVersionDialog.CancelCallback {

    @Override
    public final void onCancel() {
    }
}
