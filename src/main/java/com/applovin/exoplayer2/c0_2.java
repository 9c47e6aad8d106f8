package com.applovin.exoplayer2;

import android.content.Context;
import android.widget.TextView;

import dialogs.BuyFullVersionDialog;

/**
 * {@link #a} colours a text from a colour resource. An instance is a BuyFullVersionDialog cancel
 * callback that does nothing.
 */
public final class c0_2 implements BuyFullVersionDialog.CancelCallback {

    public static void a(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getColor(colorRes));
    }

    @Override
    public final void onCancel() {
    }
}
