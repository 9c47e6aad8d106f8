/*
 * Runs one of two tasks picked by its kind: kind 0 hands the dispatcher in d and the listener in e
 * to g_2.a_2.e, which ends in listener.c, and every other kind passes e, cast to an Intent, to
 * IntentHandler.handleIntent and ignores d.
 */
package com.applovin.exoplayer2.d;

import android.content.Intent;

import intents.IntentHandler;

public final class i0_2 implements Runnable {
    // Selects which of the shared tasks runs.
    public final int c;
    public final Object d;
    public final Object e;

    public i0_2(int kind, Object target, Object argument) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                g_2.a_2.e((g_2.a_2) this.d, (g_2) this.e);
                return;
            default:
                // Any kind other than 0 lands here, so e must be an Intent.
                Intent intent = (Intent) this.e;
                IntentHandler.handleIntent(intent);
                return;
        }
    }
}
