package com.applovin.exoplayer2.a;

import dialogs.ConfirmDialog;

import quavotro.hapticfeedback.ui.activities.ShowDialogActivity;

/**
 * The ConfirmDialog's OK callback of ShowDialogActivity. It only carries the host in {@code c}:
 * DialogActionClickListener reads it to open the purchase screen and finish the host.
 */
public final class z0_2 implements ConfirmDialog.ConfirmCallback {
    public final Object c;

    public z0_2(ShowDialogActivity activity) {
        this.c = activity;
    }
}
